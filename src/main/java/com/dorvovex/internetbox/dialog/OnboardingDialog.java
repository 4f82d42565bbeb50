/*
 * Hosts an OnboardingView in a full-width, non-dimming, non-cancelable dialog that is kept as one
 * shared instance. getInstance creates it on first use. dismiss clears that instance, so the next
 * call builds a new dialog, and by default it also resets the OnboardingController.
 * dismissWithoutNotify skips that reset for a single dismissal.
 */
package com.dorvovex.internetbox.dialog;

import android.content.Context;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView;

import app.onboarding.OnboardingController;
import com.afollestad.materialdialogs.MaterialDialog;

public class OnboardingDialog extends MaterialDialog {

	public OnboardingView onboarding;

	public static OnboardingDialog instance;
	/**
	 * Set back to true on every dismiss, so dismissWithoutNotify only affects the dismissal it
	 * triggers.
	 */
	public boolean notifyOnDismiss = true;

	/**
	 * Bound to this dialog, so when the view calls its listener the dialog closes through the
	 * overridden dismiss.
	 */
	public OnboardingView.OnboardingListener onboardingListener = this::dismiss;

	public OnboardingDialog(Context context) {
		super(createBuilder(context));
		ButterKnife.bind(this, getView());
		onboarding.setOnboardingListener(onboardingListener);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * The context is used only when no instance exists; later calls return the existing dialog
	 * whatever context they pass.
	 */
	public static OnboardingDialog getInstance(Context context) {
		if (instance == null) {
			instance = new OnboardingDialog(context);
		}
		return instance;
	}

	/**
	 * Static because it runs inside the super(...) call, before the instance exists.
	 */
	public static MaterialDialog.Builder createBuilder(Context context) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.customView(R.layout.view_onboarding_dialog, false);
		builder.cancelable(false);
		return builder;
	}

	@Override
	public void dismiss() {
		if (notifyOnDismiss) {
			OnboardingController.getInstance().reset();
		}
		notifyOnDismiss = true;
		instance = null;
		super.dismiss();
	}

	public void start() {
		onboarding.dismiss(true);
	}

	public void dismissWithoutNotify() {
		notifyOnDismiss = false;
		dismiss();
	}

	@Override
	public void show() {
		super.show();
		onboarding.onDismissed();
	}

	public void showDevice(OnboardingController.OnboardingState step, HomeDeviceItem item) {
		onboarding.showStep(step, item);
	}
}
