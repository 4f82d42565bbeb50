/*
 * FrameLayout base for schedule layouts that binds its annotated child views once inflation
 * finishes. It also exposes its hosting context as a RefreshCallback when that context implements
 * it.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import app.ui.callback.RefreshCallback;

/**
 * Base Schedule View Layout
 */
public class BaseScheduleLayoutView extends FrameLayout {

	public BaseScheduleLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseScheduleLayoutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

	public RefreshCallback getListener() {
		// A context that does not implement RefreshCallback makes the cast throw. The exception is
		// swallowed and null is returned, so callers must check for null.
		try {
			return (RefreshCallback)getContext();
		} catch (Throwable e) {
			return null;
		}
	}

}
