/*
 * Coordinates WLAN, guest WLAN and access-point actions for the UI and reports outcomes by posting
 * ResultCode ordinals to a Handler. processAction records the requested ActionType and checks or
 * establishes a session. dispatchAction then routes to guest WLAN, WLAN toggle or AP start logic,
 * most of which delegates state and polling to WlanStateManager. Starting the AP runs a chain:
 * switch the AP on, poll both AP statuses, enable data on the move, poll its pairing, then wait
 * for the device server. Each request in flight lives in a Disposable field guarded by
 * DisposableUtils.notEmitting, and resetAndNotify disposes all of them before reporting.
 */
package app.wlan.control;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.LoginDialog;
import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.dorvovex.internetbox.model.WLANEventType;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import app.callbacks.ItemCallback;
import app.dialogs.ConfirmationDialog;
import app.ui.callback.ConnectCallbacks;
import app.ui.callback.LoadingCallbacks;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.ui.SessionInfo;
import app.ui.WlanUtils;
import app.api.InternetBoxApi;
import app.json.ApiException;
import app.json.ErrorConsumer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * All mutable state lives in public fields: the current dialog, the two AP readiness flags, the
 * pending action and one Disposable per request kind. One shared instance is normally obtained
 * through getInstance.
 */
@Deprecated
public class WlanPresenter implements ItemCallback, WlanStateManager.WlanCallback, LoadingCallbacks, WlanUtils.WlanHolder {

    /**
     * The constants' ordinals are the Handler message codes sent by onEvent and resetAndNotify, so
     * reordering or inserting constants changes the codes the receiver sees.
     */
    public enum ResultCode {
        LOGIN_SUCCESS,
        ACTION_FAILED,
        ACTION_ERROR,
        ACTION_CANCEL,
        CHANGE_PASSWORD_CODE,
        AP_STARTED_CODE,
        AP_READY_CODE,
        AP_TIMEOUT_CODE, ACTIVATE_DEVICE_READY, ACTIVATE_DEVICE_TIMEOUT, GUEST_WLAN_UPDATE, WLAN_UPDATE, WLAN_SCHEDULER_UPDATE, WLAN_TOGGLE_STARTED, WLAN_TOGGLE_ON, WLAN_TOGGLE_OFF, SAVE_WLAN_CONFIGURATION,SMARTVOICE_USER_RESTORE;

        public boolean matchesMessage(Message msg) {
            return ordinal() == msg.what;
        }

        /**
         * Scans every constant for an ordinal equal to msg.what and returns null when msg.what is
         * outside 0..ordinal count - 1.
         */
        public static ResultCode fromMessage(Message msg) {
            for (ResultCode code : ResultCode.values()) {
                if (code.matchesMessage(msg)) {
                    return code;
                }
            }

            return null;
        }
    }

    public enum ActionType {
        LOGIN,
        LOGIN_AS_ADMIN,
        LOGIN_AS_ADMIN_WITHOUT_DIALOG,
        SMARTVOICE_USER_DISABLED,
        START_AP,
        LAUNCH_GUEST_WLAN,
        CHANGE_WLAN,
        SAVE_WLAN_CONFIGURATION,
        GUEST_WLAN_TOGGLE,
        GUEST_WLAN_TIMER,
        GUEST_WLAN_SHOW_PASSWORD;

    }

    /**
     * Polls once per run whether the device server is up, starting from the moment
     * resetAndRun(long) is called. It ends in ACTIVATE_DEVICE_READY, or in ACTIVATE_DEVICE_TIMEOUT
     * once 120000 ms (two minutes) have passed without the server running.
     */
    class ActivationTimer extends KillableRunnableOnUI {

        public Date startTime;

        public ActivationTimer() {
            super(1000);
        }

        @Override
        public void doWork() {
            if (application.getDeviceController().isServerRunning()) {
                resetAndNotify(ResultCode.ACTIVATE_DEVICE_READY.ordinal());
            } else {
                final Date currentTime = new Date();
                // Example: 119000 ms elapsed repeats the check, while 120000 ms or more gives up.
                // startTime must already be set for this subtraction.
                if (currentTime.getTime() - startTime.getTime() < 120000L) {
                    repeat();
                } else {
                    resetAndNotify(ResultCode.ACTIVATE_DEVICE_TIMEOUT.ordinal());
                }
            }
        }

        @Override
        public void resetAndRun(long delay) {
            super.resetAndRun(delay);
            // startTime is stamped after the base reset, so the two-minute window counts from this
            // call.
            startTime = new Date();
        }

    }

    public WlanPresenter(Handler handler) {
        this.handler = handler;
        this.application = AppAccessor.getApp();
        wlanController = new WlanStateManager(this);
    }

    /**
     * A lazy singleton with no synchronization. A later call with a different Handler redirects
     * all future messages from the existing instance to that Handler, and its state is kept.
     */
    public static WlanPresenter getInstance(Handler handler) {
        if (instance == null) {
            instance = new WlanPresenter(handler);
        } else {
            instance.handler = handler;
        }
        return instance;
    }

    /**
     * Stores the action and then takes one of three routes. If isLoginRequired is true and a
     * session exists, the device local IP is fetched, and a non-null result dispatches the action
     * while a null result or an unauthorized error asks for login. If isLoginRequired is true and
     * no session exists, authorization is awaited and this method runs again. If isLoginRequired
     * is false, the stored password is used for an admin login, or the password recovery status is
     * fetched when none is stored. A null action does nothing.
     */
    public void processAction(ActionType loginType) {
        if (loginType != null) {
            this.loginType = loginType;
            String newPassword = application.getStoredPassword();
            if (isLoginRequired(loginType)) {
                if (application.isAnyAuthorized()) {
                    // Skips the IP check while a previous one is still emitting, so repeated taps
                    // do not start parallel requests.
                    if (DisposableUtils.notEmitting(loginStatusDisposable)) {
                        loginStatusDisposable = InternetBoxApi.getInternetBoxDeviceLocalIp()
                                .subscribe(response -> {
                                    if (response.getData() != null) {
                                        dispatchAction();
                                    } else {
                                        onRequireLogin();
                                    }
                                }, error -> {
                                    Log.e(this, error);
                                    if (error instanceof ApiException && ((ApiException) error).isUnauthorized()) {
                                        onRequireLogin();
                                    } else {
                                        onLoginFailed();
                                    }
                                });
                    }
                } else {
                    // Re-entering processAction after ensureAuthorized completes runs the whole
                    // decision again with the now-authorized application state.
                    Action action = () -> {
                        processAction(loginType);
                    };
                    loginDisposable = application.getStateObservable().ensureAuthorized().subscribe(action, error -> {
                        Log.e(this, "<ENCODED>+EhMBzt3I7DCnIP6qAYJaEU/S7GM7pbL3p0p4JQjdAis+k0CMFL/NUvXY9Oycc8p</ENCODED>", error.getMessage());
                    });
                }
            } else {
                if (newPassword != null) {
                    loginAdmin(newPassword);
                } else {
                    fetchStatus();
                }
            }
        }
    }

    /**
     * Checks if admin login is required for this action.
     *
     * @param type Action type.
     * @return true if it is required, false otherwise.
     */
    public final boolean isLoginRequired(ActionType type) {
        // True only when the application has admin authorization, or supports unauthorized access
        // and holds a local session, and the type is not one of LOGIN_AS_ADMIN,
        // LOGIN_AS_ADMIN_WITHOUT_DIALOG, SMARTVOICE_USER_DISABLED, SAVE_WLAN_CONFIGURATION or
        // START_AP. Example: admin authorized with CHANGE_WLAN gives true, while START_AP always
        // gives false and so always goes through the admin login path.
        return ((application.isAdminAuthorized()) || (application.isUnauthorizedAccessSupported() && application.getLocalSession() != null)) &&
                (!type.equals(ActionType.LOGIN_AS_ADMIN) && !type.equals(ActionType.LOGIN_AS_ADMIN_WITHOUT_DIALOG) && !type.equals(ActionType.SMARTVOICE_USER_DISABLED) && !type.equals(ActionType.SAVE_WLAN_CONFIGURATION) && !type.equals(ActionType.START_AP));
    }

    /**
     * Switches on the stored loginType, so it must only run after processAction has set it. A null
     * value throws NullPointerException in the enum switch. It is also called from LoginSubscriber
     * once the admin login succeeds.
     */
    public void dispatchAction() {
        switch (loginType) {
            case START_AP:
                checkCentralStorage();
                break;
            case LAUNCH_GUEST_WLAN:
                launchGuestWlan();
                break;
            case CHANGE_WLAN:
                toggleWlan();
                break;
            case SAVE_WLAN_CONFIGURATION:
                onEvent(ResultCode.SAVE_WLAN_CONFIGURATION);
                break;
            case LOGIN:
            case LOGIN_AS_ADMIN:
            case LOGIN_AS_ADMIN_WITHOUT_DIALOG:
                onEvent(ResultCode.LOGIN_SUCCESS);
                break;
            case SMARTVOICE_USER_DISABLED:
                    onEvent(ResultCode.SMARTVOICE_USER_RESTORE);
                    break;
            case GUEST_WLAN_TOGGLE:
                toggleGuestWlan();
                break;
            case GUEST_WLAN_TIMER:
                guestWlanTimerDialog();
                break;

            case GUEST_WLAN_SHOW_PASSWORD:
                showGuestWlanPassword();
                break;

        }
    }

    /**
     * When guest WLAN is on, it is switched off with timer index 0. Otherwise the timer picker
     * opens with index 0 preselected, and the choice comes back through onItemChanged.
     */
    public final void toggleGuestWlan() {
        if (isWlanEnabled(WLANEventType.GUEST)) {
            int timerIndex = 0;
            applyChange(false, timerIndex);
        } else {
            WlanUtils.showGuestTimerDialog(this, 0, true, "GUEST_WLAN_TOGGLE_DIALOG_TAG");
        }
    }

    public final void launchGuestWlan() {
        // Both guest actions load guest details through the state manager and differ only in the
        // ConnectCallbacks that receive the result.
        setWlanListener(new StatusCallback(this));
    }

    public final void showGuestWlanPassword() {
        setWlanListener(new ActionCallback(this));
    }

    public void setWlanListener(ConnectCallbacks connectCallback) {
        wlanController.loadGuestDetails(connectCallback);
    }

    /**
     * Does nothing when guest WLAN is off. Otherwise the picker opens with the currently stored
     * timer index, so the user edits the existing timer.
     */
    public final void guestWlanTimerDialog() {
        if (isWlanEnabled(WLANEventType.GUEST)) {
            int timerIndex = getTimerIndex();
            WlanUtils.showGuestTimerDialog(this, timerIndex, true, "GUEST_WLAN_TOGGLE_DIALOG_TAG");
        }
    }

    public void setGuestWlanOn() {
        wlanController.startPolling(WLANEventType.GUEST);
    }

    public void setSchedulerOn() {
        wlanController.startPolling(WLANEventType.SCHEDULER);
    }

    public void setWlanOn() {
        wlanController.startPolling(WLANEventType.WLAN);
    }

    public void setGuestWlanOff() {
        wlanController.stopPolling(WLANEventType.GUEST);
    }

    public void setSchedulerOff() {
        wlanController.stopPolling(WLANEventType.SCHEDULER);
    }

    public void setWlanOff() {
        wlanController.stopPolling(WLANEventType.WLAN);
    }

    /**
     * Called from GuestWlanTimerSubscriber when the timer request fails, and only closes the
     * dialogs.
     */
    @Override
    public void onSuccess() {
        dismissDialog();
    }

    @Override
    public void onFailure(boolean isOn) {
        onEvent(ResultCode.GUEST_WLAN_UPDATE);
        WlanUtils.disableGuestWlan(isOn, this);
    }

    @Override
    public void onCancelled() {
        onEvent(ResultCode.ACTION_ERROR);
    }

    @Override
    public void onItemChanged(MaterialDialog dialog, int timerIndex) {
        // The dialog tag decides the action. A null tag throws NullPointerException in the string
        // switch, and any tag other than the two listed is ignored.
        String actionTag = (String) dialog.getTag();
        switch (actionTag) {
            case "ENABLE_GUEST_WLAN":
            case "GUEST_WLAN_TOGGLE_DIALOG_TAG": {
                // Both enable paths turn guest WLAN on with the timer index the user picked.
                applyChange(true, timerIndex);
                break;
            }
        }

    }

    @Override
    public void onItemClicked(MaterialDialog dialog) {
        String tag = (String) dialog.getTag();
        switch (tag) {
            case "GUEST_WLAN_TOGGLE_DIALOG_TAG":{
                onEvent(ResultCode.ACTION_CANCEL);
                break;
            }
        }
    }

    /**
     * Sends the change to the state manager first and then logs analytics. The analytics code
     * reads the timer index that the state manager holds at that moment.
     */
    @Override
    public void applyChange(boolean on, int timerIndex) {
        wlanController.setGuestTimer(on, timerIndex);
        logGuestWlanAnalytics(timerIndex, on);
    }

    /**
     * Builds a GuestWLAN analytics event. Turning on adds On when the stored index is 0, or Edit
     * otherwise, followed by a duration level: 0 is 6h, 1 is 24h and 2 is do not switch off, while
     * other indexes add no duration. Example: on with stored index 0 and picked index 1 logs
     * GuestWLAN, On, 24h, while turning off logs GuestWLAN, Off.
     */
    public final void logGuestWlanAnalytics(int timerIndex, boolean on) {
        AnalyticsAction analyticsAction = new AnalyticsAction(R.string.analytics_GuestWLAN);

        if (on) {
            if (getTimerIndex() == 0) {
                analyticsAction.addLevel(R.string.analytics_On);
            } else {
                analyticsAction.addLevel(R.string.analytics_Edit);
            }
            switch (timerIndex) {
                case 0: {
                    analyticsAction.addLevel(R.string.analytics_6h);
                    break;
                }
                case 1: {
                    analyticsAction.addLevel(R.string.analytics_24h);
                    break;
                }
                case 2: {
                    analyticsAction.addLevel(R.string.analytics_DoNotSwitchOff);
                    break;
                }
            }
        } else {
            analyticsAction.addLevel(R.string.analytics_Off);
        }
        analyticsAction.send();
    }

    public long getRemainingTime() {
        return wlanController.getGuestRemainingTime();
    }

    public int getTimerIndex() {
        return wlanController.getGuestTimerIndex();
    }

    public boolean isWlanEnabled(WLANEventType type) {
        return wlanController.isOn(type);
    }

    @Override
    public WlanStateManager getWlanStateManager() {
        return wlanController;
    }

    public boolean isApReady() {
        // The AP counts as ready only when both the first stage (both AP statuses on) and the
        // second stage (data on the move enabled and paired) have been confirmed.
        return apFirstReady && apSecondReady;
    }

    /**
     * Final cleanup for every AP and login flow: it disposes all eight request subscriptions,
     * closes the own dialog and clears the paused and preview flags before posting the code. As a
     * result, no stale poll can post after the result.
     */
    public final void resetAndNotify(int message) {
        DisposableUtils.dispose(loginDisposable, fetchDisposable, loginStatusDisposable, checkDisposable,
                checkApDisposable, startApDisposable, startDataAccessDisposable, checkDataAccessDisposable);
        DialogFactory.dismissQuietly(dialog);

        setActivityPaused(false);
        setMovedToPreview(false);
        handler.sendEmptyMessage(message);
    }

    @Override
    public void onCombinedChanged(boolean newState) {
        if (newState) {
            onEvent(ResultCode.WLAN_TOGGLE_ON);
        } else {
            onEvent(ResultCode.WLAN_TOGGLE_OFF);
        }
    }

    @Override
    public void onRequireLogin() {
        adminPassword = null;
        application.withCompletionCallback(this);
    }

    @Override
    public void onSessionExpired() {
        fetchStatus();
    }

    public void closeDialog() {
        dismissDialog();
    }

    /**
     * Clears the password and admin session, then either offers a retry (which fetches the status
     * again) or cancel, or, for the silent admin login type, only posts ACTION_FAILED without any
     * dialog.
     */
    public final void showLoginErrorDialog() {
        clearAdminPassword();

        if (!ActionType.LOGIN_AS_ADMIN_WITHOUT_DIALOG.equals(loginType)) {
            DialogFactory.showBadPasswordDialog(v -> fetchStatus(), v -> onEvent(ResultCode.ACTION_CANCEL));
        } else {
            onEvent(ResultCode.ACTION_FAILED);
        }
    }

    public final void cancelDialog() {
        onEvent(ResultCode.ACTION_CANCEL);
        DialogFactory.dismissQuietly(dialog);
    }

    public void showGuestWlanDialog() {
        dismissDialog();
        if (isWlanEnabled(WLANEventType.GUEST)) {
            WlanUtils.showSwitchOffDialog(this);
        } else {
            int timerIndex = getTimerIndex();
            WlanUtils.showGuestTimerDialog(this, timerIndex, true, "ENABLE_GUEST_WLAN");
        }
    }

    public final void setActivityPaused(boolean paused) {
        application.setActivityPaused(paused);
    }

    /**
     * The password is stored before the request because LoginSubscriber reads adminPassword to
     * save it with the new session. A login already in flight suppresses a second one, and the
     * later password is still stored.
     */
    public final void loginAdmin(String password) {
        adminPassword = password;

        if (DisposableUtils.notEmitting(loginDisposable)) {
            loginDisposable = InternetBoxApi.login("admin", password)
                    .subscribe(new LoginSubscriber());
        }
    }

    @Override
    public void onEvent(ResultCode event) {
        handler.sendEmptyMessage(event.ordinal());
    }

    /**
     * ACTION_ERROR is always posted. The login-failed notice is added unless the action was the
     * silent admin login.
     */
    public final void handleActionErrorNow() {
        onEvent(ResultCode.ACTION_ERROR);
        if (!ActionType.LOGIN_AS_ADMIN_WITHOUT_DIALOG.equals(loginType)) {
            onLoginFailed();
        }
    }

    /**
     * Replaces any open dialog with a login dialog whose results go to LoginDialogListener.
     */
    public void showWlanSwitchDialog(boolean newState) {
        DialogFactory.dismissQuietly(dialog);
        dialog = DialogFactory.showLoginDialog(newState, new LoginDialogListener());
    }

    @Override
    public void onLoginFailed() {
        clearAdminPassword();
        DialogFactory.showNoticeDialog(application.getString(R.string.login_failed_not_found),
                application.getString(R.string.error), DialogFactory::dismissQuietly, null);
    }

    /**
     * Records whether both bands are toggled together. Turning on proceeds at once. Turning off
     * proceeds at once only when updateInternetProviderState returns true, and otherwise asks for
     * confirmation through a dialog tagged DISABLE_WLAN handled by disableWlanListener.
     */
    public void toggleWlanState(boolean newState, boolean both) {
        wlanController.setCombined(both);
        if (newState || AppAccessor.getApp().updateInternetProviderState()) {
            setWlanState(newState);
        } else {
            DialogFactory.showConfirmationDialog(null, application.getString(R.string.TurnOffWLANWarning) + "\n" +
                    application.getString(R.string.DoYouWantWLANOff), application.getString(R.string.TurnOff),
                    application.getString(R.string.Cancel), "DISABLE_WLAN", disableWlanListener);
        }
    }

    /**
     * Asks to switch the AP on, and the answer is handled by apDialogListener under the tag
     * ENABLE_AP.
     */
    public final void showCentralStorageOffDialog() {
        DialogFactory.showConfirmationDialog(application.getString(R.string.central_storage_off_title), application.getString(R.string.NASOff),
                application.getString(R.string.central_storage_turn_on), application.getString(R.string.Cancel),
                "ENABLE_AP", apDialogListener);
    }

    /**
     * Second AP stage: every 3000 ms, it checks data on the move and its pairing for up to 60000
     * ms. Reaching the timeout fails the interval, which reports ACTION_ERROR through the outer
     * error handler.
     */
    public final void pollWlanStatus() {
        if (DisposableUtils.notEmitting(checkDataAccessDisposable)) {

            checkDataAccessDisposable = Observable.interval(3000L,
                    TimeUnit.MILLISECONDS, Schedulers.computation())
                    .timeout(60000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(time -> {
                        // A tick is skipped while the previous check is still running, so slow
                        // responses never overlap.
                        if (DisposableUtils.notEmitting(checkDisposable)) {
                            // apReady is forced true in this holder so that checkApStatus queries
                            // data on the move without querying the AP statuses again.
                            checkDisposable = Single.just(new StatusHolder())
                                    .doOnSuccess(holder -> StatusHolder.setApReady(holder, true))
                                    .flatMap(this::checkApStatus)
                                    .flatMap(this::checkDataOnTheMove)
                                    .subscribe(status -> {
                                        if (status.isDataStarted()) {
                                            // Once data is started, both polling subscriptions
                                            // stop. If the first stage is also marked ready,
                                            // AP_STARTED_CODE is posted, and a busy device then
                                            // waits on the activation timer while an idle one
                                            // finishes with AP_READY_CODE.
                                            apSecondReady = true;
                                            DisposableUtils.dispose(checkDataAccessDisposable, startDataAccessDisposable);
                                            if (isApReady()) {
                                                handler.sendEmptyMessage(ResultCode.AP_STARTED_CODE.ordinal());
                                                if (application.isDeviceBusy()) {
                                                    activationTimer.resetAndRun();
                                                } else {
                                                    resetAndNotify(ResultCode.AP_READY_CODE.ordinal());
                                                }
                                            } else {
                                                // The data stage finished without the first stage
                                                // being recorded, so the flow ends with
                                                // AP_TIMEOUT_CODE and no full reset.
                                                DialogFactory.dismissQuietly(dialog);
                                                handler.sendEmptyMessage(ResultCode.AP_TIMEOUT_CODE.ordinal());
                                            }
                                        }
                                    }, error -> {
                                        ApiException exception = (ApiException) error;
                                        // Not found and gateway timeout responses are treated as
                                        // the device still restarting and leave polling running
                                        // for the next tick. Any other error stops polling and
                                        // reports ACTION_ERROR.
                                        if (!exception.isNotFound() && !exception.isGatewayTimeout()) {
                                            DisposableUtils.dispose(checkDataAccessDisposable, startDataAccessDisposable);
                                            resetAndNotify(ResultCode.ACTION_ERROR.ordinal());
                                            logAndShowError("ckeckAPDisposable", error);
                                        }
                                    });
                        }
                    }, error -> {
                        resetAndNotify(ResultCode.ACTION_ERROR.ordinal());
                        logAndShowError("ckeckAPDisposable", error);
                    });
        }
    }

    /**
     * First AP stage: every 5000 ms, it checks the first AP status, then the second AP status, for
     * up to 150000 ms. When both are on, it marks the first stage ready and moves on to
     * startDataAccessCheck.
     */
    public final void pollApStatus() {
        if (DisposableUtils.notEmitting(checkApDisposable)) {

            checkApDisposable = Observable.interval(5000L,
                    TimeUnit.MILLISECONDS, Schedulers.computation())
                    .timeout(150000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(time -> {
                        if (DisposableUtils.notEmitting(checkDisposable)) {
                            checkDisposable = Single.just(new StatusHolder())
                                    .flatMap(this::checkWlanStatus)
                                    .flatMap(this::checkWlanSchedule)
                                    .subscribe(status -> {
                                        if (status.isApStarted()) {
                                            DisposableUtils.dispose(checkApDisposable, startApDisposable);
                                            apFirstReady = true;
                                            startDataAccessCheck();
                                        }
                                    }, error -> {

                                        ApiException exception = (ApiException) error;
                                        // As in pollWlanStatus, not found and gateway timeout are
                                        // tolerated while the AP comes up, and any other
                                        // ApiException aborts the whole flow.
                                        if (!exception.isNotFound() && !exception.isGatewayTimeout()) {
                                            DisposableUtils.dispose(checkApDisposable, startApDisposable);
                                            resetAndNotify(ResultCode.ACTION_ERROR.ordinal());
                                            logAndShowError("ckeckAPDisposable", error);
                                        }

                                    });
                        }
                    }, error -> {

                        resetAndNotify(ResultCode.ACTION_ERROR.ordinal());
                        logAndShowError("ckeckAPDisposable", error);

                    });
        }
    }

    /**
     * Enables data on the move and only starts its status polling after the request has succeeded.
     */
    public final void startDataAccessCheck() {
        if (DisposableUtils.notEmitting(startDataAccessDisposable)) {
            startDataAccessDisposable = InternetBoxApi.toggleDataOnTheMove(true)
                    .subscribe(response -> {
                        pollWlanStatus();
                    }, error -> {
                        resetAndNotify(ResultCode.ACTION_ERROR.ordinal());
                        logAndShowError("startDataAccessDisposable", error);
                    });
        }
    }

    /**
     * Entry of the AP start chain: switches the AP on, then pollApStatus, startDataAccessCheck,
     * pollWlanStatus, and finally the activation timer or resetAndNotify.
     */
    public final void startApPolling() {
        if (DisposableUtils.notEmitting(startApDisposable)) {
            startApDisposable = InternetBoxApi.toggleAp(true)
                    // Block the UI and show the progress dialog while the AP starts.
                    .doOnSubscribe(disposable -> {
                        setMovedToPreview(true);
                        setActivityPaused(true);
                        scheduleDialogTimeout();
                    })
                    .subscribe(response -> pollApStatus(), error -> {
                        resetAndNotify(ResultCode.ACTION_ERROR.ordinal());
                        logAndShowError("startAPDisposable", error);
                    });
        }
    }

    /**
     * Closes the presenter's own dialog and, when an activity is in front, whatever dialog
     * DialogFactory tracks for it.
     */
    public final void dismissDialog() {
        DialogFactory.dismissQuietly(dialog);
        if (AppHolder.getCurrentActivity() != null) {
            DialogFactory.dismissCurrentDialog();
        }
    }

    /**
     * Every error in the AP flow also shows the login-failed notice after logging.
     */
    public final void logAndShowError(String tag, Throwable error) {
        Log.e(this, tag, error);
        onLoginFailed();
    }

    public final void logError(String tag, Throwable error) {
        Log.e(this, tag, error);
    }

    /**
     * The progress dialog duration equals the remaining polling budget: 150000 ms for the first
     * stage if it is not ready, plus 60000 ms for the second. Example: neither ready gives 210000
     * ms, and only the first ready gives 60000 ms. If both are ready, no dialog is shown.
     */
    public final void scheduleDialogTimeout() {
        if (!isApReady()) {
            long time = (apFirstReady ? 0 : 150000L) + (apSecondReady ? 0 : 60000L);
            DialogFactory.dismissQuietly(dialog);
            dialog = DialogFactory.showUploadProgressDialog(time);
        }
    }

    /**
     * Queries data on the move only when the holder says both APs are ready, and otherwise passes
     * the holder through unchanged. Each check step returns the same holder, so flatMap stages
     * accumulate flags on one object.
     */
    public final Single<StatusHolder> checkApStatus(StatusHolder holder) {
        if (StatusHolder.isApReady(holder)) {
            return InternetBoxApi.isDataOnTheMoveEnabled()
                    .doOnSuccess(response -> StatusHolder.setDataOn(holder, response.isOn()))
                    .map(response -> holder);
        } else {
            return Single.just(holder);
        }
    }

    /**
     * Pairing is only queried when data on the move is on, so dataReady stays false otherwise.
     */
    public final Single<StatusHolder> checkDataOnTheMove(StatusHolder holder) {
        if (StatusHolder.isDataOn(holder)) {
            return InternetBoxApi.getDataOnTheMovePairing()
                    .doOnSuccess(response -> StatusHolder.setDataReady(holder, response.isOn()))
                    .map(response -> holder);
        } else {
            return Single.just(holder);
        }
    }

    public final Single<StatusHolder> checkWlanStatus(StatusHolder holder) {
        // Always queried. Its result gates every later step in the chain.
        return InternetBoxApi.getFirstApStatus()
                .doOnSuccess(response -> StatusHolder.setApOn(holder, response.isOn()))
                .map(response -> holder);
    }

    public final Single<StatusHolder> checkWlanSchedule(StatusHolder holder) {
        if (StatusHolder.isApOn(holder)) {
            // The second AP status is only queried once the first one is on.
            return InternetBoxApi.getSecondApStatus()
                    .doOnSuccess(response -> StatusHolder.setApReady(holder, response.isOn()))
                    .map(response -> holder);
        } else {
            return Single.just(holder);
        }
    }

    /**
     * Runs the whole status chain once for START_AP. If both stages are already up, it posts
     * AP_READY_CODE directly. Otherwise it asks the user to switch the AP on, and the stored flags
     * let scheduleDialogTimeout size the wait later.
     */
    public final void checkCentralStorage() {
        if (DisposableUtils.notEmitting(checkDisposable)) {
            checkDisposable = Single.just(new StatusHolder())
                    .flatMap(this::checkWlanStatus)
                    .flatMap(this::checkWlanSchedule)
                    .flatMap(this::checkApStatus)
                    .flatMap(this::checkDataOnTheMove)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        // These assignments overwrite both flags with fresh values, so readiness
                        // from an earlier run does not carry over.
                        apFirstReady = status.isApStarted();
                        apSecondReady = status.isDataStarted();
                        Log.d(this, "<ENCODED>XLFcPTt2GDeFi3ZYx5K32YioCakoFi0OeUBqPxm5pydvM4JyY47vHiUiay5BOPXl</ENCODED>"
                                + apFirstReady + "<ENCODED>OCPPFm/EbAc3Dnac4ahQzzHZLIpRd5ZLkAKBtLT1SMI=</ENCODED>" + apSecondReady);
                        if (isApReady()) {
                            Log.d(this, "<ENCODED>fZ80n6wRM3MOxYOxeQ48BDNJw1a+8BeVP/PBfmLc1UY=</ENCODED>");
                            onEvent(ResultCode.AP_READY_CODE);
                        } else {
                            showCentralStorageOffDialog();
                        }
                    }, error -> {
                        // Any failure here, including a device that cannot be reached, posts
                        // ACTION_ERROR and shows the login-failed notice.
                        Log.e(this, "checkCentralStorageMode internetBoxNotFound exception", error);
                        onEvent(ResultCode.ACTION_ERROR);
                        onLoginFailed();
                    });
        }
    }

    public final void setWlanState(boolean newState) {
        // WLAN_TOGGLE_STARTED is posted before the request when turning on. Turning off posts
        // WLAN_TOGGLE_OFF immediately. The final state arrives later through onCombinedChanged or
        // onCancelled.
        onEvent(newState ? ResultCode.WLAN_TOGGLE_STARTED : ResultCode.WLAN_TOGGLE_OFF);
        wlanController.subscribeCombined(newState);
    }

    public final void toggleWlan() {
        // Requests the opposite of the current main WLAN state and keeps the current combined
        // setting.
        toggleWlanState(!isWlanEnabled(WLANEventType.WLAN), wlanController.isCombined());
    }

    public final void clearAdminPassword() {
        adminPassword = null;
        application.clearAdminSession();
    }

    /**
     * Closes any dialog and fetches the password recovery status, whose observer continues the
     * login flow. A fetch already in flight is not duplicated.
     */
    public final void fetchStatus() {
        DialogFactory.dismissQuietly(dialog);
        if (DisposableUtils.notEmitting(fetchDisposable)) {
            fetchDisposable = InternetBoxApi.getRecoveryPasswordStatus().subscribe(new PasswordRecoveryObserver(this));
        }
    }

    /**
     * The single dialog slot: every method that opens a dialog here dismisses the previous one
     * first.
     */
    public MaterialDialog dialog;
    /**
     * The first flag is set when both AP statuses are on, and the second when data on the move is
     * enabled and paired. Both are written by checkCentralStorage and by the polling steps.
     */
    public boolean apFirstReady;
    public boolean apSecondReady;
    public Handler handler;
    public static WlanPresenter instance;

    /**
     * The action being processed. dispatchAction and the silent-login checks read it after
     * asynchronous steps complete.
     */
    public ActionType loginType;
    public InternetBoxApplication application;

    /**
     * One subscription per request kind. notEmitting checks on these fields prevent duplicates,
     * and resetAndNotify disposes them all.
     */
    public Disposable loginDisposable;
    public Disposable fetchDisposable;
    public Disposable loginStatusDisposable;
    public Disposable checkDisposable;
    public Disposable checkApDisposable;
    public Disposable startApDisposable;
    public Disposable startDataAccessDisposable;
    public Disposable checkDataAccessDisposable;

    /**
     * Held only between loginAdmin and the login response, and cleared whenever login fails or is
     * required again.
     */
    public String adminPassword;

    public WlanStateManager wlanController;
    public ActivationTimer activationTimer = new ActivationTimer();
    public ConfirmationDialog.DialogResultListener disableWlanListener = new ConnectionStateListener(this);
    public ConfirmationDialog.DialogResultListener apDialogListener = new LoginStateListener(this);

    private class LoginDialogListener implements LoginDialog.OnLoginListener {

        @Override
        public void onLogin(LoginDialog dialog) {
            loginAdmin(dialog.getPassword());
        }

        @Override
        public void onChangePassword(LoginDialog dialog) {
            onEvent(ResultCode.CHANGE_PASSWORD_CODE);
        }

        @Override
        public void onLoginCancelled(LoginDialog dialog) {
            onEvent(ResultCode.ACTION_CANCEL);
        }
    }

    /**
     * Handles the admin login response. HTTP 200 with a valid session saves the session with the
     * cached password and dispatches the pending action. HTTP 401 shows the bad-password handling,
     * and any other status or a missing or invalid session goes to handleActionErrorNow.
     */
    private class LoginSubscriber extends ErrorConsumer<Response<LoginResponse>> {

        public LoginSubscriber() {
            super(null);
        }

        @Override
        public void onSuccess(Response<LoginResponse> loginResponse) {
            if (loginResponse.code() == HttpStatus.OK.code()) {
                SessionInfo session = SessionInfo.fromLoginResponse(loginResponse);
                if (session != null && session.isValid()) {
                    application.loginAdmin(session, adminPassword);
                    dispatchAction();
                    return;
                }
            } else if (loginResponse.code() == HttpStatus.UNAUTHORIZED.code()) {
                showLoginErrorDialog();
                return;
            }
            handleActionErrorNow();
        }

        @Override
        public void handleError(Throwable error) {
            // Not found is handled like an action error, while unauthorized means a wrong
            // password. Other API errors only post ACTION_ERROR, with no notice. Errors that are
            // not ApiException instances take the full action error path.
            if (error instanceof ApiException) {
                ApiException apiException = (ApiException) error;

                if (apiException.isNotFound()) {
                    handleActionErrorNow();
                } else if (apiException.isUnauthorized()) {
                    showLoginErrorDialog();
                } else {
                    onEvent(ResultCode.ACTION_ERROR);
                }

            } else {
                handleActionErrorNow();
            }
        }

    }

    /**
     * Per-check mutable flags filled by the chain of check methods. All flags start false, so a
     * step that is skipped leaves its flags false and isApStarted or isDataStarted false.
     */
    static class StatusHolder {
        public boolean apOn;
        public boolean apReady;
        public boolean dataOn;
        public boolean dataReady;

        /**
         * The static setters return the value they store so they can be used inside lambdas.
         */
        public static boolean setApOn(StatusHolder holder, boolean apOn) {
            holder.apOn = apOn;
            return apOn;
        }

        public static boolean setDataReady(StatusHolder holder, boolean dataReady) {
            holder.dataReady = dataReady;
            return dataReady;
        }

        public static boolean setApReady(StatusHolder holder, boolean apReady) {
            holder.apReady = apReady;
            return apReady;
        }

        public static boolean setDataOn(StatusHolder holder, boolean dataOn) {
            holder.dataOn = dataOn;
            return dataOn;
        }

        public static boolean isApOn(StatusHolder holder) {
            return holder.apOn;
        }

        public static boolean isApReady(StatusHolder holder) {
            return holder.apReady;
        }

        public static boolean isDataOn(StatusHolder holder) {
            return holder.dataOn;
        }

        /**
         * Both AP statuses must be on: the first comes from checkWlanStatus and the second from
         * checkWlanSchedule.
         */
        public boolean isApStarted() {
            return apOn && apReady;
        }

        /**
         * Data on the move must be enabled and also paired.
         */
        public boolean isDataStarted() {
            return dataOn && dataReady;
        }
    }

    public final void setMovedToPreview(boolean moved) {
        application.setMovedToPreview(moved);
    }
}
