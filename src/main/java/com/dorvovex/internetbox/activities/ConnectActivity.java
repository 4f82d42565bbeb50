/*
 * Collects the admin password used for pairing. A watcher enables and restyles the connect button
 * while the trimmed field is non-empty. A click stores the password in the inherited adminPassword
 * field and then calls pairStargate. When the application reports that password recovery is
 * enabled, a link opens SetInternetBoxPasswordActivity after an analytics report; otherwise the
 * recovery row is hidden. clearPassword overrides the inherited hook so that it empties the field.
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
import com.dorvovex.swisscomutils.utils.TrackingHelper;

public class ConnectActivity extends SimplePairActivity {
	
	private static final String TAG = "ConnectActivity";
	
	/**
	 * This class handles only this dialog id; every other id is passed to the parent's
	 * onCreateDialog.
	 */
	private static final int DIALOG_PASSWORD_EMPTY = 13;
	
	private EditText passwordEditText;
	private Button connectBtn;


	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle, R.layout.connect);
		passwordEditText = (EditText) findViewById(R.id.txt_password);
		passwordEditText.addTextChangedListener(new OnFieldChangeListener());
		
		connectBtn = (Button) findViewById(R.id.button_connect);
		connectBtn.setOnClickListener(new OnConnectClickListener());
		
		if (app.isPasswordRecoveryEnabled()) {
			setButtonListener(R.id.button_set_new_password, new OnSetPasswordListener(SetInternetBoxPasswordActivity.class));
		} else {
			// All three views of the recovery section are hidden together, so no separator or
			// message is left behind without its button.
			findViewById(R.id.horizontal_line).setVisibility(View.GONE);
			findViewById(R.id.set_new_password_msg).setVisibility(View.GONE);
			findViewById(R.id.button_set_new_password).setVisibility(View.GONE);
		}
		
	}	

	class OnFieldChangeListener implements TextWatcher {

		@SuppressWarnings("deprecation")
		@Override
		public void afterTextChanged(Editable s) {

			String password = passwordEditText.getText().toString().trim();

			if (password.isEmpty()) {
				connectBtn.setEnabled(false);
				// The background is swapped along with the enabled state, so the button looks
				// inactive as well as being disabled.
				connectBtn.setBackgroundResource(R.drawable.btn_inactive);
			} else {
				connectBtn.setEnabled(true);
				connectBtn.setBackgroundResource(R.drawable.btn_active);
			}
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
	
	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_PASSWORD_EMPTY:
			dialog = createAlertDialog(R.string.Password_empty);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	@Override
	protected void clearPassword() {
		passwordEditText.setText("");
	}
	
	class OnSetPasswordListener extends ChangeActivityListener {

		@SuppressWarnings("rawtypes")
		public OnSetPasswordListener(Class cls) {
			super(cls);
		}

		@Override
		public void onClick(View v) {
			// The report is sent before super.onClick switches activity, so the page is logged for
			// the navigation that follows.
			app.nasAnalyticsReport(TrackingHelper.Page.PASSWORD_RECOVERY);
			super.onClick(v);
		}

	}
	
	class OnConnectClickListener implements View.OnClickListener {

		@Override
		public void onClick(final View arg) {

			String password = passwordEditText.getText().toString().trim();
			// This check runs even though the watcher normally disables the button while the field
			// is blank.
			if (password.equals("")) {
				showDialog(DIALOG_PASSWORD_EMPTY);
			} else {
				// The trimmed value is stored in the inherited field before pairStargate is
				// called.
				adminPassword = password;
				pairStargate();
				
			}
		}
	}
}
