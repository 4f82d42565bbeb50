/*
 * Keeps one shared warning dialog explaining an engine issue, with its message taken from a string
 * resource id. getInstance reuses or creates the dialog, repopulates it, and records the current
 * activity. refresh either shows that dialog again or, when the recorded activity no longer
 * matches, clears it and asks DialogUtils to show a new one. The OK button and dismissAndClear
 * reset the static instance and the activity reference together.
 */
package com.dorvovex.internetbox.dialog;

import app.dialogs.WarningDialogContent;
import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.lang.ref.WeakReference;

public class HAEngineIssueDialog extends WarningDialog
{
	private static HAEngineIssueDialog instance = null;

	/**
	 * A weak reference does not stop the recorded activity from being garbage collected.
	 */
	private static WeakReference<Activity> activityRef;

	public static HAEngineIssueDialog getInstance(int reason)
	{
		if (instance == null)
		{
			instance = new HAEngineIssueDialog();
		}
		// Content is rebuilt on every call, so the latest reason replaces the message of a reused
		// instance.
		instance.buildContent(reason);
		activityRef = new WeakReference<>(AppHolder.getCurrentActivity());
		return instance;
	}

	private void buildContent(int reason)
	{
		final View.OnClickListener onOkClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismissAndClear();
			}
		};

		populate(new WarningDialogContent(R.string.ha_engine_issue_header,
				WarningDialogContent.WarningType.NONE,
				AppHolder.getString(reason),
				AppHolder.getString(R.string.simple_edit_text_dialog_builder),
				null,
				0,
				HAEngineIssueDialog::onOkClick,
				null,
				null,
				false));
	}

	private static void onOkClick(View view)
	{
		dismissAndClear();
	}

	public static void refresh()
	{
		if (instance != null)
		{
			// The negated check is true when the recorded activity differs from the current one or
			// no reference is held; in that case the dialog is rebuilt for the new activity.
			if (!isActivityChanged())
			{
				dismissAndClear();
				DialogUtils.showHaEngineIssueDialog();
			}
			else
			{
				if (!instance.isShowing())
				{
					instance.show();
				}
			}
		}
	}

	/**
	 * Unlike dismissAndClear, this keeps the instance, so refresh can show it again later.
	 */
	public static void dismissIfShowing()
	{
		if (instance != null && instance.isShowing())
		{
			instance.dismiss();
		}
	}

	private static void dismissAndClear()
	{
		if (instance != null)
		{
			instance.dismiss();
			instance = null;
			activityRef = null;
		}
	}

	@Override
	public void show()
	{
		super.show();
		TrackingHelper.trackNavigation();
	}

	// true when the current activity is still the one the dialog was created for
	private static boolean isActivityChanged()
	{
		return activityRef != null && AppHolder.getCurrentActivity().equals(activityRef.get());
	}
}
