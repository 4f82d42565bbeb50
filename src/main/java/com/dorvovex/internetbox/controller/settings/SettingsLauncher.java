/*
 * Runs admin login and a set of box settings actions, and reports every outcome to a caller's
 * Handler as an empty message whose what is a ResultCode ordinal. startMode records the mode and
 * then takes one of three paths: a session check, a password login, or the login dialog. Each path
 * that succeeds ends in continueAfterLogin, which dispatches on the recorded mode to a WLAN, guest
 * WLAN or AP flow. The AP flow checks a chain of four status flags, enables the AP and polls until
 * the first two flags are on, then enables data access and polls until the last two are on. One
 * shared instance holds the mode, the current dialog, the pending password, the two AP flags and
 * eight Disposables, and finishWithCode tears all of these down.
 */
package com.dorvovex.internetbox.controller.settings;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.dialog.ChoiceDialog;
import com.dorvovex.internetbox.dialog.LoginDialog;
import com.dorvovex.internetbox.http.responses.APFirstStatusResponse;
import com.dorvovex.internetbox.http.responses.APSecondStatusResponse;
import com.dorvovex.internetbox.http.responses.BooleanResponse;
import com.dorvovex.internetbox.http.responses.DataOnTheMovePairingResponse;
import com.dorvovex.internetbox.http.responses.InternetBoxDeviceLocalResponse;
import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.interfaces.SessionCheckListener;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.utils.AuthenticationResult;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.WLANUtils;
import app.ui.DialogFactory;
import app.ui.SessionInfo;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitException;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * One shared instance serves as listener for dialogs, the WLAN controller, session checks and WLAN
 * utility calls, so all of their callbacks land on the same state.
 */
@Deprecated
public class SettingsLauncher implements MaterialDialogListener, WLANController.OnWLANUpdateListener,
        SessionCheckListener, WLANUtils.WLANUtilsClientInterface {
    /**
     * Created once in the constructor with this launcher as its update listener, and kept for the
     * life of the shared instance.
     */
    private WLANController wlanController;

    @Override
    public WLANController getWlanController() {
        return wlanController;
    }

    /**
     * Enum containing the possible invocation modes of the launcher.
     */
    public enum Mode {
        // login only
        LOGIN,
        /**
         * This mode is excluded from the session check, so it always performs a fresh password
         * login or shows the login dialog.
         */
        LOGIN_AS_ADMIN,
        /**
         * On a failed or unauthorized login this mode shows no dialog and only sends ACTION_ERROR
         * or ACTION_FAILED.
         */
        LOGIN_AS_ADMIN_WITHOUT_DIALOG,
        // login for restore smartvoice user
        SMARTVOICE_USER_DISABLED,
        // launch the AP
        START_AP,
        // launch the guest WLAN
        LAUNCH_GUEST_WLAN,
        // toggle WLAN settings
        CHANGE_WLAN,
        // change and save wlan settings
        SAVE_WLAN_CONFIGURATION,
        // launch guest wlan toggle
        GUEST_WLAN_TOGGLE,
        // launch guest wlan timer setup
        GUEST_WLAN_TIMER,
        // show guest wlan password
        GUEST_WLAN_SHOW_PASSWORD
    }

    /**
     * The ordinal is used directly as Message.what, so reordering constants changes the codes that
     * receivers see; appending a new constant leaves existing codes unchanged.
     */
    public enum ResultCode {
        LOGIN_SUCCESS,
        ACTION_FAILED,
        ACTION_ERROR,
        ACTION_CANCEL,
        CHANGE_PASSWORD_CODE,
        AP_STARTED_CODE,
        AP_READY_CODE,
        AP_TIMEOUT_CODE,
        ACTIVATE_DEVICE_READY,
        ACTIVATE_DEVICE_TIMEOUT,
        GUEST_WLAN_UPDATE,
        WLAN_UPDATE,
        WLAN_SCHEDULER_UPDATE,
        WLAN_TOGGLE_STARTED,
        WLAN_TOGGLE_ON,
        WLAN_TOGGLE_OFF,
        SAVE_WLAN_CONFIGURATION,
        SMARTVOICE_USER_RESTORE;

        public boolean matchesMessage(Message msg) {
            return this.ordinal() == msg.what;
        }

        /**
         * Does a linear scan over the 18 constants; for example what 2 gives ACTION_ERROR, and any
         * what outside 0 to 17 gives null.
         */
        public static ResultCode fromMessage(Message msg) {
            for (ResultCode code : ResultCode.values()) {
                if (code.ordinal() == msg.what) {
                    return code;
                }
            }
            return null;
        }
    }


    /**
     * The four tags are attached to the dialogs this class opens; onDialogItemSelected and
     * onDialogClosed switch on them to tell the dialogs apart.
     */
    private static final String ENABLE_AP_TAG = "ENABLE_AP";

    private static final String ENABLE_GUEST_WLAN_TAG = "ENABLE_GUEST_WLAN";

    private static final String GUEST_WLAN_TOGGLE_DIALOG_TAG = "GUEST_WLAN_TOGGLE_DIALOG_TAG";
    private static final String DISABLE_WLAN_TAG = "DISABLE_WLAN";


    private InternetBoxApplication app;
    /**
     * Set by startMode and read later by continueAfterLogin and the login failure handlers, so it
     * selects the flow that runs once the login completes.
     */
    private Mode mode;
    /**
     * The single dialog this launcher owns; each new dialog dismisses this one before replacing
     * it.
     */
    private MaterialDialog dialog;
    /**
     * Receives every result; getInstance replaces it, so only the handler from the latest
     * getInstance call gets later messages.
     */
    private Handler handler;

    /**
     * Kept from loginWithPassword until the login response, so loginAdmin can store it with the
     * session; resetState and onSessionValid clear it.
     */
    private String password;

    /**
     * Together with apConnected, drives isApReady and the timeout of the progress dialog.
     */
    private boolean apEnabled;
    private boolean apConnected;

    /**
     * Each Disposable is checked with notEmitting before its request starts, so a second call
     * while the request is running starts nothing; finishWithCode disposes all eight.
     */
    private Disposable login;
    private Disposable getRecoveryPasswordStatus;
    private Disposable sessionCheckDisposable;
    private Disposable statusDisposable;
    private Disposable apPollDisposable;
    private Disposable enableAPDisposable;
    private Disposable dataAccessDisposable;
    private Disposable dataAccessPollDisposable;

    /**
     * Created lazily by getInstance and never reset here.
     */
    private static SettingsLauncher instance;

    private CheckDeviceActiveTask checkDeviceActiveTask = new CheckDeviceActiveTask();

    /**
     * The positive choice switches WLAN off through toggleWlan(false); the negative choice sends
     * ACTION_CANCEL and dismisses the dialog.
     */
    private ChoiceDialog.ChoiceDialogListener disableWlanListener = new ChoiceDialog.ChoiceDialogListener() {
        @Override
        public void onChoicePositive(MaterialDialog dialog) {
            toggleWlan(false);
        }

        @Override
        public void onChoiceNegative(MaterialDialog dialog) {
            cancel();
        }
    };

    /**
     * The positive choice starts the AP enable request and its polling; the negative choice
     * cancels.
     */
    private ChoiceDialog.ChoiceDialogListener enableApListener = new ChoiceDialog.ChoiceDialogListener() {
        @Override
        public void onChoicePositive(MaterialDialog dialog) {
            enableAp();
        }

        @Override
        public void onChoiceNegative(MaterialDialog dialog) {
            cancel();
        }
    };

    /**
     * Private, so getInstance is the only way to obtain the launcher.
     */
    private SettingsLauncher(Handler handler) {
        this.handler = handler;
        app = IBAppHolder.getApp();

        wlanController = new WLANController(this);
    }

    /**
     * The first call creates the instance; later calls only swap the handler and keep all other
     * state, including any requests still running.
     */
    public static SettingsLauncher getInstance(Handler handler) {
        if (instance == null) {
            instance = new SettingsLauncher(handler);
        } else {
            instance.handler = handler;
        }
        return instance;
    }

    /**
     * startMode - Starts the given mode. If a session check is needed, the session
     * is verified first; otherwise the stored admin password is used to log in,
     * or the login dialog is shown.
     *
     * @param m the mode to start
     */
    public void startMode(Mode m) {
        // A null mode is ignored, and no result is sent.
        if (m == null) return;

        mode = m;

        // The stored password is read before the branch but is used only on the path without a
        // session check.
        String password = app.getStoredPassword();

        // In the local network the device-local call decides whether the session is still usable.
        // Remotely, the session is refreshed and the mode then continues as after a login.
        if (isSessionCheckNeeded(m)) {
            // On the paired Wi-Fi the device-local request decides; if a previous check is still
            // running, nothing new starts.
            if (app.isPairedWifi()) {
                if (DisposableUtils.notEmitting(sessionCheckDisposable)) {
                    sessionCheckDisposable = NPClientRetrofitAPIHelper.getInternetBoxDeviceLocalIp()
                            .subscribe(this::onDeviceLocalResponse, this::onDeviceLocalError);
                }
            } else {
                // A completed authentication continues as after a login, and an error sends
                // ACTION_ERROR through logError.
                login = app.getSettingsController().authenticate()
                        .subscribe(() -> continueAfterLogin(),
                                this::logError);
            }
        } else {
            // A stored password gives a silent login; without one, the recovery status is fetched
            // first so the dialog knows whether to offer a forgot link.
            if (password != null) {
                // if password is there, log in with it
                loginWithPassword(password);
            } else {
                // otherwise, ask the user for a password
                checkPasswordRecoveryAndShowLogin();
            }
        }
    }

    /**
     * Non-null data continues the mode at once; null data hands over to app.checkSession through
     * onSessionValid.
     */
    private void onDeviceLocalResponse(InternetBoxDeviceLocalResponse response) throws Exception {
        if (response.getData() != null) {
            continueAfterLogin();
        } else {
            onSessionValid();
        }
    }

    /**
     * An unauthorized RetrofitException hands over to app.checkSession through onSessionValid; any
     * other error, including one that is not a RetrofitException, clears the admin session and
     * shows the expired notice.
     */
    private void onDeviceLocalError(Throwable throwable) throws Exception {
        Log.e(this, throwable);
        RetrofitException e = throwable instanceof RetrofitException ? (RetrofitException) throwable : null;
        if (e != null && e.isUnauthorized()) {
            onSessionValid();
        } else {
            onSessionExpired();
        }
    }

    /**
     * Sends ACTION_ERROR before logging, so the caller hears of the failure even if logging fails.
     */
    private void logError(Throwable throwable) throws Exception {
        sendResult(ResultCode.ACTION_ERROR);
        Log.e(this, "<ENCODED>WOdQJqbbGhKaIa5L8a3mRwcb63otDK9r3hRUtfN1nyV0X5Njik1ObGD4FgAsmY4H</ENCODED>", throwable.getMessage());
    }

    /**
     * Shown when the AP status check finds the AP not ready; its answer comes back through
     * enableApListener.
     */
    private void showEnableApDialog() {
        DialogUtils.showChoiceDialog(
                app.getString(R.string.enable_ap_dialog_title),
                app.getString(R.string.enable_ap_dialog_message),
                app.getString(R.string.enable_ap_dialog_positive_button_text),
                app.getString(R.string.dialog_negative_default),
                ENABLE_AP_TAG,
                enableApListener
        );
    }

    /**
     * True only if a session exists (an admin login, or supported unauthorized access with a local
     * session) and the mode is not one of the five that need a fresh login. Example:
     * LAUNCH_GUEST_WLAN while logged in gives true, while START_AP always gives false.
     */
    private boolean isSessionCheckNeeded(Mode m) {
        return ((app.isLoggedIn() ||
                (app.isUnauthorizedAccessSupported() && app.getLocalSession() != null)) &&
                !m.equals(Mode.LOGIN_AS_ADMIN) &&
                !m.equals(Mode.LOGIN_AS_ADMIN_WITHOUT_DIALOG) &&
                !m.equals(Mode.SMARTVOICE_USER_DISABLED) &&
                !m.equals(Mode.SAVE_WLAN_CONFIGURATION) &&
                !m.equals(Mode.START_AP));
    }

    /**
     * The end point of the AP flow and its failures: it disposes first so that no poll can send a
     * later result, dismisses the owned dialog, resets the paused and preview flags, and then
     * sends the code.
     */
    private void finishWithCode(int code) {
        DisposableUtils.dispose(
                login,
                getRecoveryPasswordStatus,
                sessionCheckDisposable,
                statusDisposable,
                apPollDisposable,
                enableAPDisposable,
                dataAccessDisposable,
                dataAccessPollDisposable
        );
        DialogUtils.dismissDialog(dialog);

        setApState(false);
        setPreviewState(false);
        handler.sendEmptyMessage(code);
    }

    /**
     * The owned dialog is dismissed first, so no stale dialog stays open while the status request
     * runs.
     */
    private void checkPasswordRecoveryAndShowLogin() {
        DialogUtils.dismissDialog(dialog);
        if (DisposableUtils.notEmitting(getRecoveryPasswordStatus)) {
            getRecoveryPasswordStatus = NPClientRetrofitAPIHelper.getRecoveryPasswordStatus()
                    .subscribe(new RetrofitResponseListener<NPPasswordRecoveryStatusResponse>() {
                        @Override
                        public void onSuccess(NPPasswordRecoveryStatusResponse response) {
                            // show the login dialog!
                            Activity currentActivity = AppHolder.getCurrentActivity();
                            // If no activity is in the foreground or it is finishing, no dialog is
                            // shown and no result is sent.
                            if (currentActivity != null && !currentActivity.isFinishing()) {
                                boolean forgotLink = response.isPasswordRecoveryEnabled();
                                showLoginDialog(forgotLink);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed status request is handled like an expired session: the
                            // session is cleared and the notice is shown.
                            logAndShowError("checkPasswordRecoveryAndShowLoginDialog", e);
                        }
                    });
        }
    }

    /**
     * The forgot link is shown only when recovery is enabled; the user's choices come back through
     * SettingsLoginDialogListener.
     */
    public void showLoginDialog(boolean forgotLink) {
        DialogUtils.dismissDialog(dialog);
        dialog = DialogUtils.showLoginDialog(forgotLink, new SettingsLoginDialogListener());
    }

    private void showProgressDialog() {
        // No progress is shown when both AP stages are already done.
        if (isApReady()) {
            return;
        }

        // Each stage that is not done yet adds its poll window. Example: neither done gives 150000
        // + 60000 = 210000 ms; only apEnabled gives 60000 ms.
        long timeout = (apEnabled ? 0 : 150000) + (apConnected ? 0 : 60000);

        DialogUtils.dismissDialog(dialog);
        dialog = DialogUtils.showTimedProgressDialog(timeout);
    }

    @Override
    public void onDialogItemSelected(MaterialDialog dialog, int position) {
        String tag = (String) dialog.getTag();
        // Only the two guest WLAN tags are handled, and other tags fall through with no effect.
        switch (tag) {
            case GUEST_WLAN_TOGGLE_DIALOG_TAG:
            case ENABLE_GUEST_WLAN_TAG:
                // The selected list position is passed on as the guest timer index.
                onGuestSettingChanged(true, position);
                break;
        }
    }

    @Override
    public void onDialogClosed(MaterialDialog dialog) {
        String tag = (String) dialog.getTag();
        switch (tag) {
            // Closing the toggle dialog reports a cancel, while closing the ENABLE_GUEST_WLAN
            // dialog sends nothing.
            case GUEST_WLAN_TOGGLE_DIALOG_TAG:
                sendResult(ResultCode.ACTION_CANCEL);
                break;
        }
    }

    @Override
    public void onGuestSettingChanged(boolean changed, int mode) {
        this.wlanController.setGuestEnabled(changed, mode);
        sendWlanAnalytics(mode, changed);
    }

    /**
     * Builds the analytics path from levels. When switching on: a WLAN-mode level if the current
     * timer index is 0, otherwise an "other" level, then a level for the chosen timer (0 is 6h, 1
     * is 24h, 2 is none; other values add no timer level). When switching off, only a "not
     * checked" level is added.
     */
    private void sendWlanAnalytics(int mode, boolean changed) {
        AnalyticsAction action = new AnalyticsAction(R.string.tracking_send_wlan_analytics_initial_path);
        if (changed) {
            // switch guest wlan on
            if (getWlanMode() == 0) {
                action.addLevel(R.string.tracking_send_wlan_analytics_path_wlan_mode);
            } else {
                action.addLevel(R.string.tracking_send_wlan_analytics_path_other);
            }

            // level for the selected timer option
            switch (mode) {
                case 0:
                    action.addLevel(R.string.tracking_guest_wlan_timer_6h);
                    break;
                case 1:
                    action.addLevel(R.string.tracking_guest_wlan_timer_24h);
                    break;
                case 2:
                    action.addLevel(R.string.tracking_guest_wlan_timer_none);
                    break;
            }
        } else {
            // disable wlan.
            action.addLevel(R.string.tracking_send_wlan_analytics_path_not_checked);
        }
        action.send();
    }

    /**
     * Every failure logged here ends in the session-expired path, which clears the admin session.
     */
    private void logAndShowError(String method, Throwable throwable) {
        Log.e(this, method, throwable);
        onSessionExpired();
    }

    /**
     * The session is cleared before the notice is shown, so a later startMode finds no session and
     * goes through a login again.
     */
    @Override
    public void onSessionExpired() {
        resetState();
        DialogFactory.showNoticeDialog(
                app.getString(R.string.session_expired_show_titled_message_with_callback),
                app.getString(R.string.session_expired_title),
                SettingsLauncher::dismissDialog, null);
    }

    /**
     * Used as the notice's callback, so the notice dismisses itself.
     */
    private static void dismissDialog(MaterialDialog dialog) {
        DialogUtils.dismissDialog(dialog);
    }

    private void resetState() {
        password = null;
        app.clearAdminSession();
    }

    /**
     * The pending password is dropped, and app.checkSession calls back into this launcher as its
     * SessionCheckListener.
     */
    @Override
    public void onSessionValid() {
        password = null;

        app.checkSession(this);
    }

    /**
     * The password is stored even when a login is already running, but no second request is
     * started then; the user name is always "admin".
     */
    private void loginWithPassword(String password) {
        this.password = password;
        if (DisposableUtils.notEmitting(login)) {
            login = NPClientRetrofitAPIHelper.login("admin", password).subscribe(new LoginResponseListener());
        }
    }

    public void continueAfterLogin() {
        // Each of the 11 modes has a case: the three login modes, the smart voice mode and the
        // save mode only report a code, while the others run their flow.
        switch (mode) {
            case LOGIN:
            case LOGIN_AS_ADMIN:
            case LOGIN_AS_ADMIN_WITHOUT_DIALOG:
                sendResult(ResultCode.LOGIN_SUCCESS);
                break;
            case SMARTVOICE_USER_DISABLED:
                sendResult(ResultCode.SMARTVOICE_USER_RESTORE);
                break;
            case SAVE_WLAN_CONFIGURATION:
                sendResult(ResultCode.SAVE_WLAN_CONFIGURATION);
                break;
            case LAUNCH_GUEST_WLAN:
                launchGuestWlan();
                break;
            case GUEST_WLAN_TOGGLE:
                toggleGuestWlan();
                break;
            case GUEST_WLAN_TIMER:
                showGuestWlanTimer();
                break;
            case GUEST_WLAN_SHOW_PASSWORD:
                showGuestWlanPassword();
                break;
            case CHANGE_WLAN:
                changeWlan();
                break;
            case START_AP:
                startAp();
                break;
        }
    }

    /**
     * If guest WLAN is on, it is switched off with index 0; otherwise a selection dialog opens at
     * index 0, and the user's pick returns through onDialogItemSelected.
     */
    private void toggleGuestWlan() {
        if (isWlanEnabled(WLANEventType.GUEST)) {
            onGuestSettingChanged(false, 0);
        } else {
            WLANUtils.showWlanSelectionDialog(SettingsLauncher.this, 0, true, GUEST_WLAN_TOGGLE_DIALOG_TAG);
        }
    }

    /**
     * Does nothing and sends nothing while guest WLAN is off; otherwise the dialog opens at the
     * current timer index.
     */
    private void showGuestWlanTimer() {
        if (isWlanEnabled(WLANEventType.GUEST)) {
            WLANUtils.showWlanSelectionDialog(SettingsLauncher.this, getWlanMode(), true, GUEST_WLAN_TOGGLE_DIALOG_TAG);
        }
    }

    /**
     * Guest details must be loaded before connecting; on failure, an expired session maps to
     * ACTION_ERROR and any other failure maps to ACTION_FAILED.
     */
    private void showGuestWlanPassword() {
        addWlanListener(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                WLANUtils.connectToGuestWlan(SettingsLauncher.this);
            }

            @Override
            public void handleFailure(boolean sessionExpired) {
                sendResult(sessionExpired ? ResultCode.ACTION_ERROR : ResultCode.ACTION_FAILED);
            }
        });
    }

    /**
     * After guest details load, onGuestWlanConfirmed picks the dialog; on failure the dialogs are
     * only hidden and no result is sent.
     */
    private void launchGuestWlan() {
        addWlanListener(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                onGuestWlanConfirmed();
            }

            @Override
            public void handleFailure(boolean sessionExpired) {
                onGuestWlanFailed();
            }
        });
    }

    private void changeWlan() {
        // Passes the desired state, the opposite of the current one. Example: WLAN on gives false,
        // which asks to switch it off.
        handleLoginRequest(!isWlanEnabled(WLANEventType.WLAN), wlanController.isCombined());
    }

    /**
     * Switching on always goes straight to toggleWlan. Switching off goes straight only when
     * updateInternetProviderState returns true; otherwise a confirm dialog is shown, and its
     * positive choice calls toggleWlan(false).
     */
    public void handleLoginRequest(boolean pastState, boolean combined) {
        wlanController.setCombined(combined);
        if (pastState || IBAppHolder.getApp().updateInternetProviderState()) {
            toggleWlan(pastState);
        } else {
            DialogUtils.showChoiceDialog(null,
                    app.getString(R.string.login_request_message_other) + "\n" + app.getString(R.string.login_request_message_n),
                    app.getString(R.string.login_request_positive_button_text),
                    app.getString(R.string.dialog_negative_default),
                    DISABLE_WLAN_TAG, disableWlanListener);
        }
    }

    public boolean isWlanEnabled(WLANEventType type) {
        return wlanController.isOn(type);
    }


    /**
     * Unlike finishWithCode, this leaves running requests and the app flags untouched.
     */
    private void cancel() {
        sendResult(ResultCode.ACTION_CANCEL);
        DialogUtils.dismissDialog(dialog);
    }

    @Override
    public void sendResult(ResultCode result) {
        handler.sendEmptyMessage(result.ordinal());
    }

    /**
     * Set to true when the AP is enabled and back to false in finishWithCode.
     */
    private void setPreviewState(boolean state) {
        app.setMovedToPreview(state);
    }

    private void setApState(boolean state) {
        app.setActivityPaused(state);
    }

    /**
     * Each enable/disable pair starts or stops the controller's polling for one event type.
     */
    public void enableGuestWlan() {
        wlanController.startPolling(WLANEventType.GUEST);
    }

    public void disableGuestWlan() {
        wlanController.stopPolling(WLANEventType.GUEST);
    }

    public void enableWlan() {
        wlanController.startPolling(WLANEventType.WLAN);
    }

    public void disableWlan() {
        wlanController.stopPolling(WLANEventType.WLAN);
    }

    public void enableScheduler() {
        wlanController.startPolling(WLANEventType.SCHEDULER);
    }

    public void disableScheduler() {
        wlanController.stopPolling(WLANEventType.SCHEDULER);
    }

    /**
     * The listener hears whether the guest details loaded.
     */
    public void addWlanListener(InternetBoxResponseListener listener) {
        wlanController.loadGuestDetails(listener);
    }

    /**
     * Returns the guest timer index, which also serves as the preselected position in the
     * selection dialogs.
     */
    public int getWlanMode() {
        return wlanController.getGuestTimerIndex();
    }

    public long getGuestWlanTimer() {
        return wlanController.getGuestRemainingTime();
    }

    /**
     * All dialogs are hidden first. If guest WLAN is on, its dialog is shown; if it is off, a
     * selection dialog tagged ENABLE_GUEST_WLAN opens, and picking an entry enables it.
     */
    public void onGuestWlanConfirmed() {
        hideDialogs();

        if (isWlanEnabled(WLANEventType.GUEST)) {
            WLANUtils.showGuestWlanDialog(this);
        } else {
            WLANUtils.showWlanSelectionDialog(this, getWlanMode(), true, ENABLE_GUEST_WLAN_TAG);
        }
    }

    public void onGuestWlanFailed() {
        hideDialogs();
    }

    /**
     * The app's current dialog is dismissed only while an activity is in the foreground.
     */
    private void hideDialogs() {
        DialogUtils.dismissDialog(dialog);

        if (AppHolder.getCurrentActivity() != null) {
            DialogUtils.dismissCurrentDialog();
        }
    }

    @Override
    public void onGuestStateChanged(boolean enabled) {
        // The caller is told before WLANUtils reacts to the new state.
        sendResult(ResultCode.GUEST_WLAN_UPDATE);
        WLANUtils.disableGuestWlan(enabled, this);
    }

    @Override
    public void onGuestTimerError() {
        hideDialogs();
    }

    /**
     * ----------------------
     * ACTIVE PREVIEW
     * ----------------------
     */

    private void startAp() {
        // Four status queries run in a chain, and each runs only if the flag before it came back
        // on. Example: if the first flag is off, the rest are skipped and all four stay false, so
        // the enable dialog is shown. The work runs on the computation scheduler and the result is
        // delivered on the main thread.
        if (DisposableUtils.notEmitting(statusDisposable)) {
            statusDisposable = Single.just(new APStatus())
                    .flatMap(this::queryFirstStatus)
                    .flatMap(this::querySecondStatus)
                    .flatMap(this::queryBooleanStatus)
                    .flatMap(this::queryPairingStatus)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onApStatusChecked, this::onApCheckError);
        }
    }

    private void onApStatusChecked(APStatus status) throws Exception {
        // Stores both stages so that showProgressDialog and isApReady use the result of this
        // check.
        apEnabled = status.isFirstStageReady();
        apConnected = status.isSecondStageReady();
        Log.d(this, "<ENCODED>5JJez67iQaLORGEFx4C8XvQNXWxs3fIEL1b3JfbHyGKkOnD5RhiBYiO4mylHKgJR</ENCODED>" + apEnabled
                + "<ENCODED>LVIcWneWmDpjvuty2suqWiIBfaZJfy6GK03/poZRK2g=</ENCODED>" + apConnected);
        // When both stages are ready, AP_READY_CODE is sent without finishWithCode, because
        // nothing was started that needs tearing down.
        if (isApReady()) {
            Log.d(this, "<ENCODED>TCmu9za+t32G0jeMJRZuwdGkH5eV8vJLkDomZaqn0HE=</ENCODED>");
            sendResult(ResultCode.AP_READY_CODE);
        } else {
            // we first enable active preview
            showEnableApDialog();
        }
    }

    /**
     * ACTION_ERROR is sent first, and then the admin session is cleared and the notice is shown.
     */
    private void onApCheckError(Throwable throwable) throws Exception {
        Log.e(this, "checkCentralStorageMode internetBoxNotFound exception", throwable);
        sendResult(ResultCode.ACTION_ERROR);
        onSessionExpired();
    }

    private Single<APStatus> queryFirstStatus(APStatus status) {
        // doOnSuccess writes the flag into the shared holder, and map passes that same holder on,
        // so one mutable APStatus flows through the whole chain.
        return NPClientRetrofitAPIHelper.getFirstApStatus()
                .doOnSuccess(r -> applyFirstStatus(status, r))
                .map(r -> mapFirstStatus(status, r));
    }

    private static void applyFirstStatus(APStatus status, APFirstStatusResponse response) throws Exception {
        status.firstOn = response.isOn();
    }

    /**
     * The response is ignored; only the holder is returned.
     */
    private static APStatus mapFirstStatus(APStatus status, APFirstStatusResponse response) throws Exception {
        return status;
    }

    private Single<APStatus> querySecondStatus(APStatus status) {
        // Skipped unless the first flag is on, and the holder passes on unchanged.
        if (status.firstOn) {
            return NPClientRetrofitAPIHelper.getSecondApStatus()
                    .doOnSuccess(r -> applySecondStatus(status, r))
                    .map(r -> mapSecondStatus(status, r));
        } else {
            return Single.just(status);
        }
    }

    private static void applySecondStatus(APStatus status, APSecondStatusResponse response) throws Exception {
        status.secondOn = response.isOn();
    }

    private static APStatus mapSecondStatus(APStatus status, APSecondStatusResponse response) throws Exception {
        return status;
    }

    private Single<APStatus> queryBooleanStatus(APStatus status) {
        // Runs only after the second flag is on; otherwise thirdOn stays false.
        if (status.secondOn) {
            return NPClientRetrofitAPIHelper.isDataOnTheMoveEnabled()
                    .doOnSuccess(r -> applyBooleanStatus(status, r))
                    .map(r -> mapBooleanStatus(status, r));
        } else {
            return Single.just(status);
        }
    }

    private static void applyBooleanStatus(APStatus status, BooleanResponse response) throws Exception {
        status.thirdOn = response.isOn();
    }

    private static APStatus mapBooleanStatus(APStatus status, BooleanResponse response) throws Exception {
        return status;
    }

    private Single<APStatus> queryPairingStatus(APStatus status) {
        // Runs only after the third flag is on, so fourthOn can be true only if the three before
        // it were.
        if (status.thirdOn) {
            return NPClientRetrofitAPIHelper.getDataOnTheMovePairing()
                    .doOnSuccess(r -> applyPairingStatus(status, r))
                    .map(response -> mapPairingStatus(status, response));
        } else {
            return Single.just(status);
        }
    }

    private static void applyPairingStatus(APStatus status, DataOnTheMovePairingResponse response) throws Exception {
        status.fourthOn = response.isOn();
    }

    private static APStatus mapPairingStatus(APStatus status, DataOnTheMovePairingResponse response) throws Exception {
        return status;
    }


    /**
     * Polling for active Preview
     */
    private void enableAp() {
        // Guarded against a second enable request while one is running.
        if (DisposableUtils.notEmitting(enableAPDisposable)) {
            enableAPDisposable = NPClientRetrofitAPIHelper.toggleAp(true)
                    .doOnSubscribe(this::onApEnabling)
                    .subscribe(this::onApEnabled, this::onEnableApError);
        }
    }

    /**
     * Runs at subscription, before the response, so the flags are set and the progress dialog is
     * visible while the request is pending.
     */
    private void onApEnabling(Disposable disposable) throws Exception {
        setPreviewState(true);
        setApState(true);
        showProgressDialog();
    }

    /**
     * The response content is not checked; any success starts the polling.
     */
    private void onApEnabled(BaseResponse response) throws Exception {
        pollApStatus();
    }

    private void onEnableApError(Throwable throwable) throws Exception {
        // Tears down and sends ACTION_ERROR before the notice is shown.
        finishWithCode(ResultCode.ACTION_ERROR.ordinal());
        logAndShowError("startAPDisposable", throwable);
    }

    private void pollApStatus() {
        if (DisposableUtils.notEmitting(apPollDisposable)) {
            // Ticks every 5 s on the computation scheduler and is handled on the main thread;
            // timeout sends onApPollFailure only if 150 s pass without a tick.
            apPollDisposable = Observable.interval(5000, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .timeout(150000, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::checkApStatusTick, this::onApPollFailure);
        }
    }

    private void checkApStatusTick(Long tick) throws Exception {
        // Shares statusDisposable with the other checks, so a tick that arrives while the previous
        // check is running is skipped; only the first two queries run.
        if (DisposableUtils.notEmitting(statusDisposable)) {
            statusDisposable = Single.just(new APStatus())
                    .flatMap(this::queryFirstStatus)
                    .flatMap(this::querySecondStatus)
                    .subscribe(this::onApPollResult, this::onApPollError);
        }
    }

    private void onApPollResult(APStatus status) throws Exception {
        // Once both early flags are on, the AP poll and its enable request are disposed and the
        // data access stage starts; until then, ticks keep polling.
        if (status.isFirstStageReady()) {
            DisposableUtils.dispose(apPollDisposable, enableAPDisposable);
            apEnabled = true;
            startDataAccess();
        }
    }

    private void onApPollError(Throwable throwable) throws Exception {
        // 404 and 504 leave the poll running so that the next tick tries again; any other error
        // tears everything down.
        RetrofitException e = (RetrofitException) throwable;
        if (!e.isNotFound() && !e.isGatewayTimeout()) {
            DisposableUtils.dispose(apPollDisposable, enableAPDisposable);
            finishWithCode(ResultCode.ACTION_ERROR.ordinal());
            logAndShowError("ckeckAPDisposable", throwable);
        }
    }

    private void onApPollFailure(Throwable throwable) throws Exception {
        // Reached from the timeout or a stream error, and ends the flow like an AP poll error.
        finishWithCode(ResultCode.ACTION_ERROR.ordinal());
        logAndShowError("ckeckAPDisposable", throwable);
    }

    /**
     * data access related polling
     */
    private void startDataAccess() {
        // Guarded like enableAp; a success begins polling for the last two flags.
        if (DisposableUtils.notEmitting(dataAccessDisposable)) {
            dataAccessDisposable = NPClientRetrofitAPIHelper.toggleDataOnTheMove(true)
                    .subscribe(this::onDataAccessStarted, this::onDataAccessError);
        }
    }

    private void onDataAccessStarted(BaseResponse response) throws Exception {
        pollDataAccessStatus();
    }

    private void onDataAccessError(Throwable throwable) throws Exception {
        finishWithCode(ResultCode.ACTION_ERROR.ordinal());
        logAndShowError("startDataAccessDisposable", throwable);
    }

    private void pollDataAccessStatus() {
        if (DisposableUtils.notEmitting(dataAccessPollDisposable)) {
            // Ticks every 3 s, and the 60 s timeout matches the share the progress dialog reserves
            // for this stage.
            dataAccessPollDisposable = Observable.interval(3000, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .timeout(60000, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::checkDataAccessTick, this::onDataAccessPollFatal);
        }
    }

    private void checkDataAccessTick(Long tick) throws Exception {
        if (DisposableUtils.notEmitting(statusDisposable)) {
            // secondOn is forced true so that queryBooleanStatus runs; the first two queries are
            // skipped because that stage already passed.
            statusDisposable = Single.just(new APStatus())
                    .doOnSuccess(status -> status.secondOn = true)
                    .flatMap(this::queryBooleanStatus)
                    .flatMap(this::queryPairingStatus)
                    .subscribe(this::onDataAccessPollResult, this::onDataAccessPollError);
        }
    }

    private void onDataAccessPollResult(APStatus status) throws Exception {
        // Until both late flags are on, polling continues. Once they are on, AP_STARTED_CODE is
        // sent, and then either the busy-device check runs or the flow finishes with
        // AP_READY_CODE.
        if (status.isSecondStageReady()) {
            apConnected = true;
            DisposableUtils.dispose(dataAccessPollDisposable, dataAccessDisposable);
            if (isApReady()) {
                handler.sendEmptyMessage(ResultCode.AP_STARTED_CODE.ordinal());
                if (app.isDeviceBusy()) {
                    checkDeviceActiveTask.resetAndRun();
                } else {
                    finishWithCode(ResultCode.AP_READY_CODE.ordinal());
                }
            } else {
                // This branch keeps the AP flags and running requests and only reports
                // AP_TIMEOUT_CODE.
                DialogUtils.dismissDialog(dialog);
                handler.sendEmptyMessage(ResultCode.AP_TIMEOUT_CODE.ordinal());
            }
        }
    }

    private void onDataAccessPollError(Throwable throwable) throws Exception {
        RetrofitException e = (RetrofitException) throwable;
        // As in the AP poll, 404 and 504 are retried on the next tick.
        if (!e.isNotFound() && !e.isGatewayTimeout()) {
            DisposableUtils.dispose(dataAccessPollDisposable, dataAccessDisposable);
            finishWithCode(ResultCode.ACTION_ERROR.ordinal());
            logAndShowError("ckeckAPDisposable", throwable);
        }
    }

    private void onDataAccessPollFatal(Throwable throwable) throws Exception {
        finishWithCode(ResultCode.ACTION_ERROR.ordinal());
        logAndShowError("ckeckAPDisposable", throwable);
    }

    public boolean isApReady() {
        // True only after both polling stages have succeeded, or after a status check found all
        // four flags on.
        return apEnabled && apConnected;
    }

    private void toggleWlan(boolean started) {
        // Turning on first sends WLAN_TOGGLE_STARTED; the final ON or OFF arrives later through
        // onWlanStateChanged.
        sendResult(started ? ResultCode.WLAN_TOGGLE_STARTED : ResultCode.WLAN_TOGGLE_OFF);
        wlanController.setWlanEnabled(started);
    }

    @Override
    public void onWlanStateChanged(boolean enabled) {
        sendResult(enabled ? ResultCode.WLAN_TOGGLE_ON : ResultCode.WLAN_TOGGLE_OFF);
    }

    @Override
    public void onWlanError() {
        sendResult(ResultCode.ACTION_ERROR);
    }

    @Override
    public void onSessionError() {
        checkPasswordRecoveryAndShowLogin();
    }

    private void onLoginFailed() {
        // ACTION_ERROR is always sent; the silent admin mode skips the expired notice.
        sendResult(ResultCode.ACTION_ERROR);
        if (!Mode.LOGIN_AS_ADMIN_WITHOUT_DIALOG.equals(mode)) {
            onSessionExpired();
        }
    }

    private void onLoginUnauthorized() {
        // Here we will show a dialog to retry log-in
        resetState();
        if (!Mode.LOGIN_AS_ADMIN_WITHOUT_DIALOG.equals(mode)) {
            DialogUtils.showDualActionWarningDialog(
                    this::onRetryClick,
                    this::onCancelClick
            );
        } else {
            sendResult(ResultCode.ACTION_FAILED);
        }
    }

    private void onRetryClick(View view) {
        checkPasswordRecoveryAndShowLogin();
    }

    private void onCancelClick(View view) {
        sendResult(ResultCode.ACTION_CANCEL);
    }

    /**
     * One holder is created per check and filled in order. The first stage needs the first two
     * flags and the second stage needs the last two.
     */
    class APStatus {
        private boolean firstOn;
        private boolean secondOn;
        private boolean thirdOn;
        private boolean fourthOn;

        public boolean isFirstStageReady() {
            return firstOn && secondOn;
        }

        public boolean isSecondStageReady() {
            return thirdOn && fourthOn;
        }
    }

    /**
     * Login sends the entered password through the normal login path, while change password and
     * cancel only report a code.
     */
    private class SettingsLoginDialogListener implements LoginDialog.OnLoginListener {

        @Override
        public void onLogin(LoginDialog dialog) {
            loginWithPassword(dialog.getPassword());
        }

        @Override
        public void onChangePassword(LoginDialog dialog) {
            sendResult(ResultCode.CHANGE_PASSWORD_CODE);
        }

        @Override
        public void onLoginCancelled(LoginDialog dialog) {
            sendResult(ResultCode.ACTION_CANCEL);
        }
    }

    private class LoginResponseListener extends RetrofitResponseListener<Response<LoginResponse>> {

        public LoginResponseListener() {
            super(null);
        }

        @Override
        public void onSuccess(Response<LoginResponse> response) {
            // A 200 with a valid authentication result logs the admin in with this password and
            // continues the mode. A 401 triggers the retry flow. A 200 with an invalid result, or
            // any other status, counts as a failed login.
            if (response.code() == HttpStatus.OK.code()) {
                AuthenticationResult authenticationResult = AuthenticationResult.fromResponse(response);
                if (authenticationResult != null && authenticationResult.isValid()) {
                    // everything went OK
                    app.loginAdmin(new SessionInfo(authenticationResult.contextId, authenticationResult.sessionId, authenticationResult.sessionPath, authenticationResult.httpCode), password);
                    continueAfterLogin();
                    return;
                }
            } else if (response.code() == HttpStatus.UNAUTHORIZED.code()) {
                onLoginUnauthorized();
                return;
            }
            onLoginFailed();
        }

        @Override
        public void onError(Throwable error) {
            // 404 and non-Retrofit errors count as a failed login, and 401 triggers the retry
            // flow; any other RetrofitException only sends ACTION_ERROR, without a dialog or a
            // session reset.
            if (error instanceof RetrofitException) {
                RetrofitException e = (RetrofitException) error;
                if (e.isNotFound()) {
                    onLoginFailed();
                } else if (e.isUnauthorized()) {
                    onLoginUnauthorized();
                } else {
                    sendResult(ResultCode.ACTION_ERROR);
                }
            } else {
                onLoginFailed();
            }
        }
    }

    /**
     * Runs on the UI while the device is busy after the AP is ready, and ends the flow with ready
     * or timeout.
     */
    class CheckDeviceActiveTask extends KillableRunnableOnUI {
        private Date lastResetTime;

        CheckDeviceActiveTask() {
            super(1000);
        }

        @Override
        public void resetAndRun(long delay) {
            super.resetAndRun(delay);
            // Marks the start of the two-minute window that doWork measures.
            lastResetTime = new Date();
        }

        @Override
        protected void doWork() {
            if (app.getPairNASController().isNasReady()) {
                finishWithCode(ResultCode.ACTIVATE_DEVICE_READY.ordinal());
            } else {
                // Repeats while less than 1000 * 60 * 2 = 120000 ms have passed since the reset.
                // Example: 90 s repeats, while 130 s finishes with ACTIVATE_DEVICE_TIMEOUT.
                if (new Date().getTime() - lastResetTime.getTime() < 1000 * 60 * 2) {
                    repeat();
                } else {
                    finishWithCode(ResultCode.ACTIVATE_DEVICE_TIMEOUT.ordinal());
                }
            }
        }
    }
}
