package com.dorvovex.internetboxsettingslibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;

/**
 * A simple dialog class with a title, a description text, and two buttons on the bottom like OK/CANCEL
 * and an {@link EditText} in between for the user to enter or modify a text.
 *
 * <p>To show this kind of dialog simply pass a string for the title bar and strings for a
 * short description (displayed next to the EditText on the left), a longer description text
 * like an instruction text under the edit text and the initial text content of the EditText
 * and call {@link #show(android.app.FragmentManager, String)} and pass the FragmentManager and a tag.
 *
 * <p>If you want to be notified when the positive button is clicked you have to set a listener for this dialog.
 * To receive this notifications simple implement the {@link EditTextDialogListener} and set yourself or
 * a different object as listener on the dialog. Both buttons dismiss the dialog; the negative button
 * does not notify the listener.
 *
 * <p>To check the validity of the entered string before the listener is notified,
 * use {@link ValidatingEditTextDialog}.
 */
public class EditTextDialog extends BaseDialogFragment {

	/** A string with the title text for this dialog */
	public static final String ARG_TITLE = "TITLE";
	/** A string with the short description text for this dialog */
	public static final String ARG_SHORT_DESCRIPTION = "SHORT_DESCR";
	/** A string with the longer description text for this dialog */
	public static final String ARG_LONG_DESCRIPTION = "LONG_DESCR";
	/** A string with the initial content of the edit text */
	public static final String ARG_EDIT_TEXT_CONTENT = "EDIT_TEXT";

	/** The edit text of the dialog with the text the user entered */
	protected EditText editText;
	/** Listener for myself */
	protected EditTextDialogListener mListener;

	/**
	 * Arguments must be set. Missing keys leave the title, descriptions or initial content null.
	 */
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(ARG_TITLE, null);
        String shortDescription = getArguments().getString(ARG_SHORT_DESCRIPTION, null);
        String longDescription = getArguments().getString(ARG_LONG_DESCRIPTION, null);
        String editTextContent = getArguments().getString(ARG_EDIT_TEXT_CONTENT, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		View rootView = getActivity().getLayoutInflater().inflate(R.layout.edit_text_dialog, null);
		builder.setView(rootView);

		TextView tv = (TextView) rootView.findViewById(R.id.dialog_title);
		tv.setText(title);

		tv = (TextView) rootView.findViewById(R.id.dialog_edit_text_description);
		tv.setText(shortDescription);

		tv = (TextView) rootView.findViewById(R.id.dialog_long_description);
		tv.setText(longDescription);

		// Protected so subclasses can read the text; a subclass that builds its own view must
		// assign it.
		editText = (EditText) rootView.findViewById(R.id.dialog_edit_text);
		editText.setText(editTextContent);
		// Puts the cursor after the initial text, or at position 0 when the text is empty.
		editText.setSelection(editText.getText().length());

		Button b = (Button) rootView.findViewById(R.id.dialog_positive_button);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// The text is read at click time, so the listener gets what the user typed,
					// not the initial argument.
					mListener.onPositiveEditTextDialogClick(EditTextDialog.this, editText.getText().toString());
				}
                dismiss();
			}
		});

		b = (Button) rootView.findViewById(R.id.dialog_negative_button);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only closes the dialog; the listener is not told.
				dismiss();
			}
		});

		dialog = builder.create();
		return dialog;
	}

	/**
	 * Only the positive button reports to this listener.
	 */
	public void setListener(EditTextDialogListener listener) {
		this.mListener = listener;
	}

    /**
     * All activities that use an EditTextDialog should implement this interface.
     * When the user presses a button the corresponding method with this dialog as a parameter is called on the activity.
     */
	public interface EditTextDialogListener {
		/** When the user presses the positive button this method is called on the listener */
		public void onPositiveEditTextDialogClick(BaseDialogFragment dialog, String text);
	}
}
