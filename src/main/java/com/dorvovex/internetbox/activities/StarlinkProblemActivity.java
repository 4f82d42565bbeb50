/*
 * Keeps an unpaired app from being used on a Starlink network. On each resume it either forwards
 * to home or shows a one-button alert. Dismissing that alert or pressing Back checks the same
 * condition again, then goes home or exits.
 */
package com.dorvovex.internetbox.activities;

import android.content.DialogInterface;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;

import app.actions.AppSessions;

public class StarlinkProblemActivity extends HMActivity {
	@Override
	protected void onResume() {
		super.onResume();
		// This check runs on every resume, so pairing the app or leaving that network while away
		// lets the user through the next time.
		if (app.isPaired() || !AppSessions.isStarlink()) {
			NavigationUtils.startHomeActivity(this);
		} else {
			DialogUtils.showDialog(this, DialogUtils.createAlertDialog(this, null, R.string.StarlinkNetworkNotSupported, R.string.OK, new DialogInterface
					.OnClickListener()
			{
				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					dialog.dismiss();
					onDismissDialog();
				}
			}));
		}
	}


	@Override
	public void onBackPressed() {
		onDismissDialog();
	}


	/**
	 * Shared by the alert's OK button and the back key, so both take the same route.
	 */
	private void onDismissDialog() {
		if (app.isPaired() || !AppSessions.isStarlink()) {
			NavigationUtils.startHomeActivity(this);
		} else {
			NavigationUtils.exit(this);
		}
	}
}
