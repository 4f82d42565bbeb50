/*
 * Adds a hidden, zero-sized FrameLayout to a parent and fills it with hidden, zero-sized child
 * views, so a layout can carry extra ids that take no space and show nothing.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weldenor.commonutilityandroid.R;

public class TestValuesContainer extends FrameLayout {

	
	public TestValuesContainer(Context context) {
		super(context);
		init();
	}
	
	public TestValuesContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public TestValuesContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init() {
		setVisibility(GONE);
	}
	
	public static TestValuesContainer instanceWithDefaultId(ViewGroup vGroup) {
		return instanceWithId(vGroup, R.id.automated_testing_container);
	}
	
	public static TestValuesContainer instanceWithId(ViewGroup vGroup, int containerResId) {
		TestValuesContainer testContainer = new TestValuesContainer(vGroup.getContext());
		// Zero size plus GONE from init keeps the container out of layout and drawing.
		testContainer.setLayoutParams(new LayoutParams(0, 0));
		testContainer.setId(containerResId);
		vGroup.addView(testContainer);
		return testContainer;
	}
	
	/**
	 * Each call adds one more child; duplicate ids are not checked.
	 */
	public void addTestViewWithId(int resId) {
		View view = new View(getContext());
		view.setVisibility(GONE);
		view.setId(resId);
		view.setLayoutParams(new LayoutParams(0, 0));
		addView(view);
	}
}
