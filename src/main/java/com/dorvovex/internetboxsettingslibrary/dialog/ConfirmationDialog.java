package com.dorvovex.internetboxsettingslibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorvovex.internetboxsettingslibrary.R;

/**
 * A plain AlertDialog wrapper, not a fragment; the caller keeps the instance and calls show().
 */
public class ConfirmationDialog {


	public static interface Handler {

		public void onOK(ConfirmationDialog dialog);
		public void onCancel(ConfirmationDialog dialog);

	}

	/** Wrapped dialog. */
	private AlertDialog dialog;

	/**
	 * @param context Context to show dialog
	 * @param messageId Message identifier to display in dialog
	 * @param handler Will receive the dialog result.
	 */
	public ConfirmationDialog(Context context, int messageId, Handler handler) {
		this(context, context.getString(messageId), handler);
	}

	/**
	 * @param context Context to show dialog
	 * @param message Message to display in dialog
	 * @param handler Will receive the dialog result.
	 */
	public ConfirmationDialog(Context context, String message, Handler handler) {

		// Uses Yes/No as the default button labels.
		this(context, message, R.string.Yes, R.string.No, handler);
	}

	/**
	 * @param context Context to show dialog
	 * @param message Message to display in dialog
	 * @param okBtnTextId Identifier of the OK button text
	 * @param cancelBtnTextId Identifier of the cancel button text
	 * @param handler Will receive the dialog confirmation result.
	 */
	public ConfirmationDialog(Context context, String message, int okBtnTextId, int cancelBtnTextId, final Handler handler) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setMessage(message);

		// The handler is called without a null check, so it must not be null. AlertDialog buttons
		// close the dialog themselves after this runs.
		builder.setPositiveButton(okBtnTextId, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				handler.onOK(ConfirmationDialog.this);
			}
		});

		builder.setNegativeButton(cancelBtnTextId, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				handler.onCancel(ConfirmationDialog.this);
			}
		});

		dialog = builder.create();
	}

	public void show() {
		dialog.show();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * Only hides the window; show() can display the same dialog again.
	 */
	public void hide() {
		dialog.hide();
	}
}
