/*
 * Shows a single-instance informational dialog announcing an app update, tracks an action for each
 * button, and forwards accept or decline to an optional AcceptListener. getInstance reuses an
 * existing dialog, and its listener, until dismiss clears the static slot.
 */
package com.dorvovex.internetbox.dialog;

import app.dialogs.WarningDialogContent;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.models.AcceptListener;

public class AppUpdateDialog extends WarningDialog
{
	/**
	 * While set, getInstance returns this dialog and ignores the listener passed to it.
	 */
	private static AppUpdateDialog instance = null;

	private AcceptListener listener;

	protected AppUpdateDialog(AcceptListener listener)
	{
		this.listener = listener;
		// The accept and decline handlers are bound here as method references, so the listener
		// stored just above is read at click time.
		populate(new WarningDialogContent(R.string.app_update_dialog_header,
                                              WarningDialogContent.WarningType.INFO,
				AppHolder.getString(R.string.app_update_dialog_description),
                                              AppHolder.getString(R.string.default_warning_dialog_button), null, R.string.accept_surveillance_to_record_video_dialog_cancel_button,
                                              this::onAcceptClick,
                                              null,
                                              this::onDeclineClick, true));
	}

	private void onAcceptClick(View v)
	{
		// The tracked action name is resolved from a string resource when the click happens.
		TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_accept_click_action));
		if (this.listener != null)
		{
			this.listener.onAccept();
		}
	}

	private void onDeclineClick(View v)
	{
		TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_decline_click_action));
		if (this.listener != null)
		{
			this.listener.onDecline();
		}
	}

	public static AppUpdateDialog getInstance(AcceptListener listener)
	{
		if (AppUpdateDialog.instance == null)
		{
			AppUpdateDialog.instance = new AppUpdateDialog(listener);
		}

		return AppUpdateDialog.instance;
	}

	@Override
	public void dismiss()
	{
		super.dismiss();
		// Resetting after dismiss lets a later getInstance create a new dialog with a new
		// listener.
		instance = null;
	}
}
