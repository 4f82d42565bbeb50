/*
 * Abstract base for the list-based settings screens, with the same session lifecycle as the plain
 * base activity: stored IDs are read on create, the authorization service is resumed and bound on
 * each resume, and it is paused when the screen is left with the screen on. It also implements
 * DialogActivityInterface, exposing its progress dialog and itself so outside helpers can show and
 * track dialogs. The expired-session and box-not-found notices skip the dialog slot and use a
 * listener that restarts BoxSettingsActivity with the expired-session extra, then finishes this
 * screen.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

import com.actionbarsherlock.app.SherlockListActivity;
import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.dialog.NoticeDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.NoticeDialog.NoticeDialogListener;
import com.dorvovex.internetboxsettingslibrary.service.AuthorizationService;
import com.dorvovex.internetboxsettingslibrary.service.AuthorizationService.SessionCheckListener;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetboxsettingslibrary.util.SettingsLauncher;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.dorvovex.swisscomutils.interfaces.DialogActivityInterface;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

public abstract class BaseListActivity extends SherlockListActivity implements NoticeDialogListener, SessionCheckListener,
    DialogActivityInterface
{
    private static final String TAG = "BaseListActivity";

    /**
     * Intent extra; when true, onCreate only starts the service unbound and finishes the activity.
     */
    protected static final String EXTRA_SESSION_EXPIRED = "SESSION_EXPIRED";
    protected long timestamp;
    protected boolean redirect;
    protected String contextID;
    protected String sessionID;
    protected String deviceID;
    protected ProgressDialog progressDialog;
    /**
     * Platform DialogFragment, so showDialog accepts any BaseDialogFragment and dismissDialogs
     * closes it only while it is visible.
     */
    protected DialogFragment dialog;
    protected DorvovexApplication app;
    protected PowerManager powerManager;
    protected AuthorizationService authService;
    protected boolean fromExpiredSession;
    /**
     * Checked in onDestroy so that unbinding happens only after a bind was requested.
     */
    private boolean serviceBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app = (DorvovexApplication) getApplication();
        this.app.setCurrentContext(this);
        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        SharedPreferences sp = getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
            Context.MODE_PRIVATE);
        contextID = sp.getString("CONTEXT_ID", null);
        sessionID = sp.getString("SESSION_ID", null);
        deviceID = sp.getString("DEVICE_ID", null);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            fromExpiredSession = extras.getBoolean(EXTRA_SESSION_EXPIRED, false);

        // Finishing inside onCreate sends the lifecycle straight to onDestroy, skipping the
        // session check in onResume.
        if (fromExpiredSession) {
            resumeAuthorizationService(false);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        app.setCurrentContext(this);
        TrackingHelper.startActivity(this);
        SettingsLauncher.setSettingsActive(true);

        if (app.isMovedToBackground()) {
            Log.d(TAG, "back from background");
            if (app.isLicenseAccepted()) {
                TrackingHelper.setOnline();
            }
        }

        redirect = NavigationUtils.redirect(app);

        if (!redirect) {
            // All three stored IDs are needed; any null shows the expired-session notice.
            if (contextID != null && sessionID != null && deviceID != null) {
                resumeAuthorizationService(true);
            } else {
                showExpiredSessionNotice();
            }
        }

        app.setMovedToBackground(false);
    }

    @Override
    protected void onPause() {
        // Leaving with the screen on closes the progress dialog, pauses the service and marks
        // settings inactive. Screen-off pauses only clear the PIN-checked flag.
        if (powerManager.isScreenOn()) {
            dismissProgressDialog();
            pauseAuthorizationService();
            SettingsLauncher.setSettingsActive(false);
        } else {
            app.setPinChecked(false);
        }

        TrackingHelper.stopActivity(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // serviceBound is set once bindService was called, so unbinding is skipped
        // otherwise.
        if (serviceBound)
            unbindService(mConnection);
    }

    /**
     * On connect, the service reports session events to this activity; on disconnect authService
     * becomes null.
     */
    private ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            AuthorizationService.LocalBinder binder = (AuthorizationService.LocalBinder) service;
            authService = binder.getService();
            authService.setListener(BaseListActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            authService = null;
        }
    };

    @Override
    public void setContentView(int pLayoutResID) {
        super.setContentView(pLayoutResID);

        TextUtils.overrideFonts(this, findViewById(android.R.id.content));
        TextUtils.setCustomTitleToActionBar(getWindow(), this);
    }

    /**************************************************************************/
    /* AUTHORIZATION SERVICE */
    /**************************************************************************/

    protected void resumeAuthorizationService(boolean bound) {
        // start authorization service (if not running yet)
        Intent authIntent = new Intent(this, AuthorizationService.class);
        // startService keeps the service running beyond the binding made just below.
        authIntent.setAction("START");
        startService(authIntent);

        // serviceBound is set whenever a bind is requested, without checking bindService's result.
        if (bound) { // and bind it to listen to callback
            bindService(authIntent, mConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    protected void pauseAuthorizationService() {
        Intent authIntent = new Intent(this, AuthorizationService.class);
        authIntent.setAction("PAUSE");
        startService(authIntent);
    }

    @Override
    public void sessionInvalidated() {
        ((DorvovexApplication) getApplication()).setAdminPassword(null);
        SharedPreferences sp = getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
            Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // A synchronous commit writes the null session ID before the notice appears.
        editor.putString("SESSION_ID", (String) null);
        editor.commit();
        showExpiredSessionNotice();

    }

    /**************************************************************************/
    /* DIALOGS */
    /**************************************************************************/

    public void showProgressDialog() {
        // Only form of the progress dialog here: no title, indeterminate and not cancelable.
        dismissDialogs();
        if (!isFinishing()) {
            progressDialog = ProgressDialog.show(this, null,
                getString(R.string.Please_wait_), true, false);
        }
    }

    /**
     * The fragment is stored so a later dialog or dismissDialogs can close it.
     */
    protected void showDialog(BaseDialogFragment dialog, String name) {
        dismissDialogs();
        this.dialog = dialog;
        DialogUtils.showDialogFragment(this, dialog, name);
    }

    public void dismissDialogs() {
        if (this.dialog != null && this.dialog.isVisible()) {
            this.dialog.dismiss();
        }
        dismissProgressDialog();
    }

    public void dismissProgressDialog() {
        DialogUtils.dismissDialog(progressDialog);
    }

    @Override
    public void internetBoxNotFound() {
        showInternetboxNotFoundNotice();
    }

    public void internetBoxActionFailure() {
        dismissProgressDialog();
        internetBoxNotFound();
    }

    /**
     * A request to the Internet-Box failed: the progress dialog closes and the not-found notice
     * shows, as for any failed box action.
     */
    @Override
    public void handleCommunicationProblem() {
        // Delegates to internetBoxActionFailure, which closes the progress dialog and then shows
        // the not-found notice.
        internetBoxActionFailure();
    }

    @Override
    public void goBackToHome() {
        NavigationUtils.changeActivityClearTop(this, app.getHomeActivity());
    }

    @Override
    public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
        goBackToHome();
    }

    /**
     * This notice stays cancelable; its OK button returns home through onNoticeDialogOkClick.
     */
    protected void showNoticeDialog(String msg, String title) {
        Bundle args = new Bundle();
        args.putString("MESSAGE", msg);
        args.putString("TITLE", title);

        NoticeDialog dialog = new NoticeDialog();
        dialog.setArguments(args);
        dialog.setListener(this);
        showDialog(dialog, "NOTICE_FRAGMENT");
    }

    /**
     * Shown directly on the fragment manager, so it neither closes earlier dialogs nor fills the
     * dialog slot; OK goes to BoxSettingsActivity.
     */
    protected void showExpiredSessionNotice() {
        Bundle args = new Bundle();
        args.putString("MESSAGE", getString(R.string.session_expired));
        args.putString("TITLE", getString(R.string.warning));

        NoticeDialog dialog = new NoticeDialog();
        dialog.setListener(new SessionExpiredNoticeDialogListener());
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "NOTICE_FRAGMENT");
    }

    /**
     * Uses the same listener as the expired-session notice, so a box that is not found also ends
     * at BoxSettingsActivity flagged as an expired session.
     */
    protected void showInternetboxNotFoundNotice() {
        Bundle args = new Bundle();
        args.putString("MESSAGE", getString(R.string.login_failed_not_found));
        args.putString("TITLE", getString(R.string.error));

        NoticeDialog dialog = new NoticeDialog();
        dialog.setListener(new SessionExpiredNoticeDialogListener());
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "NOTICE_FRAGMENT");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void setHomeIndicator(boolean show) {
        // enhance home ActionBar icon from Jelly Bean MR2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getActionBar().setHomeAsUpIndicator(
                show ? R.drawable.blue_indicator : android.R.color.transparent);
        }
    }

    @Override
    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**************************************************************************/
    /* GETTERS AND SETTERS */
    /**************************************************************************/

    @Override
    public DorvovexApplication getApp() {
        return app;
    }

    /**
     * Shared by both direct notices: OK opens BoxSettingsActivity with clear-top and the
     * expired-session extra set to true, then finishes this list screen.
     */
    private class SessionExpiredNoticeDialogListener implements NoticeDialogListener
    {
        @Override
        public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
            Intent upIntent = new Intent(BaseListActivity.this, BoxSettingsActivity.class);
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            upIntent.putExtra(EXTRA_SESSION_EXPIRED, true);
            startActivity(upIntent);
            finish();
        }

    }
}
