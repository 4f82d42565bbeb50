/*
 * Abstract base for the settings screens that keeps the box session alive while a screen is shown.
 * onCreate loads the stored context, session and device IDs from private preferences. Each
 * onResume either lets NavigationUtils redirect, or with all three IDs present starts and binds
 * the authorization service so its session callbacks reach this activity; with any ID missing it
 * shows the expired-session notice. Dialogs share one fragment slot plus a progress dialog, and
 * showing any new one first dismisses the others. After a change that reboots the router,
 * handleWLANReset waits for network events or a delayed check, then restarts the app once wifi is
 * back.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;
import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.dialog.ChoiceDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.ChoiceDialog.ChoiceDialogListener;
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
import com.dorvovex.swisscomutils.interfaces.NetworkChangeListenerInterface;
import com.dorvovex.swisscomutils.receivers.NetworkChangeReceiver;
import com.dorvovex.swisscomutils.receivers.NetworkChangeReceiver.Status;
import com.dorvovex.swisscomutils.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.Date;

public abstract class BaseActivity extends SherlockActivity implements NoticeDialogListener, ChoiceDialogListener,
    SessionCheckListener, NetworkChangeListenerInterface
{
    private static final String TAG = "BaseActivity";
    /**
     * Device names: 1 to 32 characters, each an ASCII letter, digit or hyphen; the anchors force
     * the whole string to match.
     */
    public static final String DEVICE_NAME_PATTERN = "^[a-zA-Z0-9\\-]{1,32}$";
    /**
     * WLAN names: 3 to 32 characters from letters, digits, whitespace and the listed punctuation;
     * unlike passwords, $, +, ?, square brackets and backslash are rejected.
     */
    public static final String WLAN_NAME_PATTERN = "^[a-zA-Z0-9\\s_@=:,;#%&!\\-\\*\\.\\(\\)\\{\\}\\/]{3,32}$";
    /**
     * WLAN passwords: 8 to 63 characters from letters, digits, whitespace and a wider punctuation
     * set that adds $, +, ?, square brackets and backslash to the name set.
     */
    public static final String WLAN_PASSWORD_PATTERN = "^[a-zA-Z0-9\\s_@=:,;#%&$!\\+\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$";

    /**
     * Intent extra; when true, onCreate only starts the service unbound and finishes the activity.
     */
    protected static final String EXTRA_SESSION_EXPIRED = "SESSION_EXPIRED";
    protected long timestamp;
    /**
     * Result of NavigationUtils.redirect in the latest onResume; when true the session check is
     * skipped.
     */
    protected boolean redirect;
    protected String contextID;
    protected String sessionID;
    protected String deviceID;
    protected ProgressDialog progressDialog;
    /**
     * Single fragment slot filled by showDialog and closed by dismissDialogs.
     */
    protected BaseDialogFragment dialog;
    protected DorvovexApplication app;
    protected PowerManager powerManager;
    protected AuthorizationService authService;
    /**
     * Created with the activity on the main thread, so CheckConnectionTask runs there too.
     */
    protected Handler handler = new Handler();
    protected boolean fromExpiredSession;

    /**
     * True from handleWLANReset until reconnection or error; onConnectionChanged and
     * CheckConnectionTask act only while it is set.
     */
    private boolean wifiReset;
    /**
     * Wifi name captured when the reset started, compared against later events.
     */
    private String wifiName;
    /**
     * Whether the connection drop has been seen yet; it may already be true at reset start.
     */
    private boolean wifiDisconnected;
    private boolean serviceBound;
    /**
     * 60,000 ms before CheckConnectionTask tests the connection.
     */
    private static final long RECONNECT_WIFI_TIMEOUT = 1 * 60 * 1000; // 1 minute

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the application class is DorvovexApplication; any other class fails this cast.
        this.app = (DorvovexApplication) getApplication();
        this.app.setCurrentContext(this);
        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        SharedPreferences sp = getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
            Context.MODE_PRIVATE);
        // Any of the three IDs is null if never stored; onResume needs all three to resume the
        // session.
        contextID = sp.getString("CONTEXT_ID", null);
        sessionID = sp.getString("SESSION_ID", null);
        deviceID = sp.getString("DEVICE_ID", null);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            fromExpiredSession = extras.getBoolean(EXTRA_SESSION_EXPIRED, false);

        // Finishing inside onCreate sends the lifecycle straight to onDestroy, so this launch only
        // starts the service and never reaches the session check as a visible screen.
        if (fromExpiredSession) {
            resumeAuthorizationService(false);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set again because another activity may have become current while this one was hidden.
        app.setCurrentContext(this);

        TrackingHelper.startActivity(this);

        SettingsLauncher.setSettingsActive(true);

        // The flag is cleared at the end of onResume, so this branch runs only on the first resume
        // after the app went to the background.
        if (app.isMovedToBackground()) {
            Log.d(TAG, "back from background");
            if (app.isLicenseAccepted()) {
                TrackingHelper.setOnline();
            }
        }

        redirect = NavigationUtils.redirect(app);

        if (!redirect) {
            // Any missing ID shows the expired-session notice, whose OK button returns home
            // through onNoticeDialogOkClick.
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
        // A pause with the screen on means leaving the screen, so the progress dialog closes, the
        // service pauses and settings are marked inactive. A pause caused by the screen turning
        // off keeps those and only clears the app's PIN-checked flag.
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
        // serviceBound is set once bindService succeeds, so unbinding runs whether or not the
        // binding has connected.
        if (serviceBound) {
            unbindService(mConnection);
            serviceBound = false;
        }
    }

    /**
     * On connect, the service gets this activity as its SessionCheckListener, so
     * sessionInvalidated and internetBoxNotFound are called here. On disconnect authService
     * becomes null, so users of the field must check it.
     */
    private ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            AuthorizationService.LocalBinder binder = (AuthorizationService.LocalBinder) service;
            authService = binder.getService();
            authService.setListener(BaseActivity.this);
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
        // The START action goes through startService, so the service keeps running apart from the
        // binding and later PAUSE intents reach the same running instance.
        authIntent.setAction("START");
        startService(authIntent);

        // serviceBound follows the result of bindService, so onDestroy unbinds only after a bind
        // that succeeded.
        if (bound && bindService(authIntent, mConnection, Context.BIND_AUTO_CREATE)) // and bind it to listen to callback
            serviceBound = true;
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
        editor.putString("SESSION_ID", (String) null);
        editor.commit();
        showExpiredSessionNotice();
    }

    /**************************************************************************/
    /* DIALOGS */
    /**************************************************************************/

    public void showProgressDialog() {
        // Default form: no title and the standard please-wait message.
        showProgressDialog(null, getString(R.string.Please_wait_));
    }

    public void showProgressDialog(String title, String message) {
        showProgressDialog(title, message, true);
    }
    
    /**
     * Closes any open dialog first. Nothing is shown while the activity is finishing, because a
     * window cannot be attached to it then.
     */
    public void showProgressDialog(String title, String message, boolean showProgressIndicator) {
        
        dismissDialogs();
        if (!isFinishing()) {
            // Indeterminate and not cancelable, so the back key cannot close it; only
            // dismissProgressDialog can.
            progressDialog = ProgressDialog.show(this, title, message, true, false);
            Resources res = getResources();
            // Looks up the platform's title divider by name; where none exists the ID is 0,
            // findViewById returns null and the tint is skipped.
            int dividerId = res.getIdentifier("titleDivider", "id", "android");
            View divider = progressDialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(res.getColor(R.color.grey_settings));
            }
            // hide progress bar
            View progress = progressDialog.findViewById(android.R.id.progress);
            // Passing false hides the spinner and leaves a message-only dialog, which is how
            // handleWLANReset uses it.
            if (!showProgressIndicator && progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps one dialog at a time: earlier ones are dismissed, and the new fragment is stored so
     * dismissDialogs can close it later.
     */
    protected void showDialog(BaseDialogFragment dialog, String name) {
        dismissDialogs();
        this.dialog = dialog;
        DialogUtils.showDialogFragment(this, this.dialog, name);
    }

    public void dismissDialogs() {
        // Only a visible fragment is dismissed; a stored but hidden one is left alone.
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

    @Override
    public void goBackToHome() {
        // Clears every activity above the app's home activity from the back stack.
        NavigationUtils.changeActivityClearTop(this, app.getHomeActivity());
    }

    @Override
    public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
        goBackToHome();
    }

    @Override
    public void onNegativeChoiceDialogClick(BaseDialogFragment dialog) {
        // Both choice buttons only dismiss the dialog; subclasses override these to act on the
        // answer.
        BaseDialogUtils.dismissDialogFragment(dialog);
    }

    @Override
    public void onPositiveChoiceDialogClick(BaseDialogFragment dialog) {
        BaseDialogUtils.dismissDialogFragment(dialog);
    }

    protected void showChoiceDialog(String title, String msg, String positive, String negative, String name) {
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", msg);
        args.putString("NEGATIVE_LABEL", negative);
        args.putString("POSITIVE_LABEL", positive);
        ChoiceDialog dialog = new ChoiceDialog();
        dialog.setArguments(args);
        dialog.setListener(this);
        showDialog(dialog, name);
    }

    /**
     * Not cancelable, with this activity as listener, so OK always leads back home.
     */
    protected void showNoticeDialog(String msg, String title) {
        Bundle args = new Bundle();
        args.putString("MESSAGE", msg);
        args.putString("TITLE", title);

        NoticeDialog dialog = new NoticeDialog();
        dialog.setArguments(args);
        dialog.setCancelable(false);
        dialog.setListener(this);
        showDialog(dialog, "NOTICE_FRAGMENT");
    }

    /**
     * Same dialog, but the caller's listener replaces the default return to home.
     */
    protected void showNoticeDialog(String msg, String title, NoticeDialogListener listener) {
        Bundle args = new Bundle();
        args.putString("MESSAGE", msg);
        args.putString("TITLE", title);

        NoticeDialog dialog = new NoticeDialog();
        dialog.setArguments(args);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        showDialog(dialog, "NOTICE_FRAGMENT");
    }

    protected void showExpiredSessionNotice() {
        showNoticeDialog(getString(R.string.session_expired), getString(R.string.warning));
    }

    protected void showInternetboxNotFoundNotice() {
        showNoticeDialog(getString(R.string.login_failed_not_found), getString(R.string.error));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void setHomeIndicator(boolean show) {
        // enhance home ActionBar icon from Jelly Bean MR2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // setHomeAsUpIndicator exists only from API 18; a transparent indicator hides the up
            // arrow.
            getActionBar().setHomeAsUpIndicator(
                show ? R.drawable.blue_indicator : android.R.color.transparent);
        }
    }

    /**************************************************************************/
    /* GETTERS AND SETTERS */
    /**************************************************************************/

    @Override
    public DorvovexApplication getApp() {
        return app;
    }

    /**************************************************************************/
    /* WLAN reset */
    /**************************************************************************/

    /**
     * Method to be called when a router reboot is expected due to a configuration change
     */
    protected void handleWLANReset() {
        pauseAuthorizationService();
        showProgressDialog(getString(R.string.WLANRebootTitleAndroid), getString(R.string.WLANRebootMessageAndroid), false);
        wifiReset = true;
        wifiName = NetworkChangeReceiver.getWifiName();
        wifiDisconnected = !NetworkChangeReceiver.isConnected();
        Log.d(TAG, "handleWLANReset name=" + wifiName + ", disconnected " + wifiDisconnected);
        // After one minute the task restarts the app if the reset is still pending and any
        // connection exists, even when no change event arrived.
        handler.postDelayed(new CheckConnectionTask(), RECONNECT_WIFI_TIMEOUT);
    }

    protected void handleWLANResetError() {
        // Clearing wifiReset and the network listener makes later events and the pending delayed
        // check do nothing.
        Log.d(TAG, "handleWLANResetError");
        wifiReset = false;
        NetworkChangeReceiver.setListener(null);
        dismissProgressDialog();
        internetBoxNotFound();
    }

    private void handleWifiReconnected() {
        Log.d(TAG, "handleWifiReconnected");
        wifiReset = false;
        NetworkChangeReceiver.setListener(null);
        // Clears the flag and listener first so a second event or the delayed task cannot trigger
        // another restart.
        app.restart(true);
    }

    // implements NetworkChangeListenerInterface

    @Override
    public void onConnectionChanged(Status status, String name) {
        // Example: the reset starts on wifi "A" while connected. A DISCONNECTED event sets
        // wifiDisconnected, and the next status that is not DISCONNECTED counts as reconnected. If
        // instead the first event is MOBILE or wifi "B", it counts as reconnected at once. A
        // non-mobile event still named "A" before any drop is ignored.
        Log.d(TAG, "onConnectionChanged " + status + ", " + name);
        if (wifiReset) {
            boolean reconnectedToWifi = false;
            if (!wifiDisconnected) {
                if (Status.DISCONNECTED.equals(status)) {
                    wifiDisconnected = true;
                } else if (Status.MOBILE.equals(status) || !wifiName.equals(name)) {
                    reconnectedToWifi = true;
                }
            } else {
                if (!Status.DISCONNECTED.equals(status)) {
                    reconnectedToWifi = true;
                }
            }
            if (reconnectedToWifi) {
                handleWifiReconnected();
            }
        }
    }

    // Task to check if a complete reconnection occurred

    class CheckConnectionTask implements Runnable
    {
        private Date startTime = new Date();

        @Override
        public void run() {
            // Acts only if no event or error has already ended the reset.
            if (wifiReset && NetworkChangeReceiver.isConnected()) {
                handleWifiReconnected();
            }
        }
    }

}
