/*
 * Info dialog that can run an InfoDialogAction when the user confirms. Button labels come from the
 * fragment arguments, or from saved state after recreation. With both labels it offers a confirm
 * button and a cancel button; otherwise it offers a single OK, which also runs the action. The
 * labels are saved across recreation but the action is not, so it is null until setAction is
 * called again.
 */
package com.dorvovex.internetbox.activities.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dorvovex.internetbox.R;

public class InfoDialogWithActionFragment extends InfoDialogFragment {

	private String okButton;
	private String cancelButton;
	private InfoDialogAction action;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Saved state is used only when the arguments are missing or lack "okButton".
		if ((bundle == null || !bundle.containsKey("okButton")) && savedInstanceState != null) {
			bundle = savedInstanceState;
		}

		if (bundle != null) {
			okButton = bundle.getString("okButton");
			cancelButton = bundle.getString("cancelButton");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title);
		if ((message != null) && (message.length() > 0)) {
			builder.setMessage(message);
		}
		// Both labels are required for the two-button form; the cancel button has no listener, so
		// it only closes the dialog.
		if ((okButton != null) && (cancelButton != null)) {
			builder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// The dialog is cancelled before the action runs, so the action starts with
					// the dialog already closed.
					dialog.cancel();
					if (action != null) {
						action.performAction();
					}
				}
			});
			builder.setNeutralButton(cancelButton, null);
		} else {
			builder.setNeutralButton(R.string.OK, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
					if (action != null) {
						action.performAction();
					}
				}
			});
		}
		return builder.create();
	}

	public InfoDialogAction getAction() {
		return action;
	}

	public void setAction(InfoDialogAction action) {
		this.action = action;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only non-empty labels are saved; an empty one comes back as null and turns the dialog
		// into the single-OK form.
		if (cancelButton != null && cancelButton.length() > 0) {
			outState.putString("cancelButton", cancelButton);
		}
		if (okButton != null && okButton.length() > 0) {
			outState.putString("okButton", okButton);
		}
		super.onSaveInstanceState(outState);
	}
}
