/*
 * Shows a single-instance informational warning dialog about accepting video recording, reports
 * the user's choice to an AcceptListener, and sends an analytics event for each button.
 * getInstance creates the dialog only when none exists. dismiss clears the static slot, so the
 * next getInstance builds a new dialog with the listener it is given.
 */
package com.dorvovex.internetbox.dialog;

import app.dialogs.WarningDialogContent;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.models.AcceptListener;

public class AcceptSurveillanceToRecordVideoDialog extends WarningDialog
{
	/**
	 * Shared by getInstance: while this is set, getInstance returns it and ignores any newly
	 * passed listener.
	 */
	private static AcceptSurveillanceToRecordVideoDialog instance = null;

	private AcceptListener listener;

	protected AcceptSurveillanceToRecordVideoDialog(AcceptListener listener)
	{
		this.listener = listener;

		// The accept and decline handlers are method references on this instance, so the listener
		// captured at construction receives the choice.
		populate(new WarningDialogContent(R.string.accept_surveillance_to_record_video_dialog_header,
				WarningDialogContent.WarningType.INFO,
				AppHolder.getString(R.string.accept_surveillance_to_record_video_dialog_description),
				AppHolder.getString(R.string.accept_surveillance_to_record_video_dialog_header), null, R.string.accept_surveillance_to_record_video_dialog_cancel_button,
				this::onAcceptClick,
				null,
				this::onDeclineClick, true));
	}

	private void onAcceptClick(View v)
	{

		AnalyticsAction.build(new int[]{R.string.accept_click, R.string.tracking_device_tile_click_action}).send();

		// With no listener, a click only sends the analytics event.
		if (this.listener != null)
		{
			this.listener.onAccept();
		}
	}

	private void onDeclineClick(View v)
	{

		AnalyticsAction.build(new int[]{R.string.accept_click, R.string.decline_click}).send();

		if (this.listener != null)
		{
			this.listener.onDecline();
		}
	}

	public static AcceptSurveillanceToRecordVideoDialog getInstance(AcceptListener listener)
	{
		if (AcceptSurveillanceToRecordVideoDialog.instance == null)
		{
			AcceptSurveillanceToRecordVideoDialog.instance = new AcceptSurveillanceToRecordVideoDialog(listener);
		}

		return AcceptSurveillanceToRecordVideoDialog.instance;
	}

	@Override
	public void show()
	{
		super.show();
		// Navigation is tracked after the superclass show call.
		TrackingHelper.trackNavigation(R.string.accept_click);
	}


	@Override
	public void dismiss()
	{
		super.dismiss();
		// Cleared after the superclass dismiss, so the next getInstance builds a fresh dialog.
		instance = null;
	}
}
