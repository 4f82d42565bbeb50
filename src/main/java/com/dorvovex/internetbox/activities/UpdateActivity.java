/*
 * Shows a new-version dialog when the screen is created. The forceUpdate extra decides the second
 * action. When it is false, that action is labelled ContinueWithCurrentVersion and calls
 * navigateToStart. When it is true, the action is labelled UpdateFromGooglePlay and does nothing
 * further.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.ui.listeners.UpdateDialogListener;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;

public class UpdateActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean forceUpdate = getIntent().getExtras().getBoolean("forceUpdate", false);
		exitOnBack = true;

		Dialog dialog = DialogFactory.createMessageDialog(
				R.string.NewVersionTitle,
				R.string.NewVersionAvailableAppstore,
				new UpdateDialogListener(this),
				R.string.UpdateFromGooglePlay,
				dialogInterface -> {
					if (!forceUpdate) {
						navigateToStart();
					}
				},
				!forceUpdate ? R.string.ContinueWithCurrentVersion : R.string.UpdateFromGooglePlay
		);

		BaseDialogUtils.showDialog(dialog);
	}

	public final void navigateToStart() {
		// Logged-in users go to the main navigation screen and others go to WelcomeActivity, with
		// the back stack cleared.
		Class<?> clazz = application.isLoggedIn() ? NavigationUtils.getMainNavigationClass() : WelcomeActivity.class;
		NavigationUtils.changeActivityClearAll(clazz);
	}
}
