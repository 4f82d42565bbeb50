/*
 * Builds a one-button alert from a title and message that onCreate reads before onCreateDialog
 * uses them; onSaveInstanceState writes both back under the same keys, so a recreated fragment
 * finds them again.
 */
package com.dorvovex.internetbox.activities.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dorvovex.internetbox.R;

/**
 * Plain info dialog: a title, an optional message and a single OK button. Title and message come
 * from the arguments ("title", "message") and survive recreation.
 */
public class InfoDialogFragment extends DialogFragment {

	protected String title;
	protected String message;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Arguments win whenever they carry a title; the saved state is read only when they are
		// absent or lack "title".
		if ((bundle == null || !bundle.containsKey("title")) && savedInstanceState != null) {
			bundle = savedInstanceState;
		}

		if (bundle != null) {
			title = bundle.getString("title");
			message = bundle.getString("message");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title);
		// A null or empty message leaves the dialog with a title only.
		if ((message != null) && (message.length() > 0)) {
			builder.setMessage(message);
		}
		// With a null listener the button only dismisses the dialog.
		builder.setNeutralButton(R.string.OK, null);
		return builder.create();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("title", title);
		outState.putString("message", message);
		super.onSaveInstanceState(outState);
	}
}
