/*
 * Base class for connection controllers. It queues callers waiting for a connect result, runs each
 * attempt through a reusable UI-thread task and keeps the outcome as a single ConnectError. A
 * caller queues a listener with addResponseListener or ensureResponseListener, which restarts
 * TryConnectTask; the task calls the subclass's doConnect unless an attempt is already running.
 * Results come back through completeWithSuccess or the on... failure methods. Each of these
 * removes the head listener, clears the connecting flag and restarts the task while listeners
 * remain. Vendor login goes out through startLogin's redirect URL and comes back through
 * extractAuthCode.
 */
package com.dorvovex.internetbox.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.http.EmptyResponseListener;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.IBAppHolder;
import app.ui.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import util.BaseConnectionController;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.util.Deque;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * The class also observes HAEngineController, so a vendor authorization failure that is still
 * recorded is prompted again whenever devices load.
 */
public abstract class BasicController extends BaseConnectionController implements
        VendorWithAuthorizationController, Observer {

    public enum EventType {
        AVAILABLE_CHANGE
    }

    /**
     * Only one error is held at a time, and null means no error. setConnecting and TryConnectTask
     * clear it, and each is... predicate compares against it.
     */
    public enum ConnectError {
        COMMUNICATION_ERROR,
        DISCOVER_FAILED,
        PASSWORD_NEEDED,
        NO_FREE_USER,
        NO_FREE_HANDSET,
        TELEFONIE_NOT_AVAILABLE,
        VENDOR_AUTHORIZATION_FAILED
    }

    /**
     * Guards TryConnectTask: while this is true, a run of the task skips doConnect. It is set
     * through setConnecting, which also clears the error and fires AVAILABLE_CHANGE.
     */
    private boolean connecting;
    private boolean authorizing;
    private boolean loginPending;
    private ConnectError connectError;
    /**
     * FIFO queue of callers waiting for a connect outcome. Each success or failure removes only
     * the head, so N queued listeners are served one attempt at a time. EmptyResponseListener
     * entries are placeholders: they keep the queue non-empty but are never called back.
     */
    private Deque<InternetBoxResponseListener> listeners = new LinkedBlockingDeque<>();

    public boolean isAuthorizing() {
        return authorizing;
    }

    public void setAuthorizing(boolean authorizing) {
        this.authorizing = authorizing;
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    public void setLoginPending(boolean loginPending) {
        this.loginPending = loginPending;
    }

    /**
     * Adds a placeholder only when the queue is empty. Otherwise it passes null, which
     * addResponseListener ignores, so a waiting queue is not restarted again.
     */
    public void ensureResponseListener() {
        addResponseListener(listeners.isEmpty() ? new EmptyResponseListener() : null);
    }

    /**
     * Null is ignored. Any non-null listener is queued and the connect task is killed and rerun;
     * doConnect is still skipped if connecting is true.
     */
    public void addResponseListener(InternetBoxResponseListener listener) {
        Log.d(this, "<ENCODED>+s8EQdLVBLY1vyUJaQoA/a83HM6Du4s7nN8FTjCYrq8=</ENCODED>");
        if (listener != null) {
            Log.d(this, "<ENCODED>gdLcDseiYeTR7f+yozJzih+lASUCbKOLvCeppNVbkxg=</ENCODED>");
            listeners.add(listener);
            restartConnectTask();
        }
    }

    public abstract void runConnect(InternetBoxResponseListener success);

    public abstract boolean isAvailable();

    /**
     * Invoked only from TryConnectTask, when connecting is false and right after
     * clearConnectError.
     */
    protected abstract void doConnect();

    @Override
    public Vendor getVendor() {
        return null;
    }

    /**
     * Null by default, which makes navigateToRedirect do nothing.
     */
    protected String getRedirectUrl() {
        return null;
    }

    /**
     * Reacts only to DEVICES_LOADED from HAEngineController. It prompts authorization again each
     * time devices load while VENDOR_AUTHORIZATION_FAILED is still the recorded error.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof HAEngineController &&
                arg != null &&
                arg.equals(HAEngineController.EventType.DEVICES_LOADED)) {
            if (isVendorAuthorizationFailed()) {
                IBAppHolder.getHAEngineController().promptAuthorization(this);
            }
        }
    }

    /**
     * Captured when the controller is constructed; shouldRetry, storeDeviceInfo and
     * onPasswordNeeded read application state through it.
     */
    public final InternetBoxApplication app = IBAppHolder.getApp();

    /**
     * Posts to the UI thread, so AVAILABLE_CHANGE reaches observers there whatever thread
     * setConnecting was called from.
     */
    public void notifyAvailableChanged() {
        Log.d(this, "<ENCODED>iYmMRC6crjUC9Yyh+41OxJ9Wg9+0u7uOMwV/15/jYw0XZ0oDypf40jF/9m9dQBXC</ENCODED>");
        AppHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(this, "<ENCODED>hDrKn5U/xSXHjpdSK6cVRpJYXVknuX1wV9RJ/wEIQZrPLiFHWKJNc9DZYgQpCp42</ENCODED>", isAvailable());
                notifyObservers(EventType.AVAILABLE_CHANGE);
                Log.d(this, "<ENCODED>dG8gmnGjrhmfl81OzfHFQuLp+NpejSbHbvkw2JMW35qdLgVim/7y9Fk9cSicmwcMXAassaZB6py3hKuAc8ktfw==</ENCODED>",
                        countObservers());
            }
        });
    }

    /**
     * Receives the result of the login flow started by onPasswordNeeded. A LOGIN_SUCCESS message
     * queues a placeholder if nobody is waiting, which restarts the connect task.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(this, "<ENCODED>nS6zR968zN0lmbKHebXYscnthZZm0W9IZRgZwgdvWTLuHmy4TzrZqMygLQwoFfSQ</ENCODED>", msg);

            if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.matchesMessage(msg)) {
                ensureResponseListener();
            }
        }
    };

    /**
     * A single reusable instance: restartConnectTask kills and reruns it, and handleConnectFailure
     * calls repeat for retries. doWork checks connecting, so overlapping restarts do not start a
     * second doConnect.
     */
    class TryConnectTask extends KillableRunnableOnUI {

        public TryConnectTask() {
            super(10 * 1000L);
        }

        @Override
        protected void doWork() {
            if (!connecting) {
                Log.d(this, "<ENCODED>pNE2u+6ElzkFnkqzciOw1e0wD762pRj31ikhLpCp+38=</ENCODED>");
                clearConnectError();
                doConnect();
            } else {
                Log.d(this, "<ENCODED>JAEwRsDJF7o0aJ2Vc7CSUhS4WX4sKL6rSvt0ww1VgsDAd/SJbcDHn47v/kk/OKKK</ENCODED>");
            }
        }

        /**
         * Only delegates to super; the retry path in handleConnectFailure goes through it.
         */
        @Override
        public void repeat() {
            super.repeat();
        }
    }

    private TryConnectTask connectTask = new TryConnectTask();

    protected void cancelConnectTask() {
        connectTask.kill();
    }

    /**
     * Called whenever a listener is added and whenever listeners remain after an outcome.
     */
    protected void restartConnectTask() {
        cancelConnectTask();
        connectTask.resetAndRun();
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Clearing the error here means both starting and ending an attempt wipe the previous error.
     * That is why handleConnectFailure sets its error only after calling this.
     */
    public void setConnecting(boolean connecting) {
        clearConnectError();
        this.connecting = connecting;
        notifyAvailableChanged();
    }

    public boolean isCommunicationError() {
        return ConnectError.COMMUNICATION_ERROR.equals(connectError);
    }

    public boolean isDiscoverFailed() {
        return ConnectError.DISCOVER_FAILED.equals(connectError);
    }

    public boolean isPasswordNeeded() {
        return ConnectError.PASSWORD_NEEDED.equals(connectError);
    }

    /**
     * Sets authorizing and then opens the redirect URL; with the default null URL, only the flag
     * changes.
     */
    @Override
    public void startLogin() {
        setAuthorizing(true);
        navigateToRedirect();
    }

    /**
     * Sets movedToPreview before opening the URL. extractAuthCode reads a code only while that
     * flag is set and then resets it, so each redirect allows one read.
     */
    public void navigateToRedirect() {
        String url = getRedirectUrl();

        if (!TextUtils.isEmpty(url)) {
            IBAppHolder.getApp().setMovedToPreview(true);
            NavigationUtils.openUrl(url);
        }
    }

    // Reads the "code" parameter of a VIEW intent received after returning from the preview;
    // empty on error or missing data, null when no such intent is pending.
    protected String extractAuthCode() {
        String pref_authCode = null;

        Intent intent = IBAppHolder.getCurrentActivity().getIntent();
        // Example: a VIEW intent with code=abc and no error yields "abc"; one with
        // error=access_denied logs the error and yields "". The flag is cleared either way, so a
        // later call returns null.
        if (IBAppHolder.getApp().isMovedToPreview() && intent != null &&
                intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
            IBAppHolder.getApp().setMovedToPreview(false);
            pref_authCode = "";

            Uri data = intent.getData();
            if (data != null) {
                String error = data.getQueryParameter("error");

                if (error == null) {
                    pref_authCode = data.getQueryParameter("code");
                } else {
                    Log.e(this, "<ENCODED>6CjsLBHjdp3fTaTD4qM2fx5QMSgjc0U5h6kfVAV+guOs6pYpdgtOPn/dd2an92rz</ENCODED>", error);
                }

            }
        }

        return pref_authCode;
    }

    @Override
    public boolean isVendorAuthorizationFailed() {
        return ConnectError.VENDOR_AUTHORIZATION_FAILED.equals(connectError);
    }

    public boolean isNoFreeUser() {
        return ConnectError.NO_FREE_USER.equals(connectError);
    }

    public boolean isNoFreeHandset() {
        return ConnectError.NO_FREE_HANDSET.equals(connectError);
    }

    public void setConnectError(ConnectError connectError) {
        this.connectError = connectError;
    }

    /**
     * Drops queued listeners without calling them back. It sets connecting directly, bypassing
     * setConnecting, so no AVAILABLE_CHANGE is posted.
     */
    protected void resetState() {
        connecting = false;
        clearConnectError();
        listeners.clear();
    }

    public void clearConnectError() {
        connectError = null;
    }

    /**
     * Requires loaded app state and no attempt in progress. Beyond that, only COMMUNICATION_ERROR,
     * or DISCOVER_FAILED with paired Wi-Fi and admin authorization, can return true. Example:
     * DISCOVER_FAILED on an unpaired network returns false.
     */
    protected boolean shouldRetry() {
        return app.isStateLoaded() &&
                !connecting &&
                (!isPasswordNeeded() || app.getStoredPassword() != null) &&
                (isCommunicationError() ||
                        (isDiscoverFailed() && app.isPairedWifi() && app.isAdminAuthorized()));
    }

    /**
     * Placeholders count as no listener, so peek and poll return null for them and no callback is
     * made.
     */
    private boolean hasListener(InternetBoxResponseListener listener) {
        return listener != null &&
                !(listener instanceof EmptyResponseListener);
    }

    public InternetBoxResponseListener peekListener() {
        InternetBoxResponseListener listener = listeners.peek();
        return hasListener(listener) ? listener : null;
    }

    /**
     * Removes the head even when it is a placeholder; the caller then just gets null.
     */
    public InternetBoxResponseListener pollListener() {
        InternetBoxResponseListener listener = listeners.poll();
        return hasListener(listener) ? listener : null;
    }

    /**
     * Order matters here. First the head is dequeued. Then setConnecting(false) clears the error
     * and fires AVAILABLE_CHANGE. Next the callback runs on the UI thread. Finally the task
     * restarts if listeners remain.
     */
    public void completeWithSuccess() {
        InternetBoxResponseListener listener = pollListener();
        Log.d(this, "<ENCODED>Nf635soOQLOHn75NseoCgBMqcoZ+wCSxBq4uohzuu+n/vGoqvOPC7SKIMudU9zge/EDJC+e3MIHZi4/RU/ZFXQ==</ENCODED>", listener);

        setConnecting(false);
        loginPending = false;

        if (hasListener(listener)) {
            AppHolder.runOnUiThread(() -> listener.handleSuccess());
        }

        restartIfPending();
    }

    /**
     * Unlike pollListener, this keeps the raw head, so a placeholder can still trigger a retry
     * below. Example: a lone placeholder that fails with COMMUNICATION_ERROR after state has
     * loaded is re-queued and the task repeated. A real listener is told of the failure instead
     * and is not retried.
     */
    protected void handleConnectFailure(ConnectError error) {
        InternetBoxResponseListener listener = listeners.poll();
        setConnecting(false);
        setConnectError(error);

        Log.d(this, "handleConnectFailure listener:", listener, "error:", error,
                "retry", shouldRetry());

        // The prompt runs whether or not a listener exists, and update repeats it after devices
        // load.
        if (ConnectError.VENDOR_AUTHORIZATION_FAILED.equals(error)) {
            IBAppHolder.getHAEngineController().promptAuthorization(this);
        }

        if (hasListener(listener)) {
            Log.d(this, "<ENCODED>R7xCPbN39JYuTSskKlvvwvL1oMHU+12/25l2HOR+GFIzcOBhkjuwQZaGhZUm2o7A</ENCODED>");
            AppHolder.runOnUiThread(() -> notifyConnectFailure(listener));
            restartIfPending();
        } else if (restartIfPending()) {
            Log.d(this, "<ENCODED>1IqRfCsQRph/5JA/isqJUgiViZgr+9E9V+auSa+de92IFI+lZPxZ8VgXmqdHww8Y</ENCODED>");
        } else if (listener != null && shouldRetry()) {
            Log.d(this, "<ENCODED>TxEswNP0WlNulXX7z9dxQZFw/0piUmlw4CJ0AYgRXGFTDS8ifJDWHVwWp8mHY1QM</ENCODED>");
            listeners.add(listener);
            connectTask.repeat();
        }
    }

    /**
     * The listener only learns whether the error was a communication error; every other error
     * arrives as false.
     */
    private void notifyConnectFailure(InternetBoxResponseListener listener) {
        listener.handleFailure(isCommunicationError());
    }

    /**
     * Returns true when listeners remain, in which case the task restarts for the next one.
     */
    public boolean restartIfPending() {
        if (!listeners.isEmpty()) {
            restartConnectTask();
            return true;
        }
        return false;
    }

    /**
     * Saves the device info once: it skips the save if info is already stored or the app has none.
     */
    public void storeDeviceInfo() {
        AppDataManager appDataManager = AppDataManager.getAppDataManager();
        if (appDataManager.getDeviceInfo() == null) {
            DeviceInfo deviceInfo = app.getDeviceInfo();
            if (deviceInfo != null) {
                appDataManager.saveDeviceInfo(deviceInfo);
            }
        }
    }

    public void onCommunicationError() {
        handleConnectFailure(ConnectError.COMMUNICATION_ERROR);
    }

    /**
     * The failure is handled first, so the queue is served before the login flow starts. A
     * successful login then comes back through messageHandler.
     */
    public void onPasswordNeeded() {
        handleConnectFailure(ConnectError.PASSWORD_NEEDED);

        if (app.isStateLoaded() && app.isPairedWifi()) {
            app.startLoginFlow(messageHandler);
        }
    }

    public void onVendorAuthorizationFailed() {
        handleConnectFailure(ConnectError.VENDOR_AUTHORIZATION_FAILED);
    }

    public void onDiscoverFailed() {
        handleConnectFailure(ConnectError.DISCOVER_FAILED);
    }

    public void onNoFreeUser() {
        handleConnectFailure(ConnectError.NO_FREE_USER);
    }

    public void onNoFreeHandset() {
        handleConnectFailure(ConnectError.NO_FREE_HANDSET);
    }

    public void onTelefonieNotAvailable() {
        handleConnectFailure(ConnectError.TELEFONIE_NOT_AVAILABLE);
    }

    /**
     * This level has no vendor to disconnect, so unregister does nothing here.
     */
    @Override
    public void unregister() {
    }
}
