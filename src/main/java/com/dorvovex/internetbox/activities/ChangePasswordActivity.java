/*
 * Lets the user change a password through three text fields. A watcher on each field enables the
 * change button only while all three are non-blank. The click listener either shows a mismatch
 * dialog, or shows a loading dialog and hands the new and old passwords to the application object.
 * The outcome comes back through handleChangePasswordSuccess or handleChangePasswordFailure. Both
 * dismiss the shared progress dialog first, then show a result dialog that onCreateDialog builds
 * from the integer ids.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.settings.SettingsActivity;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.swisscomutils.utils.Log;

public class ChangePasswordActivity extends HMActivity {
	
	private static final String TAG = "ChangePasswordActivity";

	/**
	 * These ids are passed to showDialog and resolved in onCreateDialog, so they only need to be
	 * distinct within this activity.
	 */
	private static final int CHANGE_PASSWORD_SUCCESS = 0;

	private static final int CHANGE_PASSWORD_FAILURE = 1;
	
	private static final int CURRENT_PASSWORD_INCORRECT = 2;
	
	private static final int PASSWORDS_NOT_MATCH = 3;
	
	/**
	 * handleChangePasswordFailure compares the reason against this string, and any other reason
	 * falls to the generic failure dialog.
	 */
	private static final String PASSWORD_INCORRECT = "PASSWORD_INCORRECT";
	
	private EditText currentPasswordEditText;
	
	private EditText newPasswordEditText;

	private EditText confirmPasswordEditText;
	
	private Button changePasswordBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base class's two-argument onCreate sets up the application reference and inflates
		// the layout, so the fields can be looked up right after it.
		super.onCreate(savedInstanceState, R.layout.change_password);
		
		currentPasswordEditText = (EditText) findViewById(R.id.txt_current_password);
		// Each field gets its own watcher instance, but every instance re-reads all three fields,
		// so typing in any one of them refreshes the button state.
		currentPasswordEditText.addTextChangedListener(new OnFieldChangeListener());
		
		newPasswordEditText = (EditText) findViewById(R.id.txt_new_password);
		newPasswordEditText.addTextChangedListener(new OnFieldChangeListener());
		
		confirmPasswordEditText = (EditText) findViewById(R.id.txt_confirm_password);
		confirmPasswordEditText.addTextChangedListener(new OnFieldChangeListener());
		
		changePasswordBtn = (Button) findViewById(R.id.button_change_password);
		changePasswordBtn.setOnClickListener(new OnChangePasswordClickListener());
		
		NavigationUtils.setActionBarBackDisabled(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case CHANGE_PASSWORD_SUCCESS:
				Integer changePasswordSuccessMessageId = R.string.ChangePasswordSuccess;
				// Only the success dialog is built with SettingsActivity as its target class; the
				// failure and mismatch dialogs use the base helper without one.
				dialog = DialogUtils.createAlertDialog(this, SettingsActivity.class, null, changePasswordSuccessMessageId);
				break;
			case CHANGE_PASSWORD_FAILURE:
			// A wrong current password and any other failure share one message, so the dialog does
			// not tell them apart.
			case CURRENT_PASSWORD_INCORRECT:
				Integer changePasswordFailureMessageId = R.string.ChangePasswordFailed;
				dialog = createAlertDialog(changePasswordFailureMessageId);
				break;
			case PASSWORDS_NOT_MATCH:
				Integer passwordsNotMatchMessageId = R.string.Password_not_match;
				dialog = createAlertDialog(passwordsNotMatchMessageId);
				break;
		}
		// An unknown id returns null.
		return dialog;
	}
	
	public void handleChangePasswordFailure(String reason) {
		Log.d(TAG, "Change password failure, reason: " + reason);

		DialogUtils.dismissDialog(progressDialog);
		// The comparison is exact and case-sensitive; for example, the reason "password_incorrect"
		// would take the generic branch, although both branches show the same text.
		if (reason.equals(PASSWORD_INCORRECT)) {
			showDialog(CURRENT_PASSWORD_INCORRECT);
		} else {
			showDialog(CHANGE_PASSWORD_FAILURE);
		}

	}

	public void handleChangePasswordSuccess() {
		Log.d(TAG, "Change password success");

		DialogUtils.dismissDialog(progressDialog);
		showDialog(CHANGE_PASSWORD_SUCCESS);
	}

	class OnChangePasswordClickListener implements View.OnClickListener {

		@Override
		public void onClick(final View arg) {

			// Values are trimmed before they are compared, so "abc " and "abc" count as matching,
			// and the trimmed strings are what is sent.
			String oldPassword = currentPasswordEditText.getText().toString().trim();
			
			String newPassword = newPasswordEditText.getText().toString().trim();
			
			String confirmPassword = confirmPasswordEditText.getText().toString().trim();
			
			// Only the new and confirm fields are compared here; the current password is not
			// checked in this class.
			if(!newPassword.equals(confirmPassword)) {
				showDialog(PASSWORDS_NOT_MATCH);
			} else {
				// The loading dialog stays up until one of the two handle methods dismisses it.
				showLoadingDialog();
				
				// The arguments go in the order new password, then old.
				app.changePassword(newPassword, oldPassword);
			}

		}
	}
	
	class OnFieldChangeListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			
			String oldPassword = currentPasswordEditText.getText().toString().trim();
			
			String newPassword = newPasswordEditText.getText().toString().trim();
			
			String confirmPassword = confirmPasswordEditText.getText().toString().trim();
			
			// The button is enabled only while all three trimmed fields are non-empty, so input
			// made only of whitespace keeps it disabled.
			changePasswordBtn.setEnabled(!oldPassword.isEmpty() && !newPassword.isEmpty() && !confirmPassword.isEmpty());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Nothing to do
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Nothing to do
		}
		
	}

}
