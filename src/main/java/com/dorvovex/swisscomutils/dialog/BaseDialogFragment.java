/*
 * Dialog fragment base that holds an optional AlertDialog; isShown reports false until that dialog
 * is set and showing.
 */
package com.dorvovex.swisscomutils.dialog;

import android.app.AlertDialog;
import android.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
	
	protected AlertDialog dialog;

	/**
	 * @return if the dialog is shown
	 */
	public boolean isShown() {
		return dialog != null ? dialog.isShowing() : false;
	}
}
