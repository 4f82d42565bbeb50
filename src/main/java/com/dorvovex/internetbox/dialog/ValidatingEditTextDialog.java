/*
 * Shows a titled edit-text dialog whose Save button confirms only when the text matches a regular
 * expression. create reads the descriptions, initial text, pattern and error message from a Bundle
 * and returns null when there is no pattern. Otherwise setupDialog binds the views and installs
 * the button handlers. A failed check keeps the dialog open with an error icon on the field, and
 * handleTextChangedListener clears that error.
 */
package com.dorvovex.internetbox.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.DialogFactory;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * When used, the callback has to be set with setCallback;
 * without it the positive button only dismisses the dialog.
 */

public class ValidatingEditTextDialog extends MaterialDialog {

	public TextView etShortDescription;
	public TextView etLongDescription;
	public EditText editText;

	public EditTextDialog.OnConfirmListener callback;
	public String shortDescription;
	public String longDescription;
	public String initialText;
	public String validationPattern;
	public String errorMessage;

	public ValidatingEditTextDialog(MaterialDialog.Builder builder) {
		super(builder);
	}

	/**
	 * args must not be null. The fields are set before setupDialog because it copies them into the
	 * views.
	 */
	public static ValidatingEditTextDialog create(MaterialDialog.Builder builder, Bundle args) {
		String shortDescr = args.getString("SHORT_DESCR", null);
		String longDescr = args.getString("LONG_DESCR", null);
		String editText = args.getString("EDIT_TEXT", null);
		String validationPattern = args.getString("VALIDATION_PATTERN", null);
		String errorMessage = args.getString("VALIDATION_ERROR_MESSAGE", null);
		// With no pattern nothing can be validated, so no dialog is built and the caller gets
		// null.
		if (validationPattern != null) {
			ValidatingEditTextDialog dialog = new ValidatingEditTextDialog(builder);
			dialog.shortDescription = shortDescr;
			dialog.longDescription = longDescr;
			dialog.initialText = editText;
			dialog.validationPattern = validationPattern;
			dialog.errorMessage = errorMessage;
			dialog.setupDialog(builder);
			return dialog;
		}
		return null;
	}

	public void handleTextChangedListener(Editable s) {
		editText.setError(null);
	}

	// whitespace-only input is never valid
	public final boolean isValid() {
		String text = editText.getText().toString();
		// String.matches needs the whole text to match: "   " is rejected here, while "" skips
		// this check and goes on to the pattern.
		if (text.matches("\\s+")) {
			return false;
		}
		// Example: the pattern "[a-z]+" accepts "abc" but rejects "abc1".
		return text.matches(validationPattern);
	}

	public static MaterialDialog.Builder createBuilder(Bundle args) {
		MaterialDialog.Builder builder = DialogFactory.newActivityDialogBuilder();
		builder.cancelable(false);
		String title = args.getString("TITLE", null);
		builder.customView(R.layout.edit_text_dialog, false);
		builder.title(title);
		builder.positiveText(R.string.save);
		builder.negativeText(R.string.Cancel);
		// Without auto-dismiss, the buttons close the dialog only through the explicit dismiss
		// calls in setupDialog, which lets an invalid entry stay open.
		builder.autoDismiss(false);
		return builder;
	}

	public final void setupDialog(MaterialDialog.Builder builder) {
		ButterKnife.bind(this, getView());
		etShortDescription.setText(shortDescription);
		etLongDescription.setText(longDescription);
		editText.setText(initialText);
		// Puts the cursor after the initial text.
		editText.setSelection(editText.getText().length());

		builder.onPositive((dialog, which) -> {
			// Without a callback there is no one to confirm to, so Save just closes the dialog.
			if (callback == null) {
				dismiss();
			} else if (isValid()) {
				callback.onConfirm(ValidatingEditTextDialog.this, editText.getText().toString());
				dismiss();
			} else {
				editText.requestFocus();
				editText.setError(errorMessage, AppHolder.getDrawable(R.drawable.warn_dot));
			}
		});

		builder.onNegative((dialog1, which) -> dismiss());
	}

	public void setCallback(EditTextDialog.OnConfirmListener callback) {
		this.callback = callback;
	}

}
