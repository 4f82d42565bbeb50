/*
 * Dialog button listener that navigates from the given activity to the given class when clicked.
 * The isKillable flag, fixed at construction, picks the NavigationUtils killable or plain activity
 * change.
 */
package com.dorvovex.internetbox.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;

class ChangeActivityListener implements DialogInterface.OnClickListener {
	Activity activity;
	Class cls;
	boolean isKillable;

	public ChangeActivityListener(Activity activity, Class cls,
			boolean isKillable) {
		super();
		this.activity = activity;
		this.cls = cls;
		this.isKillable = isKillable;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (isKillable)
			NavigationUtils.changeKillableActivity(activity, cls);
		else
			NavigationUtils.changeActivity(activity, cls);
	}
}
