/*
 * Walks the user through a short series of full-height prompts about moving existing devices over.
 * The current MigrationState is kept on the MigrationHost rather than in the dialog. Each
 * MigrationDialog reads that state once when it is constructed, fills its message and buttons from
 * it, and records a page view under an analytics path built for that state. A button press records
 * an action and then does one of two things: it finishes with a result passed to the host's
 * onResult, or it dismisses this dialog and asks DialogFactory for the next one. The LOADING step
 * goes to MigrationLoadingDialog instead.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.dialogs.FullHeightDialog;
import app.ui.DialogFactory;
import com.afollestad.materialdialogs.MaterialDialog;

public class MigrationDialog extends FullHeightDialog {

	/**
	 * Built once when the class loads, from the Home and Devices analytics strings joined and
	 * ended by "/"; MigrationLoadingDialog builds its path on it too.
	 */
	public static final String analyticsBasePath = AppHolder.getString(R.string.analytics_Home) + "/" + AppHolder.getString(R.string.analytics_Devices) + "/";

	/**
	 * States of the flow that the button handlers move between, for example MIGRATION_NEEDED then
	 * CLEAR_ACCOUNT_NEEDED then SKIP_MIGRATION_WARNING; LOADING is shown by
	 * MigrationLoadingDialog.
	 */
	public enum MigrationState {
		MIGRATION_NEEDED, MIGRATION_NOT_NEEDED, CLEAR_ACCOUNT_NEEDED, SKIP_MIGRATION_WARNING, LOADING, TRY_AGAIN
	}

	public TextView messageLabel;
	public TextView messageBoldLabel;
	public Button acceptButton;
	public Button declineButton;

	public MigrationHost hostListener;
	/**
	 * Within this class it is only assigned in the constructor, so moving to another state means
	 * showing another dialog.
	 */
	public MigrationState state;
	/**
	 * Set by updateMessage and used as the locked base path for every tracking call this dialog
	 * makes.
	 */
	public String analyticsPath;

	public interface MigrationResultListener {

		void onResult(boolean success);
		void onCancel();
	}

	/**
	 * Keeps the state between dialogs and receives the final result; setResultListener lets
	 * MigrationLoadingDialog register itself for onResult and onCancel.
	 */
	public interface MigrationHost extends MigrationResultListener {

		void setResultListener(MigrationResultListener listener);
		void setState(MigrationState state);
		MigrationState getState();
	}

	/**
	 * The state must be read before updateMessage and updateButtons use it, and the views bound
	 * before updateButtons writes to them; listener must not be null because getState is called on
	 * it directly.
	 */
	public MigrationDialog(MaterialDialog.Builder builder, MigrationHost listener) {
		super(builder);
		hostListener = listener;
		state = listener.getState();
		ButterKnife.bind(this, getView());
		updateMessage();
		updateButtons();
	}

	/**
	 * Not cancelable, so a back press or an outside tap does not close it; only the buttons move
	 * the flow on.
	 */
	public static MigrationDialog create(MigrationHost listener) {
		MaterialDialog.Builder builder = DialogFactory.newActivityDialogBuilder();
		builder.customView(R.layout.migration_dialog, false);
		builder.cancelable(false);
		return new MigrationDialog(builder, listener);
	}

	/**
	 * Replaces this dialog with the next one. The host's state is set before the next dialog is
	 * shown, because a MigrationDialog takes its state from getState() when it is constructed;
	 * LOADING leaves the host state as it was.
	 */
	public final void transitionTo(MigrationState nextState) {
		dismiss();
		// the loading state has its own dialog
		if (nextState == MigrationState.LOADING) {
			DialogFactory.showMigrationLoadingDialog(hostListener);
		} else {
			hostListener.setState(nextState);
			DialogFactory.showMigrationDialog(hostListener);
		}
	}

	/**
	 * Each case records its action under this dialog's analyticsPath before transitionTo or
	 * finishWithResult dismisses it; in LOADING the press does nothing.
	 */
	public void onAcceptButtonClicked() {
		switch (state) {
			case MIGRATION_NEEDED:
				trackAction(AppHolder.getString(R.string.analytics_Next));
				transitionTo(MigrationState.CLEAR_ACCOUNT_NEEDED);
				break;
			case MIGRATION_NOT_NEEDED:
				trackAction(AppHolder.getString(R.string.analytics_Done));
				finishWithResult(true);
				break;
			case CLEAR_ACCOUNT_NEEDED:
			case SKIP_MIGRATION_WARNING:
				trackAction(AppHolder.getString(R.string.analytics_Reset));
				transitionTo(MigrationState.LOADING);
				break;
			case TRY_AGAIN:
				trackAction(AppHolder.getString(R.string.analytics_TryAgain));
				transitionTo(MigrationState.LOADING);
				break;
			default:
				break;
		}
	}

	/**
	 * Only three states react here, since updateButtons hides decline in MIGRATION_NEEDED and
	 * MIGRATION_NOT_NEEDED. Skipping at the warning step still reports true; only cancelling after
	 * a failure reports false.
	 */
	public void onDeclineButtonClicked() {
		switch (state) {
			case CLEAR_ACCOUNT_NEEDED:
				trackAction(AppHolder.getString(R.string.analytics_Skip));
				transitionTo(MigrationState.SKIP_MIGRATION_WARNING);
				break;
			case SKIP_MIGRATION_WARNING:
				trackAction(AppHolder.getString(R.string.analytics_Skip));
				finishWithResult(true);
				break;
			case TRY_AGAIN:
				trackAction(AppHolder.getString(R.string.analytics_Cancel));
				finishWithResult(false);
				break;
			default:
				break;
		}
	}

	/**
	 * Picks the popup name for the current state and then records the page view. For example,
	 * TRY_AGAIN gives analyticsBasePath plus the failed-popup string. LOADING returns early and
	 * leaves analyticsPath unset.
	 */
	public final void updateMessage() {
		int pathMessage = 0;
		switch (state) {
			case MIGRATION_NEEDED:
				pathMessage = R.string.analytics_MyStromMigrationNeededPopup;
				break;
			case MIGRATION_NOT_NEEDED:
				pathMessage = R.string.analytics_MyStromNoMigrationNeededPopup;
				break;
			case CLEAR_ACCOUNT_NEEDED:
				pathMessage = R.string.analytics_MyStromMigrationStep1Popup;
				break;
			case SKIP_MIGRATION_WARNING:
				pathMessage = R.string.analytics_MyStromMigrationStep2Popup;
				break;
			case LOADING:
				return;
			case TRY_AGAIN:
				pathMessage = R.string.analytics_MyStromMigrationFailedPopup;
				break;
			default:
				break;
		}
		analyticsPath = analyticsBasePath + AppHolder.getString(pathMessage);
		trackPageNavigation();
	}

	/**
	 * Starts from defaults (the revised-app message, reset-recommended on accept, no bold text, no
	 * decline button) and overrides them per state. Any id left at 0 hides its view through
	 * bindLabel, so the default branch, reached by LOADING, hides all four views.
	 */
	public void updateButtons() {
		int declineButtonId = 0;
		int messageId = R.string.HomeAppHasBeeRevisedAndImproved;
		int acceptButtonId = R.string.ResetRecommended;
		int messageBoldId = 0;
		switch (state) {
			case MIGRATION_NEEDED:
				messageBoldId = R.string.AddAlreadyExistingSmartHomeDevices;
				declineButtonId = 0;
				acceptButtonId = R.string.Next;
				break;
			case CLEAR_ACCOUNT_NEEDED:
				messageId = R.string.SchedulesAndOrButtonActionsAreNoLongerCompatible;
				declineButtonId = R.string.Skip;
				break;
			case SKIP_MIGRATION_WARNING:
				messageId = R.string.AreYouSureYouDoNotWantToResetSchedulesAndButtonActions;
				declineButtonId = R.string.Skip;
				break;
			case MIGRATION_NOT_NEEDED:
				messageBoldId = R.string.AddAlreadyExistingSmartHomeDevices;
				acceptButtonId = R.string.Done;
				declineButtonId = 0;
				break;
			case TRY_AGAIN:
				messageId = R.string.MyStromMigrationFailed;
				acceptButtonId = R.string.TryAgain;
				declineButtonId = R.string.Cancel;
				break;
			default:
				messageId = 0;
				acceptButtonId = 0;
				break;
		}
		bindLabel(messageId, messageLabel);
		bindLabel(messageBoldId, messageBoldLabel);
		bindLabel(acceptButtonId, acceptButton);
		bindLabel(declineButtonId, declineButton);
	}

	/**
	 * The base path is locked only for this one navigation event, so it is filed under this
	 * popup's path, and is then released.
	 */
	public final void trackPageNavigation() {
		AppImmersionTrackingHelper.lockBasePath(analyticsPath);
		TrackingHelper.trackNavigation();
		AppImmersionTrackingHelper.unlockBasePath();
	}

	public final void trackAction(String action) {
		AppImmersionTrackingHelper.lockBasePath(analyticsPath);
		TrackingHelper.trackAction(action);
		AppImmersionTrackingHelper.unlockBasePath();
	}

	/**
	 * Dismisses before notifying the host; with a null host the result is simply not delivered.
	 */
	public final void finishWithResult(boolean result) {
		dismiss();
		if (hostListener != null) {
			hostListener.onResult(result);
		}
	}

	// a resource id of 0 hides the label
	public final void bindLabel(int resourceId, TextView label) {
		// Buttons are passed here as TextView, which Button extends.
		if (resourceId == 0) {
			label.setVisibility(View.GONE);
		} else {
			label.setText(resourceId);
			label.setVisibility(View.VISIBLE);
		}
	}
}
