/*
 * Base activity for the app's screens. It links each instance to the RemoteNAS application object
 * and registers a kill receiver that stays registered until onDestroy. From onResume, when no
 * redirect happens, it also registers a receiver for media and status broadcasts, which is dropped
 * in onPause or onDestroy. Subclasses usually call the onCreate overload that takes a layout id,
 * which runs the shared setup before setContentView. The class also wraps DialogUtils for alert,
 * confirmation and loading dialogs, and builds paths for directory entries. When it launches
 * external viewers or choosers, it tracks through runExternalAppChooser and the app's preview flag
 * that the user left for another app, so onResume can avoid clearing the location.
 */
package com.dorvovex.internetbox.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.activities.interfaces.HMInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.net.URISyntaxException;

public abstract class HMActivity extends SherlockFragmentActivity implements HMInterface {
	private static final String TAG = "HMActivity";
	/**
	 * Request code used to start the chooser for a result; onActivityResult matches it to reset
	 * runExternalAppChooser.
	 */
	protected static final int EXTERNAL_APP = 100;
	private KillReceiver killReceiver = new KillReceiver();
	protected RemoteNAS app;
	protected PowerManager powerManager;
	protected ProgressDialog progressDialog;
	/**
	 * redirect holds whether NavigationUtils.redirect reported a redirect in the last onResume;
	 * blockRedirect lets subclasses skip that call.
	 */
	protected boolean redirect;
	protected boolean blockRedirect;

	/**
	 * isKillable gates KillReceiver's call to finish(); a subclass that sets it to false stays
	 * open when the kill broadcast arrives.
	 */
	protected boolean isKillable = true;
	protected boolean isMain = true;

	/**
	 * Guards against registering or unregistering broadcastReceiver twice, since unregistering a
	 * receiver that is not registered throws IllegalArgumentException.
	 */
	private boolean broadcastReceiverRegistered;

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.d(TAG, "broadcastReceiver onReceive action=" + action);

			// Every other action, which here means media mounted or media ejected, refreshes the
			// app's file directories.
			if (action.equals("com.dorvovex.internetbox.activeStatus")) {
				handleActiveStatusChange();
			} else {
				app.setFileDirs();
			}
		}
	};
	/**
	 * Set once the chooser has been launched. onStop reads it to mark the app as moved to preview,
	 * and onResume and onActivityResult clear it.
	 */
	protected boolean runExternalAppChooser;

	/**
	 * app is assigned and the kill receiver registered before super.onCreate runs; the layout is
	 * set afterwards by the three-argument onCreate.
	 */
	private void setOnCreate(final Bundle savedInstanceState) {

		app = (RemoteNAS) getApplication();
		app.setCurrentContext(this);
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		killReceiverRegister();
		NavigationUtils.setActionBar(this, false);

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		setOnCreate(savedInstanceState);
	}

	public void onCreate(final Bundle savedInstanceState, int contentViewId) {
		onCreate(savedInstanceState, contentViewId, false);
	}

	public void onCreate(final Bundle savedInstanceState, int contentViewId, boolean progress) {
		// A window feature must be requested before setContentView, which is why this runs before
		// both setOnCreate and the layout inflation.
		if (progress) {
			requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
		}
		setOnCreate(savedInstanceState);
		setContentView(contentViewId);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The current context is reset on every resume, so the app object refers to whichever
		// activity is in front.
		app.setCurrentContext(this);
		TrackingHelper.startActivity(this);
		// Being resumed means any chooser launched earlier is no longer in front.
		runExternalAppChooser = false;
		// When redirects are allowed, NavigationUtils decides whether to send the user elsewhere.
		// When they are blocked, a return from background clears the location only if the user did
		// not leave for a preview, and then resets the background flag.
		if (!blockRedirect) {
			redirect = NavigationUtils.redirect(app);
		} else if (app.isMovedToBackground()) {
			Log.d(TAG, "return from background without redirect to home");
			if (!app.isMovedToPreview()) {
				app.clearLocation();
			}
			app.setMovedToBackground(false);
		}

		Log.d("HideKeyboardProblem", "onResume from " + this + " redirect " + redirect);

		// The receiver and the music bar are set up only when no redirect was reported.
		if (!redirect) {
			broadcastReceiverRegister();
			Utils.setMusicBarVisibility(this);
		}
	}

	@Override
	protected void onPause() {
		Log.d("HideKeyboardProblem", "onPause from " + this);
		// When the screen is off, the receiver stays registered, the progress dialog is left up,
		// and only the pin-checked flag is reset.
		if (powerManager.isScreenOn()) {
			if (broadcastReceiverRegistered) {
				broadcastReceiverRegistered = false;
				unregisterReceiver(broadcastReceiver);
			}
			// The progress dialog is kept while an external preview is open.
			if (!app.isMovedToPreview()) {
				DialogUtils.dismissDialog(progressDialog);
			}
		} else {
			app.setPinChecked(false);
		}
		TrackingHelper.stopActivity(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		// Marks the preview state when this stop follows the chooser launched in
		// runFileInExternalApp.
		if (runExternalAppChooser) {
			app.setMovedToPreview(true);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The kill receiver is registered by setOnCreate, which both onCreate paths run, so it is
		// unregistered here unconditionally.
		unregisterReceiver(killReceiver);
		if (broadcastReceiverRegistered) {
			broadcastReceiverRegistered = false;
			unregisterReceiver(broadcastReceiver);
		}
	}

	@Override
	public void setContentView(int viewId) {
		super.setContentView(viewId);

		// Every inflated layout gets the custom fonts and the action-bar title applied, so
		// subclasses do not need to repeat this.
		TextUtils.overrideFonts(this, findViewById(android.R.id.content));
		TextUtils.setCustomTitleToActionBar(getWindow(), this);
	}

	public void killReceiverRegister() {
		final IntentFilter filter = new IntentFilter();
		filter.addAction("com.dorvovex.internetbox.kill");
		registerReceiver(killReceiver, filter);
	}

	@Override
	public void broadcastReceiverRegister() {
		if (!broadcastReceiverRegistered) {
			broadcastReceiverRegistered = true;
			final IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			filter.addAction(Intent.ACTION_MEDIA_EJECT);
			// Receiving this custom action calls handleActiveStatusChange, which subclasses can
			// override.
			filter.addAction("com.dorvovex.internetbox.activeStatus");
			registerReceiver(broadcastReceiver, filter);
		}
	}

	protected void handleActiveStatusChange() {
		NavigationUtils.handleActiveStatusChange(this);
	}

	public boolean isKillable() {
		return isKillable;
	}

	public RemoteNAS getApp() {
		return app;
	}

	/**
	 * Shows the dialog directly through DialogUtils rather than through the showDialog id
	 * mechanism.
	 */
	public void showAlertDialog(final Integer messageId) {
		final Dialog dialog = createAlertDialog(messageId);
		DialogUtils.showDialog(this, dialog);

	}

	protected Dialog createAlertDialog(final Integer messageId) {
		return DialogUtils.createAlertDialog(this, null, messageId);
	}

	protected Dialog createAlertDialog(final Integer titleId, final Integer messageId) {
		return DialogUtils.createAlertDialog(this, titleId, messageId);
	}

	protected Dialog createAlertDialog(final Integer titleId, final Integer messageId, final int positiveButtonTextId) {
		return DialogUtils.createAlertDialog(this, titleId, messageId, positiveButtonTextId);
	}

	protected Dialog createConfirmationDialog(final Integer titleId, final Integer messageId, final DialogInterface.OnClickListener positiveButtonClickListener) {
		return DialogUtils.createConfirmationDialog(this, titleId, messageId, positiveButtonClickListener);
	}

	protected Dialog createConfirmationDialog(final Integer titleId, final Integer messageId,
			final DialogInterface.OnClickListener positiveButtonClickListener,
			final DialogInterface.OnClickListener negativeButtonClickListener) {
		return DialogUtils.createConfirmationDialog(this, titleId, messageId, positiveButtonClickListener,
				negativeButtonClickListener);
	}

	public void showLoadingDialog() {
		showLoadingDialog(getString(R.string.Loading));
	}

	protected void showLoadingDialog(final String message) {
		// The returned dialog is stored so that the failure handlers, onPause and
		// handleProgressComplete can dismiss it.
		progressDialog = DialogUtils.showLoadingDialog(this, message);
	}

	protected void setButtonListener(final int viewId, final View.OnClickListener listener) {
		final View viewButton = findViewById(viewId);
		viewButton.setOnClickListener(listener);
	}

	/**
	 * The action bar shows a Continue button in place of its title; a tap runs the listener.
	 */
	protected void setContinueActionBar(final View.OnClickListener listener) {
		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.continue_action_bar);
		actionBar.getCustomView().findViewById(R.id.action_bar_continue).setOnClickListener(listener);
	}

	protected void setTextFieldFocusListener(final int viewId, final View.OnFocusChangeListener listener) {
		final View viewButton = findViewById(viewId);
		viewButton.setOnFocusChangeListener(listener);
	}

	protected void setTextFieldChangeListener(final int viewId, final TextView.OnEditorActionListener listener) {
		// The view must be an EditText, or the cast throws ClassCastException.
		final EditText dirNameTxtField = (EditText) findViewById(viewId);
		dirNameTxtField.setOnEditorActionListener(listener);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		// The home icon finishes this activity rather than opening a parent screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public String getDirEntryPath(final DirEntry entry) {
		return getDirEntryPath(entry, false);
	}

	/**
	 * An entry with no path gets a URL built from the device port, the disk name and the current
	 * path, with "transport=stream" passed as the last argument when streaming is preferred. An
	 * entry that has a path is resolved by the app from its id, path and parent id. A null entry
	 * or a URISyntaxException gives null.
	 */
	public String getDirEntryPath(final DirEntry entry, boolean preferStreaming) {
		String dirEntryPath = null;
		if (entry != null) {
			if (entry.getPath() == null) {
				final String currentPath = app.getCurrentPath();
				try {
					dirEntryPath = com.dorvovex.internetbox.utils.TextUtils.buildLocalUrl(app.getDevicePort(),
							app.getCurrentDiskName(currentPath), currentPath, entry.getName(),
							preferStreaming ? "transport=stream" : null);
				} catch (URISyntaxException e) {
					Log.d(TAG, "Exception in build dir path for entry " + entry.getName());
				}
			} else {
				dirEntryPath = app.getDLNAReourcePath(entry.getId(), entry.getPath(), entry.getParentId(),
						preferStreaming);
			}
		}
		return dirEntryPath;
	}

	public void handleCommunicationProblem() {
		DialogUtils.dismissDialog(progressDialog);
		app.showCommunicationProblemAlert();
	}

	@Override
	public void handleProgressComplete() {
		progressDialog.dismiss();
	}

	@Override
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	@Override
	public void setProgressDialog(ProgressDialog progress) {
		this.progressDialog = progress;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public boolean isMain() {
		return isMain;
	}

	@Override
	public void notifyListChanged() {
		// default implementation
	}

	class ChangeActivityListener implements View.OnClickListener {

		@SuppressWarnings("rawtypes")
		private Class cls;

		@SuppressWarnings("rawtypes")
		public ChangeActivityListener(Class cls) {
			super();
			this.cls = cls;
		}

		@Override
		public void onClick(View v) {
			NavigationUtils.changeActivity(HMActivity.this, cls);
		}

	}

	public boolean openFileInExternalApp(Uri path, String extension) {

		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		if (mime == null) {
			mime = "video/*";
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, path);
		intent.setDataAndType(path, mime);
		// getActivity returns this activity, so this refers to the same application object as the
		// field.
		RemoteNAS app = ((HMActivity) this.getActivity()).getApp();
		try {
			// The preview flag is set before startActivity and rolled back when no app can handle
			// the intent, so the lifecycle methods see the preview state during the hand-off.
			app.setMovedToPreview(true);
			startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			app.setMovedToPreview(false);
			return false;
		}
	}

	public boolean runFileInExternalApp(Uri path, String extension, boolean isSend) {
		Intent intent = null;
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		if (mime == null) {
			mime = "*/*";
			intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_STREAM, path);
			intent.setType(mime);
		} else {
			if (isSend) {
				intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_STREAM, path);
				intent.setType(mime);
			} else {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(path, mime);
			}

		}
		Log.d(TAG, "mimetype=" + mime);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		try {
			// The intent is wrapped in a chooser, and runExternalAppChooser is set only after the
			// launch succeeds.
			Intent dialog = Intent.createChooser(intent, getResources().getText(R.string.OpenFileWith));
			startActivityForResult(dialog, EXTERNAL_APP);
			runExternalAppChooser = true;
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.d("HideKeyboardProblem", "onActivityResult from " + this + " redirect " + redirect);
		switch (requestCode) {
		case EXTERNAL_APP:
			// A result for the chooser request clears the flag whatever its resultCode.
			runExternalAppChooser = false;
			break;

		default:
			super.onActivityResult(requestCode, resultCode, intent);
			break;
		}
	}

	protected void showActionBar() {
		getActionBar().show();
	}

	protected void hideActionBar() {
		getActionBar().hide();
	}

	private final class KillReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An activity that set isKillable to false stays open when the kill broadcast arrives.
			if (isKillable) {
				finish();
			}
		}
	}

	/**
	 * Returns false here; subclasses can override it.
	 */
	public boolean isFullScreen() {
		return false;
	}

}
