/*
 * Shows a waiting screen with a reset-in-progress label and then the outcome. On construction it
 * shows a loader animation and a disabled, half-transparent Done button, and registers itself with
 * the host as the result listener, so the host's onResult or onCancel drives what happens next.
 * Success swaps the animation for a done image and enables Done; failure or cancel just dismisses.
 * Pressing Done passes success on to the host's own onResult.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.dialogs.FullHeightDialog;
import app.ui.DialogFactory;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.droidsonroids.gif.GifImageView;

public class MigrationLoadingDialog extends FullHeightDialog implements MigrationDialog.MigrationResultListener {

	public Button acceptButton;
	public GifImageView loaderGifView;
	public ImageView doneImage;
	public TextView loadingLabel;

	public MigrationDialog.MigrationHost hostListener;
	/**
	 * Both the success page view and the Done action are tracked under this one path, which ends
	 * with "/".
	 */
	public String analyticsPath = MigrationDialog.analyticsBasePath + AppHolder.getString(R.string.analytics_MyStromMigrationSuccessPopup) + "/";

	/**
	 * listener must not be null, because updateViews reaches registerListener, which calls
	 * setResultListener on it without a check.
	 */
	public MigrationLoadingDialog(MaterialDialog.Builder builder, MigrationDialog.MigrationHost listener) {
		super(builder);
		hostListener = listener;
		ButterKnife.bind(this, getView());
		updateViews();
	}

	public static MigrationLoadingDialog create(MigrationDialog.MigrationHost listener) {
		MaterialDialog.Builder builder = DialogFactory.newActivityDialogBuilder();
		builder.customView(R.layout.migration_dialog_loading, false);
		builder.cancelable(false);
		return new MigrationLoadingDialog(builder, listener);
	}

	/**
	 * The host is notified before the dismiss; a null host only skips the notification.
	 */
	public void onAcceptButtonClicked() {
		trackAction(AppHolder.getString(R.string.analytics_Done));
		if (hostListener != null) {
			hostListener.onResult(true);
		}
		dismiss();
	}

	public final void updateViews() {
		acceptButton.setText(R.string.Done);
		// Stays disabled and at half alpha until onResult(true) calls showSuccess.
		acceptButton.setEnabled(false);
		acceptButton.setAlpha(0.5f);
		acceptButton.setVisibility(View.VISIBLE);
		loaderGifView.setVisibility(View.VISIBLE);
		loadingLabel.setText(R.string.ResetInProgress);
		registerListener();
	}

	public final void registerListener() {
		hostListener.setResultListener(this);
	}

	public final void showSuccess() {
		trackSuccessNavigation();
		acceptButton.setEnabled(true);
		acceptButton.setAlpha(1.0f);
		loadingLabel.setText(R.string.MyStromDevicesSuccessfullyReset);
		// INVISIBLE rather than GONE keeps the loader's space in the layout while doneImage
		// appears.
		loaderGifView.setVisibility(View.INVISIBLE);
		doneImage.setVisibility(View.VISIBLE);
	}

	public final void trackSuccessNavigation() {
		AppImmersionTrackingHelper.lockBasePath(analyticsPath);
		TrackingHelper.trackNavigation();
		AppImmersionTrackingHelper.unlockBasePath();
	}

	@Override
	public void onResult(boolean success) {
		// A failed result just closes this dialog; no failure text is shown here.
		if (success) {
			showSuccess();
		} else {
			dismiss();
		}
	}

	@Override
	public void onCancel() {
		dismiss();
	}

	public final void trackAction(String action) {
		AppImmersionTrackingHelper.lockBasePath(analyticsPath);
		TrackingHelper.trackAction(action);
		AppImmersionTrackingHelper.unlockBasePath();
	}
}
