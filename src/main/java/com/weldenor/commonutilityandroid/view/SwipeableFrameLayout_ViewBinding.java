/*
 * Binds SwipeableFrameLayout's view fields by id, as ButterKnife.bind(this) in prepare expects;
 * layout and layoutToSwipe are required and their absence throws, while stateToSwipe may stay
 * null.
 */
package com.weldenor.commonutilityandroid.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class SwipeableFrameLayout_ViewBinding implements Unbinder {
	public SwipeableFrameLayout target;

	public SwipeableFrameLayout_ViewBinding(SwipeableFrameLayout target) {
		this(target, target);
	}

	public SwipeableFrameLayout_ViewBinding(SwipeableFrameLayout target, View source) {
		this.target = target;

		target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
		target.layoutToSwipe = Utils.findRequiredView(source, R.id.layout_to_swipe, "field 'layoutToSwipe'");
		target.stateToSwipe = Utils.findOptionalViewAsType(source, R.id.state_to_swipe, "field 'stateToSwipe'", TextView.class);
	}

	@Override
	public void unbind() {
		SwipeableFrameLayout target = this.target;
		// target is cleared on the first unbind, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.layout = null;
		target.layoutToSwipe = null;
		target.stateToSwipe = null;
	}
}
