package com.dorvovex.swisscomutils.interfaces;

import android.app.Activity;
import android.app.ProgressDialog;

public interface DialogActivityInterface {
	
	public abstract void setProgressDialog(ProgressDialog progressDialog);
	public abstract ProgressDialog getProgressDialog();
	/**
	 * Implementers hold one ProgressDialog that callers can set and read back.
	 */
	public abstract Activity getActivity();
	/**
	 * Called on the UI thread when a request to the Internet-Box failed.
	 */
	public abstract void handleCommunicationProblem();
}
