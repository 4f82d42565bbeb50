/*
 * Base activity for the settings screens. It registers itself with the application as the current
 * context on create and resume, ties tracking to resume and pause, and applies custom fonts and
 * the title whenever a layout is set. It manages one tracked dialog fragment and one progress
 * dialog, and showDialog and showProgressDialog dismiss both before showing anything. On error,
 * modelLoadingError ends in a notice dialog whose OK button finishes the activity.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.dialog.ChoiceDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.NoticeDialog;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.dorvovex.swisscomutils.interfaces.DialogActivityInterface;
import com.dorvovex.swisscomutils.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

public abstract class SimpleBaseActivity extends ActionBarActivity implements ChoiceDialog
        .ChoiceDialogListener, DialogActivityInterface {
	private static final String TAG = "SimpleBaseActivity";
	/**
	 * Set in onCreate and null before then, so subclasses must call super.onCreate before they use
	 * it.
	 */
	protected DorvovexApplication app;

	/**
	 * Holds the last fragment shown through showDialog. It is replaced on each call and closed by
	 * dismissDialogs.
	 */
	protected BaseDialogFragment dialog;
	/**
	 * Set by showProgressDialog, and also read and written through the DialogActivityInterface
	 * getter and setter. dismissProgressDialog closes whatever it holds.
	 */
	protected ProgressDialog progressDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (DorvovexApplication) getApplication();
		app.setCurrentContext(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Set again on resume, so the application points at this activity whenever it returns to
		// the front.
		app.setCurrentContext(this);
		TrackingHelper.startActivity(this);
		setActionBar();
	}


	protected void setActionBar() {
		NavigationUtils.setActionBar(this, getSupportActionBar(), false);
	}


	@Override
	protected void onPause() {
		// Tracking stops before super.onPause, mirroring the start that comes after
		// super.onResume.
		TrackingHelper.stopActivity(this);
		super.onPause();
	}


	@Override
	public void setContentView(int layoutResID) {
		// Every layout set through this override gets the custom fonts and the action bar title,
		// but views added later are not covered.
		super.setContentView(layoutResID);
		TextUtils.overrideFontsForDefaultView(this);
		TextUtils.setCustomTitleToActionBar(getWindow(), this);
	}


	@TargetApi(18)
	protected void setHomeIndicator(boolean indicator) {

	}


	class FinishActivityNoticeDialogListener implements NoticeDialog.NoticeDialogListener {
		public FinishActivityNoticeDialogListener() {
		}


		@Override
		public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
			finish();
		}
	}


	class DismissingNoticeDialogListener implements NoticeDialog.NoticeDialogListener {
		public DismissingNoticeDialogListener() {
		}


		@Override
		public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
			BaseDialogUtils.dismissDialogFragment(dialog);
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The action bar home or up button simply finishes this activity.
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}


	public void showLoadingDialog() {
		// Uses the localized Loading text. BaseDialogUtils shows this dialog, not
		// showProgressDialog, so no earlier dialogs are dismissed here.
		showLoadingDialog(getString(R.string.Loading));
	}


	protected void showLoadingDialog(String message) {
		BaseDialogUtils.showLoadingDialog(this, message);
	}


	public void showProgressDialog(String title, String message, boolean showProgressIndicator) {
		dismissDialogs();
		// Skipped while finishing, so no dialog is attached to a closing activity, and
		// progressDialog keeps its previous value.
		if (!isFinishing()) {
			// The dialog is indeterminate and cannot be cancelled, so only code can close it.
			progressDialog = ProgressDialog.show(this, title, message, true, false);
			Resources res = getResources();
			// The platform's title divider is found by name. getIdentifier returns 0 when the name
			// is unknown, and the null check covers a view that is missing.
			int id = res.getIdentifier("titleDivider", "id", "android");
			View titleDivider = progressDialog.findViewById(id);
			if (titleDivider != null) {
				titleDivider.setBackgroundColor(res.getColor(R.color.grey_settings));
			}
			View progressIndicator = progressDialog.findViewById(android.R.id.progress);
			// With showProgressIndicator false, only the title and message remain visible.
			if (!showProgressIndicator && progressIndicator != null) {
				progressIndicator.setVisibility(View.GONE);
			}
			TextUtils.overrideFontsForDialog(this, progressDialog);
		}
	}


	protected void showDialog(BaseDialogFragment dialogFragment, String dialogName) {
		dismissDialogs();
		// The fragment is stored before it is shown, so a later dismissDialogs can close it.
		this.dialog = dialogFragment;
		DialogUtils.showDialogFragment(this, dialogFragment, dialogName);
	}


	public void dismissDialogs() {
		// Only a fragment that is visible is dismissed.
		if (dialog != null && dialog.isVisible()) {
			dialog.dismiss();
		}
		dismissProgressDialog();
	}


	public void dismissProgressDialog() {
		DialogUtils.dismissDialog(progressDialog);
	}


	@Override
	public void setProgressDialog(ProgressDialog dialog) {
		this.progressDialog = dialog;
	}


	@Override
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}


	/**
	 * errorMessage is a string resource id. The exception is optional and only logged, and
	 * pressing OK finishes the activity.
	 */
	public void modelLoadingError(int errorMessage, Exception e) {
		if (e != null) {
			Log.e(TAG, "Exception: " + e.getMessage());
		}
		dismissProgressDialog();
		showNoticeDialog(getString(errorMessage), getString(R.string.error), new FinishActivityNoticeDialogListener());
	}


	@Override
	public void onNegativeChoiceDialogClick(BaseDialogFragment dialog) {
		// Both choice buttons only dismiss the dialog here, so subclasses override these handlers
		// to act on the choice.
		BaseDialogUtils.dismissDialogFragment(dialog);
	}


	@Override
	public void onPositiveChoiceDialogClick(BaseDialogFragment dialog) {
		BaseDialogUtils.dismissDialogFragment(dialog);
	}


	protected void showChoiceDialog(String title, String message, String positiveButtonText, String negativeButtonText, String choiceDialogTag) {
		// Arguments go in under the TITLE, MESSAGE and label keys. This activity is the listener,
		// so the choice handlers above run on click.
		Bundle bundle = new Bundle();
		bundle.putString("TITLE", title);
		bundle.putString("MESSAGE", message);
		bundle.putString("NEGATIVE_LABEL", negativeButtonText);
		bundle.putString("POSITIVE_LABEL", positiveButtonText);
		ChoiceDialog choiceDialog = new ChoiceDialog();
		choiceDialog.setArguments(bundle);
		choiceDialog.setListener(this);
		showDialog(choiceDialog, choiceDialogTag);
	}


	protected void showNoticeDialog(String message, String title, NoticeDialog.NoticeDialogListener listener) {
		Bundle bundle = new Bundle();
		bundle.putString("MESSAGE", message);
		bundle.putString("TITLE", title);
		NoticeDialog dialogFragment = new NoticeDialog();
		dialogFragment.setArguments(bundle);
		dialogFragment.setListener(listener);
		// All notice dialogs share the NOTICE_FRAGMENT tag.
		showDialog(dialogFragment, "NOTICE_FRAGMENT");
	}


	@Override
	public Activity getActivity() {
		return this;
	}


	@Override
	public DorvovexApplication getApp() {
		return app;
	}


	@Override
	public boolean isFullScreen() {
		return false;
	}


	@Override
	public boolean isNASActivity() {
		return false;
	}

	/**
	 * Here a communication problem only closes the progress dialog, and subclasses can override
	 * this to do more.
	 */
	@Override
	public void handleCommunicationProblem() {
		//ignore
		dismissProgressDialog();
	}

}
