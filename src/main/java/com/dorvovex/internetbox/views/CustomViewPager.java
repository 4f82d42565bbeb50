/*
 * ViewPager whose paging gestures can be switched off at runtime through a flag.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Custom view pager to not allows swipe it (and set a specific {@link CustomViewPager#swipeable} flag)
 */
public class CustomViewPager extends ViewPager {

	public boolean swipeable = true;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When swipeable is false, the short-circuit skips the ViewPager entirely and returns
		// false. Children then receive every event and the pages cannot be swiped.
		return this.swipeable && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.swipeable && super.onTouchEvent(event);
	}

	public void setSwipeable(boolean swipeable) {
		this.swipeable = swipeable;
	}
}
