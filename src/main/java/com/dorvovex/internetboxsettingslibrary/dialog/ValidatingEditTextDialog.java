package com.dorvovex.internetboxsettingslibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;

/**
 * An EditTextDialog with the possibility to check the validity of the String for the
 * {@link EditText} in the dialog via a pattern.
 *
 * <p>You can use this by passing a String with a regular expression to use for the
 * validity check via the ARG_VALIDATION_PATTERN argument and pass a String with an error
 * message to display if the same doesn't match with the validity pattern via the
 * ARG_VALIDATION_ERROR_MESSAGE argument before calling the show method.
 *
 * <p>As in the base EditTextDialog you have to set a listener on the dialog to receive button clicks.
 * If the positive button is pressed and the pattern doesn't match the string in the EditText,
 * the given error message is displayed and the listener is not called. Otherwise the listener
 * is called and the dialog is dismissed. Without a listener the positive button dismisses the
 * dialog without any check. Also clicking the negative button on this dialog
 * dismisses the dialog without performing any checks.
 *
 * <p>To use the functionalities from the {@link EditTextDialog} on this dialog as well
 * use the same strings as arguments.
 */
public class ValidatingEditTextDialog extends EditTextDialog {

	/** The pattern used to check the validity of the String in {@link #editText}, as a String */
	public static final String ARG_VALIDATION_PATTERN = "VALIDATION_PATTERN";
	/** The error message to display if the validity check on the String in {@link #editText} fails; as a String */
	public static final String ARG_VALIDATION_ERROR_MESSAGE = "VALIDATION_ERROR_MESSAGE";

	/** Pattern to check String from {@link #editText} */
	protected String pattern;
	/** Error message and hint for invalid input */
	protected String errorMessage;

    /**
     * Builds the whole view itself; super.onCreateDialog is not called, so editText is assigned
     * here.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(ARG_TITLE, null);
        String shortDescription = getArguments().getString(ARG_SHORT_DESCRIPTION, null);
        String longDescription = getArguments().getString(ARG_LONG_DESCRIPTION, null);
        String editTextContent = getArguments().getString(ARG_EDIT_TEXT_CONTENT, null);
        // Treated as a regular expression. An invalid one throws PatternSyntaxException only when
        // validation runs.
        pattern = getArguments().getString(ARG_VALIDATION_PATTERN, null);
        errorMessage = getArguments().getString(ARG_VALIDATION_ERROR_MESSAGE, null);

        // Without a pattern no dialog is built and null is returned.
        if (pattern == null) {
            // invalid use of this dialog class
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		View rootView = getActivity().getLayoutInflater().inflate(R.layout.edit_text_dialog, null);
		builder.setView(rootView);

		TextView tv = (TextView) rootView.findViewById(R.id.dialog_title);
		tv.setText(title);

		tv = (TextView) rootView.findViewById(R.id.dialog_edit_text_description);
		tv.setText(shortDescription);

		tv = (TextView) rootView.findViewById(R.id.dialog_long_description);
		tv.setText(longDescription);

		editText = (EditText) rootView.findViewById(R.id.dialog_edit_text);
		editText.setText(editTextContent);
		editText.setSelection(editText.getText().length());
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
                // Any edit clears the error shown after a failed check.
                editText.setError(null);
			}
		});

		Button b = (Button) rootView.findViewById(R.id.dialog_positive_button);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // With no listener the dialog closes without validating.
                if (mListener == null) {
                    dismiss();
                    return; //no need to execute validation code
                }

                if (validateEditText()) {
                    mListener.onPositiveEditTextDialogClick(ValidatingEditTextDialog.this, editText.getText().toString());
                    dismiss();
                } else {
                    // On failure the dialog stays open and shows the message with the warning
                    // icon.
                    editText.setError(errorMessage, getResources().getDrawable(R.drawable.warn_dot));
                }
			}
		});

		b = (Button) rootView.findViewById(R.id.dialog_negative_button);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		dialog = builder.create();
		return dialog;
	}

    /** Validate editText: whitespace-only input is invalid, otherwise it must match the pattern */
    private boolean validateEditText() {
        String toValidate = editText.getText().toString();

        // Whitespace-only input such as "   " is rejected even if the pattern would accept it. An
        // empty string does not match \s+ and goes on to the pattern check.
        if (toValidate.matches("\\s+")) {
            return false;
        }

        // The whole string must match: with "[0-9]+", "123" passes but "a123" fails.
        return toValidate.matches(pattern);
    }
}
