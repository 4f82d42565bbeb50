/*
 * Looks up the OnboardingView by id for an OnboardingDialog and stores it in the dialog's field;
 * unbind clears it, and a second unbind throws.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView;

public class OnboardingDialog_ViewBinding implements Unbinder {

	public OnboardingDialog target;

	public OnboardingDialog_ViewBinding(OnboardingDialog target, View source) {
		this.target = target;

		// Fails if the layout lacks this id or the view is not an OnboardingView.
		target.onboarding = Utils.findRequiredViewAsType(source, R.id.onboarding, "field 'onboarding'", OnboardingView.class);
	}

	@Override
	public void unbind() {
		OnboardingDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.onboarding = null;
	}
}
