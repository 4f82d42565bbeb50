/*
 * Asks the user to confirm before unpairing. The disconnect button shows a dialog created through
 * onCreateDialog. The dialog's positive button cancels it and then calls the inherited unpair.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;

public class DisconnectActivity extends SimpleUnpairActivity {
	
	private static final String TAG = "DisconnectActivity";
	
	private static final int DIALOG_UNPAIR_ACCOUNT = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.disconnect);
		
		// Capitalizes the first letter of the current title.
		setTitle(TextUtils.firstUpperCase(getTitle().toString()));
		
		setButtonListener(R.id.button_disconnect, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(DIALOG_UNPAIR_ACCOUNT);
			}
		});
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case DIALOG_UNPAIR_ACCOUNT:
			dialog = buildUnpairDialog();
			break;
		default:
			// Any other id yields null.
			dialog = null;
		}
		return dialog;
	}

	private Dialog buildUnpairDialog() {
		Dialog dialog = DialogUtils.createConfirmationDialog(
        		this,
        		null,
        		R.string.ConfirmDisconnect,
        		new DialogInterface.OnClickListener() {
        			
        			@Override
        			public void onClick(DialogInterface dialog, int whichButton) {
        				// The dialog is cancelled before unpair runs, so it is already off the
        				// screen when unpairing starts.
        				dialog.cancel();
        				unpair();
        			}
        		}, R.string.Disconnect,
        		null, R.string.Cancel);
		
        return dialog;
	}
}
