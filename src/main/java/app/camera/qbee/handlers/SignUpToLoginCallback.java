/*
 * Handles the sign-up dialog's positive button by switching to the login activity, carrying the
 * bundle the sign-up activity builds. The dialog's other buttons are not overridden here.
 */
package app.camera.qbee.handlers;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeSignUpActivity;

import app.ui.NavigationUtils;

public class SignUpToLoginCallback extends MaterialDialog.ButtonCallback {
	public final QBeeSignUpActivity activity;

	public SignUpToLoginCallback( QBeeSignUpActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onPositive( MaterialDialog dialog ) {
		//go to login
		NavigationUtils.changeActivityWithFlags( QBeeLoginActivity.class,
				false, false, activity.createNavigationBundle() );
	}

}
