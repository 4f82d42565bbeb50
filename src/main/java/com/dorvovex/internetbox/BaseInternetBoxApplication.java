/*
 * Keeps app-wide login and network state: an admin session and a local session, device info, a
 * cache and UI flags that activities read and set. Logins go through applyLogin, which stamps a
 * session with context, session id and cookie path, clears the other session and notifies
 * observers; getActiveSession prefers the admin session whenever it is authorized. setNetworkType
 * records the chosen network and starts a 30-second ResetTask, and that timer, checkNetworkChange
 * and onNetworkError all lead to resetApp, which clears the network type, stops the timer,
 * dismisses progress and hands control back to the current activity. migrateAppVersion compares
 * the stored version with the installed one and resets some stored flags on upgrade. Access checks
 * combine the current activity's AuthorizationType with which session is authorized.
 */
package com.dorvovex.internetbox;

import android.content.Context;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.analytics.AnalyticsClientInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.dorvovex.swisscomutils.DorvovexApplication;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.AppUtils;

import app.cache.CacheHolder;
import com.securepreferences.SecurePreferences;
import app.data.AppDataManager;
import app.main.core.ui.AuthState;
import app.wlan.control.InternetBoxConnectionManager;
import app.wlan.control.WlanStateNotifier;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.MobileUtils;
import app.ui.SessionInfo;

/**
 * Subclasses supply dev and secure mode, the username, the keep-logged-in setting and the
 * version-change hook used by migrateAppVersion.
 */
public abstract class BaseInternetBoxApplication extends DorvovexApplication implements AnalyticsClientInterface {
    public enum NetworkType {
        WLAN,       GUEST;
    }

    public boolean pendingRefresh;

    public boolean activityPaused;

    public boolean loggingIn;

    /**
     * Set by setNetworkType when there is no connection at that moment, and by checkNetworkChange
     * when the connection drops; a later check that finds a connection then resets the app.
     */
    public boolean offlineNotified;

    /**
     * Null means no network is selected; while null, the timeout task and checkNetworkChange do
     * nothing but log.
     */
    public NetworkType networkType;

    /**
     * While true, showSavingIfNeeded and dismissProgress leave dialogs alone.
     */
    public boolean dialogsSuppressed;

    /**
     * Set while the Welcome wizard installs the box; going back out of the wizard clears it.
     */
    public boolean installationStarted;

    /**
     * Starts non-null and no code in this class assigns null to it, so clearing it keeps the same
     * object.
     */
    public Session adminSession = new Session("admin");

    /**
     * Starts null and stays null until a local session is set; getActiveSession can return it as
     * null.
     */
    public Session localSession;

    public DeviceInfo deviceInfo;

    public CacheHolder cacheHolder = new CacheHolder();

    /**
     * True once the PIN was entered correctly; cleared after ten minutes in the background.
     */
    public boolean pinVerified;

    /**
     * Set before the PIN screen opens, so it is not asked for twice.
     */
    public boolean pinScreenShown;

    /**
     * A single task instance is reused: startTimeout kills any pending run before scheduling a new
     * one.
     */
    public ResetTask timeoutTask = new ResetTask();

    /**
     * Resets the app when the timeout expires while a network type is still set.
     */
    class ResetTask extends KillableRunnableOnUI {
        public ResetTask() {}

        @Override public void doWork() {
            // resetApp sets networkType to null, so if a reset already happened by another path, a
            // late run only logs.
            if (BaseInternetBoxApplication.this.isNetworkTypeSet()) {
                BaseInternetBoxApplication.resetFromTask(BaseInternetBoxApplication.this);
            } else {
                Log.d(this, "<ENCODED>TRg6Vwoz1v6ugmvlPkr+PUrdTNg3AiNFfjxZVbp8/YW2wncthB+KHc+SJMSLkbpIE4fLD5h0IiwZ2q7IDttsTTqq6OBqz3l3+BTH4TUH9xY=</ENCODED>");
            }
        }
    }

    public abstract void onAppVersionChanged(boolean fromOldVersion);

    public abstract boolean isDevMode();

    public abstract boolean isSecureMode();

    public abstract String getUsername();

    public abstract void setKeepLoggedIn(boolean keepLoggedIn);

    public boolean isLoggedIn() {
        return isAnyAuthorized();
    }

    public boolean isLoggingIn() {
        return loggingIn;
    }

    public void setPinScreenShown(boolean shown) {
        pinScreenShown = shown;
    }

    public void setInstallationStarted(boolean started) {
        installationStarted = started;
    }

    public void setPinVerified(boolean verified) {
        pinVerified = verified;
    }

    /**
     * Demo mode lives in AppDataManager, so it persists with the stored preferences rather than in
     * this object.
     */
    public boolean isDemoMode() {
        return AppDataManager.getInstance().isDemoMode();
    }

    public void exitDemoMode() {
        AppDataManager.getInstance().setDemoMode(false);
    }

    /**
     * The session that requests are made with: the admin one while it is authorized, else the
     * local one.
     */
    public Session getSession() {
        return getActiveSession();
    }

    /**
     * An admin session replaces the admin one and any other the local one. Null drops the active
     * session.
     */
    public void setSession(Session session) {
        // Passing null while the admin session is not authorized sets localSession to null instead
        // of clearing it, so the local object is dropped.
        if (session != null && session.isAdmin()) {
            adminSession = session;
        } else if (session == null && isAdminAuthorized()) {
            adminSession.clearSession();
        } else {
            localSession = session;
        }
    }

    /**
     * Observers of the connection manager learn of a new authorization.
     */
    public void onAuthStateChanged(AuthState authState, String value) {
        Log.d(this, "onAuthStateChanged", authState, value);
        if (AuthState.AUTHORIZED.equals(authState)) {
            AppAccessor.getLocalizer().notifyObservers(InternetBoxConnectionManager.ConnectionEvent.AUTHORIZED);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppDataManager must be initialized here before any getInstance call in this class, since
        // most flags and the device info used by isHAEngineSupported come from it.
        AppDataManager.initialize(getSharedPreferences("com.dorvovex.internetbox.accountPrefs", Context.MODE_PRIVATE), new SecurePreferences(this));
    }

    /**
     * Reads the cache through AppAccessor.getApp() rather than this instance.
     */
    public static CacheHolder getCacheHolder() {
        return AppAccessor.getApp().cacheHolder;
    }

    public void clearAdminSession() {
        adminSession.clearSession();
        // Unlike setSession(null), this also drops the stored password that loginAdmin set.
        adminSession.setPassword(null);
    }

    /**
     * Only the major part counts unless dev mode is on; then the minor part is compared too.
     * Example: "3.10.0" against 3.15 gives major 3, not below 3, so release builds return false,
     * while dev mode reads minor 10 < 15 and returns true. A null string returns false.
     */
    public final boolean isVersionBelow(String versionString, int expectedMajor, int expectedMinor) {
        if (versionString != null) {
            int major = MobileUtils.getMajorVersion(versionString);
            if (major < expectedMajor) {
                return true;
            } else if (isDevMode()) {
                int minor = AppUtils.getVersionPart(versionString, 1);
                if (minor < expectedMinor) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void showSavingDialog() {
        DialogFactory.showProgressDialog(getString(R.string.SavingChanges), false, false);
    }

    public final void startTimeout() {
        // Cancelling first ensures at most one reset is pending; 30000 ms is 30 seconds.
        cancelTimeout();
        timeoutTask.resetAndRun(30000L);
    }

    public final void cancelTimeout() {
        timeoutTask.kill();
    }

    public void setLoggingIn(boolean isLoggingIn) {
        loggingIn = isLoggingIn;
    }

    public static void resetFromTask(BaseInternetBoxApplication app) {
        app.resetApp();
    }

    public Session getAdminSession() {
        return adminSession;
    }

    /**
     * Cases: already offline-notified and now connected resets; not notified and disconnected only
     * marks offlineNotified; not notified, connected but no longer on the paired box Wi-Fi resets;
     * notified and still disconnected does nothing.
     */
    public void checkNetworkChange() {
        boolean isConnected = NetworkChangeReceiver.isConnected();
        if (isNetworkTypeSet()) {
            boolean isInWlanMode = isPairedWifi();

            Log.d(this, "<ENCODED>3vL7R4kOC8YRq2uwIt/fpqDX5WvfF3VX/ZpqTRJiZgo=</ENCODED>", isConnected, "<ENCODED>L38+pykEpFYjwr7CRZ0AtE4hd4rLN51N98pkJO5UxHE=</ENCODED>", isInWlanMode);
            boolean toastReset = false;
            if (offlineNotified) {
                if (isConnected) {
                    toastReset = true;
                }
            } else {
                if (!isConnected){
                    offlineNotified = true;
                } else {
                    toastReset = !isInWlanMode;
                }
            }

            if (toastReset) {
                Log.d(this, "<ENCODED>etLyvtRL803HdIPPsHU+5buSUO+oYAH75HrVlz8Knvxz2sWfdqWAFtH0NBDG79gw</ENCODED>");
                resetApp();
            }
        }
    }

    public final void resetApp() {
        Log.d(this, "<ENCODED>qK9XpMHaJZh7A5FPsO2PEYO7EL4SlBFuagU18qpSgu1LExQBJTyCxCu0F1vonDKu1m+dOn482DZdxzOeMsUKtjzpG2REkr1FVCax8vx5CGU=</ENCODED>", MobileUtils.isNetworkConnected());
        // Clearing the network type first makes later checkNetworkChange calls and timer runs
        // inert until setNetworkType runs again.
        networkType = null;
        cancelTimeout();
        WlanStateNotifier.getInstance().forceGuestRemainingUpdate();
        dismissProgress();
        BaseActivity currentActivity = AppAccessor.getCurrentActivity();
        if (currentActivity != null) {
            // With no current activity the reset ends after dismissing progress.
            currentActivity.onEnterForeground();
        }
    }

    public void showSavingIfNeeded() {
        if (isNetworkTypeSet() && !dialogsSuppressed) {
            showSavingDialog();
        }
    }

    public boolean isAdminContext() {
        boolean isAdmin = false;
        BaseActivity currentActivity = (BaseActivity)getCurrentContext();
        if (currentActivity != null) {
            AuthorizationType authorizationType = currentActivity.getAuthorizationType();
            // && binds tighter than ||: ADMIN always counts, SMARTVOICE counts only when
            // unauthorized settings access is not supported.
            if (authorizationType.equals(AuthorizationType.ADMIN) || authorizationType.equals(AuthorizationType.SMARTVOICE) && !isUnauthorizedAccessSupported()) {
                isAdmin = true;
            }
        }
        return isAdmin;
    }

    public boolean isAuthorizedForCurrentContext() {
        BaseActivity currentActivity = (BaseActivity)getCurrentContext();
        if (currentActivity != null) {
            AuthorizationType authorizationType = currentActivity.getAuthorizationType();
            // NONE screens and an authorized admin pass outright; VOIP screens, or SMARTVOICE
            // screens where unauthorized access is supported, pass when the local session is
            // authorized.
            if (authorizationType.equals(AuthorizationType.NONE) || isAdminAuthorized()) {
                return true;
            } else if ((authorizationType.equals(AuthorizationType.VOIP) || authorizationType.equals(AuthorizationType.SMARTVOICE) && isUnauthorizedAccessSupported()) && isLocalAuthorized()) {
                return true;
            }
        }
        return false;
    }

    public void dismissProgress() {
        // Skips dismissal when there is no current context, when it is finishing, or while dialogs
        // are suppressed.
        if (getCurrentContext() != null && !getCurrentContext().isFinishing() && !dialogsSuppressed) {
            DialogFactory.dismissCurrentDialog();
        }
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setLocalSession(Session localSession) {
        this.localSession = localSession;
    }

    public Session getLocalSession() {
        return localSession;
    }

    /**
     * Clears the session's data but keeps the object, unlike setSession(null), which can drop it.
     */
    public void clearLocalSession() {
        if (localSession != null) {
            localSession.clearSession();
        }
    }

    public boolean isStargate() {
        return deviceInfo != null && deviceInfo.isStargateType();
    }

    public boolean isStargateV2() {
        return deviceInfo != null && deviceInfo.isStargateV2Type();
    }

    public void migrateAppVersion() {
        AppDataManager appDataManager = AppDataManager.getInstance();
        appDataManager.moveOldKeys();
        String currentVersion = AppHolder.getAppVersion();
        String oldVersion = appDataManager.getAppVersion();
        // No stored version: every such launch sets the Mystrom-migrated flag, and if onboarding
        // was already seen the install is treated as "1.0.0", so it counts as an upgrade from an
        // old version.
        if (oldVersion == null) {
            appDataManager.setMystromMigrated(true);
            if (isStoredFlagSet()) {
                oldVersion = "1.0.0";
            }
        }

        Log.d(this, "<ENCODED>kTTMtsL4myNKAa7WWiq9PpwJyhjjxZnr75MSCVx4bOHddMussDPLvwg/k83CuDP8</ENCODED>", oldVersion,
                "<ENCODED>5lJLAclSxrniLoXP31pQg3fjXzuhEDhks+cageeYVGKmm4uPDZS0DCJvfkASMhi6</ENCODED>", currentVersion);
        // Runs on first launch and after any version change; storing the current version and code
        // at the end makes later launches skip this block.
        if (oldVersion == null || !currentVersion.equals(oldVersion)) {
            Log.d(this, "<ENCODED>Yz5tsf8aMvP59fT0wrfIE+eesiyjwDmI3Ffk1w3iT2GxbRcwOa1+XrQZszZ6N/NtsWX5Csm4GT562mHGivkw/Eq7/EEhI25I/N47GXM8IO/DkP3aPQtT8NFvGLeUx2KM</ENCODED>");
            // Example: an old version of "1.0.0" has major 1 < 3, so the hook gets true; a null
            // old version gives false.
            onAppVersionChanged(isOldVersion(oldVersion));
            if (oldVersion != null && MobileUtils.isAppVersionChanged()) {
                Log.d(this, "<ENCODED>QRG/wdXxlBxTdE5xdMzDmic5x9GC9cBfNG1WF5gXQYYvF4y4kn6MVsYjcYr16PdVRPaLlopoGRb99MLuEvNvPuiyFSrVyA6qSOtUYtjUAUxZAoEk5NP/mBZjuw9xSEsa</ENCODED>");
                // Upgrades from below major 10 (or below 10.19 in dev mode) clear license
                // acceptance so it must be accepted again.
                if (oldVersion != null && isVersionLegacy(oldVersion)) {

                    appDataManager.setLicenseAccepted(false);
                }
                Log.d(this, "<ENCODED>e9KYbUNY/I0HtDHb89f4trL/Sm+3mAiFPo8D0iRPPvWrKTRk/k5d28qNEQpzS85eRTV6rFk+b9ri3QXGCv2DFxx08rQUlw8d3+8lN9GR9Cc=</ENCODED>");
                AppDataManager.getInstance().setUserDismissedAppUpdateDialog(false);
            }
            Log.d(this, "<ENCODED>qep70TkF7DMIrRibOZlg8ynNvqHwM/bH0ulGGXNpLM1O6czJ9zBr/UYfH3QQ3Ame</ENCODED>", currentVersion);
            appDataManager.setAppVersion(currentVersion);
            int versionCode = AppHolder.getAppVersionCode();
            Log.d(this, "<ENCODED>mFvX75GlWcs97d96kD2+OqxTklxr9fuxlv/2bJ8CJr+Zn3/EwkXtK4WFCfVsvYIX0dS76etntImuWOLsjHI8Vw==</ENCODED>", versionCode);
            appDataManager.setAppVersionCode(versionCode);
        }
    }

    public boolean isOldVersion(String versionString) {
        return isVersionBelow(versionString, 3, 15);
    }

    /**
     * The password is set before applyLogin so the admin session already holds it when observers
     * are notified.
     */
    public void loginAdmin(SessionInfo sessionInfo, String password) {
        adminSession.setPassword(password);
        applyLogin(adminSession, sessionInfo);
    }

    public boolean isDialogsSuppressed() {
        return dialogsSuppressed;
    }

    public boolean isAdminAuthorized() {
        return adminSession != null && adminSession.isAuthorized();
    }

    public boolean hasDeviceInfo() {
        return deviceInfo != null;
    }

    public boolean isStoredFlagSet() {
        return AppDataManager.getInstance().isOnboardingSeen();
    }

    public boolean isConfigFlagSet() {
        return AppDataManager.getInstance().isLicenseAccepted();
    }

    public boolean isAnyAuthorized() {
        return isAdminAuthorized() || isLocalAuthorized();
    }

    public boolean isUnauthorizedAccessSupported() {
        // deviceInfo is only dereferenced when isPairedWifi is true, which already requires it to
        // be non-null.
        return isPairedWifi() && deviceInfo.isUnauthorizedSettingsAccessSupported();
    }

    public boolean hasAccessPoint() {
        return deviceInfo != null && deviceInfo.hasAP();
    }

    public boolean isUpdateCheckEnabled() {
        return !isDevMode() && AppHolder.getBoolean(R.bool.update_check_enable);
    }

    public boolean isNetworkTypeSet() {
        return networkType != null;
    }

    public boolean isHAEngineSupported(){
        // Reads device info from AppDataManager, not the deviceInfo field, so the two can
        // disagree.
        final DeviceInfo deviceInfo = AppDataManager.getInstance().getDeviceInfo();
        return deviceInfo!=null && deviceInfo.isHAEngineSupported();
    }

    public void applyLogin(Session session, SessionInfo sessionInfo) {
        // The other session is cleared before AUTHORIZED is broadcast, so observers react after
        // only the new session holds login data.
        session.setSession(sessionInfo.contextId, sessionInfo.sessionId, sessionInfo.cookiePath);
        if (session.isAdmin()) {
            if (localSession != null) {
                localSession.clearSession();
            }
        } else {
            adminSession.clearSession();
        }
        AppAccessor.getLocalizer().notifyObservers(InternetBoxConnectionManager.ConnectionEvent.AUTHORIZED);
    }

    public boolean isVersionLegacy(String oldVersion) {
        return isVersionBelow(oldVersion, 10, 19);
    }

    public void setActivityPaused(boolean activityPaused) {
        this.activityPaused = activityPaused;
    }

    public void setPendingRefresh(boolean value) {
        this.pendingRefresh = value;
    }

    public boolean isPairedWifi() {
        return deviceInfo != null && deviceInfo.isPairedInternetBoxWifi();
    }

    public Session getActiveSession() {
        // Falls back to the local session whenever admin is not authorized, even if that local
        // session is null or unauthorized.
        return isAdminAuthorized() ? adminSession : localSession;
    }

    public void onNetworkError() {
        Log.e(this, "<ENCODED>LfrQlOxjA2+5hf2gkFKoUbQ1H7L7luxHCJTagJe5pRDRrwqrG9DTrMBzPCVXqCzt</ENCODED>");
        // Any network error ends in the same full reset as a timeout.
        resetApp();
    }

    public boolean isLocalAuthorized() {
        return localSession != null && localSession.isAuthorized();
    }

    public boolean isStarlinkDevice() {
        return deviceInfo != null && deviceInfo.isStarlink();
    }

    public boolean isStarliteDevice() {
        return deviceInfo != null && deviceInfo.isStarlite();
    }

    public void setDialogsSuppressed(boolean suppressed) {
        dialogsSuppressed = suppressed;
        // Turning suppression off while a network type is set shows the saving dialog at once;
        // turning it on shows nothing, since the check fails.
        showSavingIfNeeded();
    }

    public void setNetworkType(NetworkType type) {
        networkType = type;
        // Records connectivity at selection time so checkNetworkChange can tell a drop from a
        // reconnect.
        offlineNotified = !NetworkChangeReceiver.isConnected();
        Log.d(this, "<ENCODED>n/Y61NKtQzApndrA8k96fbTVzy7GuMjzg3wkjc94pC96C3GrXiSRGWgKdQw07q9R</ENCODED>", offlineNotified);
        // Every network selection restarts the 30-second reset timer.
        startTimeout();
    }
}
