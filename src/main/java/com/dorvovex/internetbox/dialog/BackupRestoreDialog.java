/*
 * Builds a warning dialog for one step of a restore flow, choosing the header, icon type, title,
 * description and button text from that step. The positive button reports the current step to a
 * listener. Use newInstance, because only it calls buildContent after construction; the
 * constructor alone populates nothing.
 */
package com.dorvovex.internetbox.dialog;

import app.dialogs.WarningDialogContent;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class BackupRestoreDialog extends WarningDialog
{

	public BackupRestoreStep getStep()
	{
		return step;
	}

	public enum BackupRestoreStep
	{
		RESTORE_IN_PROGRESS,
		SETTING_UP_IN_PROGRESS,
		RESTORE_SUCCESSFUL,
		RESTORE_FAILED,
		RESTORE_SETUP_NEW
	}

	/**
	 * Stores state only; the content is filled in by buildContent, which newInstance calls.
	 */
	protected BackupRestoreDialog(BackupRestoreStep step, BackupRestoreDialogListener listener)
	{
		this.listener = listener;
		this.step = step;
	}

	private BackupRestoreDialogListener listener;
	private BackupRestoreStep step;

	public static BackupRestoreDialog newInstance(BackupRestoreStep step, BackupRestoreDialogListener listener)
	{
		BackupRestoreDialog result = new BackupRestoreDialog(step, listener);
		result.buildContent();
		return result;
	}

	protected void buildContent()
	{

		WarningDialogContent.WarningType icon = WarningDialogContent.WarningType.NONE;
		// Steps the switch leaves alone keep these defaults. For example, SETTING_UP_IN_PROGRESS
		// hits the default branch, which zeroes desc, so title, iconId and btnTitle stay 0 with
		// icon type NONE. RESTORE_SUCCESSFUL and RESTORE_FAILED keep the preset description.
		int title = 0, iconId = 0, btnTitle = 0, desc = R.string.next_button_next_text_onboarding_seen;

		switch(step) {
			case RESTORE_IN_PROGRESS:
				desc = 0;
				title = R.string.restore_in_progress_title;
				break;
			case RESTORE_SUCCESSFUL:
				icon = WarningDialogContent.WarningType.INFO;
				title = R.string.restore_successful_title;
				iconId = R.string.restore_successful_header;
				break;
			case RESTORE_FAILED:
				icon = WarningDialogContent.WarningType.WARNING;
				title = R.string.restore_failed_title;
				iconId = R.string.restore_failed_header;
				break;
			case RESTORE_SETUP_NEW:
				icon = WarningDialogContent.WarningType.WARNING;
				title = R.string.restore_setup_new_title;
				desc = R.string.restore_setup_new_desc;
				iconId = R.string.restore_setup_new_header;
				btnTitle = R.string.dialog_negative_default;
				break;
			default:
				desc = 0;
				break;
		}

		// Each button gets its own listener object, which records whether it belongs to the
		// positive button.
		populate(new WarningDialogContent(
			iconId,
			icon,
			AppHolder.getString(title),
			AppHolder.getString(desc),
			null,
			btnTitle,
			new BackupRestoreDialogButtonListener(true),
			null,
			new BackupRestoreDialogButtonListener(false),
			false));
	}

	@Override
	public void show()
	{
		super.show();

		TrackingHelper.trackNavigation();
	}

	class BackupRestoreDialogButtonListener implements View.OnClickListener
	{
		boolean isPositive;

		public BackupRestoreDialogButtonListener(boolean isPositive)
		{
			this.isPositive = isPositive;
		}

		@Override
		public void onClick(View v)
		{
			// Only the positive button acts. With a listener, it hands over the current step and
			// does not dismiss; otherwise the dialog closes itself.
			if(this.isPositive) {
				if(listener != null) {
					listener.onStepChosen(getStep());
				} else {
					dismiss();
				}
			}
		}
	}

	/**
	 * Receives the step that was showing when the positive button was pressed.
	 */
	public interface BackupRestoreDialogListener
	{
		void onStepChosen(BackupRestoreStep newStep);
	}

}
