/*
 * Runs the app's VoIP lifecycle against the Internet-Box: on construction it registers network and
 * screen receivers, rebuilds a stored VoIP session and starts a self-repeating 30-second check
 * that fetches the handset and SIP extensions and starts the Sualib SIP stack. Setup is a callback
 * chain: enableVoip loads SIP extensions and lists handsets, setHandsets picks a reusable or free
 * SIP handset and requests trunks, setTrunks and checkTrunks choose a handset with an enabled
 * outgoing SIP line, and setHandset configures it, stores its credentials and adds a PCB user.
 * Teardown goes through disableVoip, which clears the handset on the box when reachable, then
 * marks VoIP unconfigured and destroys Sualib. Credentials live in secure preferences and the
 * configured flag and provider in app preferences, while directoryNumber, the handset lists and
 * the in-call flag are in memory and shared by the Handler tasks.
 */
package com.dorvovex.internetbox.activities.voip;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.activities.interfaces.VoipCallsHistoryListener;
import com.dorvovex.internetbox.activities.interfaces.VoipGetHandsetListener;
import com.dorvovex.internetbox.activities.interfaces.VoipLinesListener;
import com.dorvovex.internetbox.activities.interfaces.VoipSetupListener;
import com.dorvovex.internetbox.internetbox.VoipClient;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.Line;
import com.dorvovex.internetbox.model.MissedCallsNotification;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.internetbox.receivers.ScreenOnOffReceiver;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetboxvoiplibrary.SualibManager;
import com.dorvovex.swisscomutils.interfaces.CallInterface;
import com.dorvovex.swisscomutils.interfaces.InternetBoxResponseListener;
import com.dorvovex.swisscomutils.model.Call;
import com.dorvovex.swisscomutils.model.DeviceInfo;
import com.dorvovex.swisscomutils.model.Session;
import com.dorvovex.swisscomutils.model.SimpleContact;
import com.dorvovex.swisscomutils.receivers.NetworkChangeReceiver;
import com.dorvovex.swisscomutils.utils.AuthenticationResult;
import com.dorvovex.swisscomutils.utils.BaseTextUtils;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.swisscomutils.utils.MobileUtils;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class VoipController {
    private static final String TAG = "VoipController";

    /**
     * Application object that supplies both preference stores, receiver registration, broadcasts,
     * the call screen and the VoIP session.
     */
    private RemoteNAS app;
    //called by sualibManager -> handler waits for new messages from Sualib
    private SualibManager sualibManager = new SualibManager(new SualibCheckHandler());
    private VoipClient voipClient;
    /**
     * Set only through setSipExtensionsEnabled; gates the handset fetch in checkVoipTask and is
     * part of isVoipAvailable.
     */
    private boolean isSipExtensionsEnabled;
    /**
     * Rebuilt by each setHandsets call with the disabled SIP handsets, then read by checkTrunks
     * and setTrunks.
     */
    private List<Handset> freeHandsetsList = new ArrayList<Handset>();
    /**
     * SIP handset whose line matches the stored line and whose name matches this device;
     * checkTrunks prefers it over the free handsets.
     */
    private Handset previousHandset;
    /**
     * Runs checkVoipTask, the keep-alive task and delayed logins; removeCallbacks on this handler
     * is how those are stopped.
     */
    private Handler handler = new Handler();
    /**
     * Used only to post CheckSualibStateTask polls, so removing checkVoipTask or the keep-alive
     * task from the other handler leaves them running.
     */
    private Handler checkSualibStateTask = new Handler();
    private Runnable keepAliveTask;
    private NetworkChangeReceiver networkChangeReceiver;
    private ScreenOnOffReceiver screenOnOffReceiver;
    /**
     * Directory number in use, or null when unknown; initSualib and updateSualib fall back to the
     * stored value, checkHandset takes it from the box, and setHandsets/checkTrunks choose it
     * during setup.
     */
    private String directoryNumber;
    /**
     * True after an incoming or outgoing call starts; cleared by declineCall or setInCallMode.
     * While true, stopTasks ends the call.
     */
    private boolean isInCallMode = false;

    /**
     * Missed-call notifications keyed by string; this class only hands the map out and replaces
     * it.
     */
    private HashMap<String, MissedCallsNotification> missedCalls = new HashMap<String, MissedCallsNotification>();

    /**
     * Receives Sualib events on the main looper; msg.what selects the event and msg.obj is turned
     * into text with String.valueOf, so a null payload becomes the string "null".
     */
    class SualibCheckHandler extends Handler {

        public SualibCheckHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            String msgStr = String.valueOf(msg.obj);
            if (msg.what == 1) {
                Log.d(TAG, "Sualib started with msg: " + msgStr);
                sualibManager.setStarted(true);
            } else if (msg.what == 2) {
                Log.d(TAG, "Sualib incoming call");
                isInCallMode = true;
                app.incomingCall(msgStr);
            } else if (msg.what == 3) {
                Log.d(TAG, "Sualib call status");
                app.callStatus(msgStr);
            } else if (msg.what == 4) {
                // Integer.parseInt throws NumberFormatException if the payload is not a number.
                // Only 200 counts as registered; any other status only logs and leaves the retry
                // flag as it was.
                int status = Integer.parseInt(msgStr);
                boolean registered = status == 200;
                Log.d(TAG, "Sualib registration status: " + status);
                if (registered) {
                    sualibManager.setTryToRegister(false);
                    // The keep-alive chain starts only when none is scheduled; stopKeepAliveTask
                    // clears the field, so a registration after stopTasks starts a new one.
                    if (keepAliveTask == null) {
                        startKeepAliveTask();
                    }
                }
            }
        }
    }

    /**
     * Runs while VoIP is configured and on a VoIP network, and reposts itself every 30 seconds;
     * once that check fails it stops posting and only startCheckHandsetTask or updateSualib
     * restart it.
     */
    private Runnable checkVoipTask = new Runnable() {
        public void run() {
            if (isVoipConfigured() && isVoipNetwork()) {
                // On a successful handset fetch, checkHandset syncs the directory number before
                // initSualib reads it. Failures are ignored and the next poll tries again.
                if (isSipExtensionsEnabled) {
                    Log.d(TAG, "Check handset");
                    voipClient.getHandset(getHandsetLine(), new VoipGetHandsetListener() {
                        @Override
                        public void handleGetHandsetSuccess(Handset handset) {
                            checkHandset(handset);
                            initSualib();
                        }

                        @Override
                        public void handleSuccess() {
                        }

                        @Override
                        public void handleFailed(boolean doCheckOnReconnect) {
                        }
                    });
                }

                Log.d(TAG, "Check sip extensions");
                // The callbacks are empty, so the outcome of this request is not acted on here.
                voipClient.getSipExtensions(new InternetBoxResponseListener() {
                    @Override
                    public void handleSuccess() {

                    }

                    @Override
                    public void handleFailed(boolean doCheckOnReconnect) {
                    }
                });

                // Reschedules only inside the configured-and-network branch, which is what ends
                // the loop when either condition turns false.
                handler.postDelayed(this, 30000);
            }
        }
    };

    /**
     * Polls every DELAY ms until isInitialized equals enabled or TIMEOUT has passed since
     * construction, then calls handleSuccess in both cases. Example: with enabled false and Sualib
     * still initialized, about ten polls run before success is reported after 10 s.
     */
    class CheckSualibStateTask implements Runnable {
        public static final long DELAY = 1000;
        public static final long TIMEOUT = 10000;

        private InternetBoxResponseListener listener;
        private boolean enabled;
        /**
         * Captured when the task is built, not on its first run, so the time until post runs
         * counts toward the timeout.
         */
        private long startTime = System.currentTimeMillis();

        public CheckSualibStateTask(boolean enabled, InternetBoxResponseListener listener) {
            this.enabled = enabled;
            this.listener = listener;
        }

        @Override
        public void run() {
            Log.d(TAG, "CheckSualibStateTask");

            long now = System.currentTimeMillis();
            // Ready means Sualib is initialized when enabling, or not initialized when disabling.
            boolean ready = (enabled && isInitialized() || (!enabled && !isInitialized()));

            if (!ready && ((now - startTime) < TIMEOUT)) {
                Log.d(TAG, "CheckSualibStateTask delayed");
                checkSualibStateTask.postDelayed(this, DELAY);
            } else {
                Log.d(TAG, "CheckSualibStateTask success");
                listener.handleSuccess();
            }
        }
    }

    /**
     * Carries the listener so loginAsVoipDelayed can post a login attempt on the handler.
     */
    class LoginAsVoipTask implements Runnable {
        private InternetBoxResponseListener listener;

        public LoginAsVoipTask(InternetBoxResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            loginAsVoip(listener);
        }
    }

    /**
     * Registers the network receiver, records the install flag, then starts VoIP; startVoip needs
     * app set first because every step reads it.
     */
    public VoipController(RemoteNAS app) {
        this.app = app;
        networkChangeReceiverRegister();
        checkAppInstallation();
        startVoip();
    }

    /**
     * The flag is written once, when it is first absent, with whether the license was already
     * accepted; later starts keep that stored value.
     */
    private void checkAppInstallation() {
        if (getAppInstallBeforeVoipFeature() == null) {
            setAppInstallBeforeVoipFeature(app.isLicenseAccepted());
        }
    }

    /**
     * VoipClient is built before the check task is posted because checkVoipTask calls it.
     */
    private void startVoip() {
        Log.d(TAG, "startVoip");

        voipClient = new VoipClient(app);
        createVoipSession();
        startCheckHandsetTask();

        app.registerCallNotificationReceiver();
        registerScreenOnOffBroadcastReceiver();
    }

    /**
     * destroySualib stops the polling and keep-alive tasks and ends a call before the manager is
     * cleaned up; the null checks let a second cleanup skip receivers that are already removed.
     */
    public void cleanup() {
        Log.d(TAG, "cleanup");

        destroySualib();
        sualibManager.cleanup();

        if (networkChangeReceiver != null) {
            app.unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }

        app.unregisterCallNotificationReceiver();
        unregisterScreenOnOffBroadcastReceiver();
    }

    /**
     * The null check prevents registering a second screen receiver.
     */
    private void registerScreenOnOffBroadcastReceiver() {
        if (screenOnOffReceiver == null) {
            screenOnOffReceiver = new ScreenOnOffReceiver();
            IntentFilter screenOnOffIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            screenOnOffIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            app.registerReceiver(screenOnOffReceiver, screenOnOffIntentFilter);
        }
    }

    private void unregisterScreenOnOffBroadcastReceiver() {
        if (screenOnOffReceiver != null) {
            app.unregisterReceiver(screenOnOffReceiver);
            screenOnOffReceiver = null;
        }
    }

    /**
     * Restarts the handset check at once, without waiting for the pending 30-second repost.
     */
    public void onNetworkChange() {
        Log.d(TAG, "onNetworkChange");
        startCheckHandsetTask();
    }

    /**
     * Syncs with the handset the box reports. An enabled handset whose number differs from the
     * held one replaces it; a null or disabled handset clears VoIP locally and broadcasts
     * voipInactive once that succeeds.
     */
    public void checkHandset(Handset handset) {
        Log.d(TAG, "checkHandset " + handset + " directoryNumber " + directoryNumber);

        if (handset != null && handset.isEnabled()) {
            // Only logs; nothing is repaired here.
            if (keepAliveAvailable() && !handset.isUp()) {
                Log.w(TAG, "Handset configuration problem - enabled handset IS NOT UP - keepAlive needed");
            }
            if (directoryNumber == null || !directoryNumber.equals(handset.getDirectoryNumber())) {
                Log.w(TAG, "Edit handset");
                boolean hadDirectoryNumber = directoryNumber != null;
                directoryNumber = handset.getDirectoryNumber();
                saveHandsetDirectoryNumber(directoryNumber);
                // Example: null to "A" only stores "A", because initSualib runs next in
                // checkVoipTask; "A" to "B" also calls updateSualib so the running account takes
                // the new number.
                if (hadDirectoryNumber) {
                    updateSualib();
                }
            }
        } else {
            Log.w(TAG, "Remove handset");
            directoryNumber = null;
            // The number is dropped before clearing, so later Sualib starts read the stored number
            // again.
            clearVoip(new InternetBoxResponseListener() {
                @Override
                public void handleSuccess() {
                    app.sendBroadcast("com.dorvovex.internetbox.voipInactive");
                }

                @Override
                public void handleFailed(boolean doCheckOnReconnect) {
                }
            });

        }
    }

    private void stopCheckHandsetTask() {
        handler.removeCallbacks(checkVoipTask);
        Log.d(TAG, "stopCheckHandsetTask done");
    }

    /**
     * Removing first keeps a single chain running; without it each call would add another
     * 30-second loop.
     */
    private void startCheckHandsetTask() {
        stopCheckHandsetTask();
        handler.post(checkVoipTask);
        Log.d(TAG, "startCheckHandsetTask done");
    }

    /**
     * Disabling broadcasts voipInactive. Enabling only sets the flag; the next checkVoipTask run
     * acts on it.
     */
    public void setSipExtensionsEnabled(boolean isSipExtensionsEnabled) {
        this.isSipExtensionsEnabled = isSipExtensionsEnabled;

        if (!isSipExtensionsEnabled) {
            app.sendBroadcast("com.dorvovex.internetbox.voipInactive");
        }
    }

    public boolean isSipExtensionsEnabled() {
        return isSipExtensionsEnabled;
    }

    /**
     * Starts Sualib only when VoIP is available and the stored handset user, password and a
     * directory number are all present; otherwise it only logs.
     */
    private void initSualib() {
        if (isVoipAvailable()) {
            Log.d(TAG, "initSualib try");

            SharedPreferences appPrefs = app.getSecurePrefs();
            String voipHandsetUser = appPrefs.getString("voipHandsetUserKey", null);
            String voipHandsetPassword = appPrefs.getString("voipHandsetPasswordKey", null);
            if (directoryNumber == null) {
                directoryNumber = appPrefs.getString("voipHandsetDirectoryNumberKey", null);
            }

            if (voipHandsetUser != null && voipHandsetPassword != null && directoryNumber != null) {
                sualibManager.initSualib(directoryNumber, voipHandsetUser, voipHandsetPassword);
            } else {
                Log.d(TAG, "initSualib missing data");
            }

        } else {
            Log.d(TAG, "sualib not initialized because voip not available");
        }
    }

    /**
     * Stops polling and keep-alive, and ends a call in progress so Sualib is not torn down during
     * a call.
     */
    private void stopTasks() {
        stopCheckHandsetTask();
        stopKeepAliveTask();

        if (isInCallMode) {
            sualibManager.endCall();
        }
    }

    public void destroySualib() {
        Log.d(TAG, "destroy sualib 1");
        stopTasks();
        Log.d(TAG, "destroy sualib 2");
        sualibManager.destroySualib();
        Log.d(TAG, "destroy sualib end");
    }

    /**
     * Swaps the Sualib account in place: stops tasks (ending any call), updates the account, then
     * resumes polling after 30 s. Keep-alive comes back when Sualib reports status 200. Missing
     * credentials leave everything untouched.
     */
    private void updateSualib() {
        if (isVoipAvailable()) {
            SharedPreferences appPrefs = app.getSecurePrefs();
            String voipHandsetUser = appPrefs.getString("voipHandsetUserKey", null);
            String voipHandsetPassword = appPrefs.getString("voipHandsetPasswordKey", null);

            if (directoryNumber == null) {
                directoryNumber = appPrefs.getString("voipHandsetDirectoryNumberKey", null);
            }

            if (voipHandsetUser != null && voipHandsetPassword != null && directoryNumber != null) {
                Log.d(TAG, "updateSualib");
                stopTasks();
                sualibManager.updateAccount(directoryNumber, voipHandsetUser, voipHandsetPassword);
                handler.postDelayed(checkVoipTask, 30000);
            }
        }
    }

    /**
     * Rebuilds the in-memory session from secure preferences, and only when VoIP is configured and
     * both values are stored.
     */
    public void createVoipSession() {
        if (isVoipConfigured()) {
            SharedPreferences appPrefs = app.getSecurePrefs();
            String voipUser = appPrefs.getString("voipUserKey", null);
            String voipPassword = appPrefs.getString("voipPasswordKey", null);

            if (voipUser != null && voipPassword != null) {
                app.setVoipSession(new Session(voipUser, voipPassword));
            }
        }
    }

    /**
     * Stores the credentials so createVoipSession can rebuild the session on the next start, then
     * sets it in memory.
     */
    public void saveVoipSession(String voipUser, String voipPassword) {
        SharedPreferences appPrefs = app.getSecurePrefs();
        SharedPreferences.Editor e = appPrefs.edit();
        e.putString("voipUserKey", voipUser);
        e.putString("voipPasswordKey", voipPassword);
        e.apply();

        app.setVoipSession(new Session(voipUser, voipPassword));
    }

    /**
     * Clears only the in-memory session; the stored credentials stay in preferences.
     */
    public void clearVoipSession() {
        app.setVoipSession(null);
    }

    public void saveHandsetDirectoryNumber(String directoryNumber) {
        Log.w(TAG, "saveHandsetDirectoryNumber " + directoryNumber);

        SharedPreferences appPrefs = app.getSecurePrefs();
        SharedPreferences.Editor e = appPrefs.edit();

        e.putString("voipHandsetDirectoryNumberKey", directoryNumber);
        e.apply();
    }

    /**
     * Stores line, number and auth credentials under the keys that getHandsetLine, initSualib and
     * updateSualib read.
     */
    public void saveHandset(Handset handset) {
        Log.w(TAG, "saveHandset " + handset.toString());

        SharedPreferences appPrefs = app.getSecurePrefs();
        SharedPreferences.Editor e = appPrefs.edit();

        e.putString("voipHandsetLineKey", handset.getLine());
        e.putString("voipHandsetDirectoryNumberKey", handset.getDirectoryNumber());
        e.putString("voipHandsetUserKey", handset.getAuthUserName());
        e.putString("voipHandsetPasswordKey", handset.getAuthPassword());
        e.apply();
    }

    /**
     * Listens for connectivity and Wi-Fi state changes through NetworkChangeReceiver.
     */
    public void networkChangeReceiverRegister() {
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        app.registerReceiver(networkChangeReceiver, intentFilter);
    }

    /**
     * A missing flag counts as false.
     */
    public boolean isAppInstallBeforeVoipFeature() {
        Boolean status = getAppInstallBeforeVoipFeature();
        return status != null && status;
    }

    /**
     * Three states: null when never written, otherwise the stored boolean.
     */
    private Boolean getAppInstallBeforeVoipFeature() {
        SharedPreferences appPrefs = app.getSecurePrefs();
        return appPrefs.contains("appInstalledVoipFeature") ? appPrefs.getBoolean("appInstalledVoipFeature", false) : null;
    }

    private void setAppInstallBeforeVoipFeature(boolean status) {
        SharedPreferences appPrefs = app.getSecurePrefs();
        SharedPreferences.Editor e = appPrefs.edit();
        e.putBoolean("appInstalledVoipFeature", status);
        e.apply();
    }

    public boolean isUserDisabledVoip() {
        SharedPreferences appPrefs = app.getSecurePrefs();
        return appPrefs.getBoolean("userDisabledVoip", false);
    }

    /**
     * Stores whether the user turned VoIP off; enableVoipSuccess writes false and
     * disableVoipSuccess writes true.
     */
    private void setUserDisabledVoip(boolean enabled) {
        SharedPreferences appPrefs = app.getSecurePrefs();
        SharedPreferences.Editor e = appPrefs.edit();
        e.putBoolean("userDisabledVoip", enabled);
        e.apply();
    }

    /**
     * Defaults to true when never written.
     */
    public boolean isVoipSupported() {
        SharedPreferences appPrefs = app.getSecurePrefs();
        return appPrefs.getBoolean("voipSupported", true);
    }

    public void setVoipSupported(boolean enabled) {
        SharedPreferences appPrefs = app.getSecurePrefs();
        SharedPreferences.Editor e = appPrefs.edit();
        e.putBoolean("voipSupported", enabled);
        e.apply();
    }

    public String getHandsetLine() {
        SharedPreferences appPrefs = app.getSecurePrefs();
        return appPrefs.getString("voipHandsetLineKey", null);
    }

    public String getHandsetDirectoryNumber() {
        SharedPreferences appPrefs = app.getSecurePrefs();
        return appPrefs.getString("voipHandsetDirectoryNumberKey", null);
    }

    public String getVoipUser() {
        SharedPreferences appPrefs = app.getSecurePrefs();
        return appPrefs.getString("voipUserKey", null);
    }

    /**
     * Scans the box's handsets: numbers held by enabled handsets leave the pool, disabled SIP
     * handsets become free, and a SIP handset matching the stored line and this device's name
     * becomes previousHandset. Example: pool {A,B}, enabled handset on A, so B is chosen and
     * trunks are requested.
     */
    public void setHandsets(final List<Handset> handsetsList, final VoipSetupListener listener) {
        String line = getHandsetLine();
        String name = MobileUtils.getMobileName();
        previousHandset = null;
        freeHandsetsList.clear();

        // Copied into an ArrayList because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException on remove.
        List<String> availableDirectoryNumbers = new ArrayList<String>(Arrays.asList(VoipClient.AVAILABLE_DIRECTORY_NUMBERS));

        for (Handset handset : handsetsList) {
            String number = handset.getDirectoryNumber();

            if (handset.isEnabled() && !TextUtils.isBlank(number)) {
                // remove(Object) drops one occurrence; a number not in the pool changes nothing.
                availableDirectoryNumbers.remove(number);
            }

            if (handset.isSipType()) {
                if (handset.isDisabled()) {
                    freeHandsetsList.add(handset);
                }

                if (line != null && line.equals(handset.getLine()) && name.equals(handset.getName())) {
                    previousHandset = handset;
                }
            }
        }

        // No reusable handset and no free one ends setup here without a trunk request.
        if (previousHandset == null && freeHandsetsList.isEmpty()) {
            listener.handleNoFreeHandset();
        } else {
            // Every handset gets the first directory number not held by an enabled handset, or
            // null when none is left. checkTrunks replaces it
            // with previousHandset's own number when that handset is reused.
            directoryNumber = availableDirectoryNumbers.isEmpty() ? null : availableDirectoryNumbers.get(0);
            // The trunk list is delivered to the same setup listener.
            voipClient.listTrunks(listener);
        }
    }

    /**
     * True only when the handset's outgoing line names an enabled line on a SIP trunk; a null
     * outgoing line is always false.
     */
    private boolean checkOutgoingTrunkLine(Handset handset, List<Trunk> trunksList) {
        String line = handset.getOutgoingTrunkLine();

        if (line != null) {
            for (Trunk trunk : trunksList) {
                if (trunk.isSipType()) {
                    List<Line> lines = trunk.getLines();
                    for (Line l : lines) {
                        if (line.equals(l.getName()) && l.isEnabled()) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Prefers previousHandset and then takes its own number over the one setHandsets chose.
     * Otherwise it returns the first free handset with a usable line, keeping the chosen number,
     * or null when none qualifies.
     */
    public Handset checkTrunks(final List<Trunk> trunksList) {
        if (previousHandset != null && checkOutgoingTrunkLine(previousHandset, trunksList)) {
            directoryNumber = previousHandset.getDirectoryNumber();
            return previousHandset;
        } else {
            for (Handset handset : freeHandsetsList) {
                if (checkOutgoingTrunkLine(handset, trunksList)) {
                    return handset;
                }
            }
        }

        return null;
    }

    public void setTrunks(final List<Trunk> trunksList, final VoipSetupListener listener) {
        final Handset handset = checkTrunks(trunksList);

        if (handset != null) {
            // Removes the PCB user under the generated name, then configures the handset; a failed
            // removal also continues through handleSuccess.
            voipClient.removePCBUser(handset.generateAuthUserName(), new InternetBoxResponseListener() {
                @Override
                public void handleSuccess() {
                    setHandset(handset, listener);
                }

                @Override
                public void handleFailed(boolean doCheckOnReconnect) {
                    handleSuccess();
                }
            });
        } else if (freeHandsetsList.isEmpty()) {
            // No candidate and no free handset is reported as no free handset; free handsets
            // without a usable line are reported as a failure.
            listener.handleNoFreeHandset();
        } else {
            listener.handleFailed(false);
        }
    }

    /**
     * Configures the handset with the device name, a generated user, a fresh random password and
     * the current directoryNumber, then sends it to the box. A JSONException is reported as
     * handleFailed(true).
     */
    public void setHandset(final Handset handset, final InternetBoxResponseListener listener) {
        try {
            String name = MobileUtils.getMobileName();
            String authUserName = handset.generateAuthUserName();
            String authPassword = TextUtils.generateRandomPassword();

            handset.configure(name, authUserName, authPassword, directoryNumber);

            voipClient.setHandset(handset, new VoipGetHandsetListener() {
                @Override
                public void handleGetHandsetSuccess(Handset handset) {
                    // Stops Sualib and its tasks before the new credentials are stored;
                    // enableVoipSuccess starts Sualib again through initSualib.
                    destroySualib();
                    saveHandset(handset);
                    addPCBUser(handset, listener);
                }

                @Override
                public void handleSuccess() {
                }

                @Override
                public void handleFailed(boolean doCheckOnReconnect) {
                    listener.handleFailed(doCheckOnReconnect);
                }
            });
        } catch (JSONException e) {
            listener.handleFailed(true);
        }
    }

    /**
     * The PCB password is generated separately from the handset's auth password and is not stored
     * here.
     */
    private void addPCBUser(Handset handset, InternetBoxResponseListener listener) {
        String username = handset.getAuthUserName();
        String password = TextUtils.generateRandomPassword();

        voipClient.addPCBUser(username, password, listener);
    }

    public void loginAsVoipDelayed(final InternetBoxResponseListener listener) {
        // Each attempt waits one second before logging in.
        handler.postDelayed(new LoginAsVoipTask(listener), 1000);
    }

    /**
     * Fails at once only when there is no session and the device is on a VoIP network; every other
     * case goes to voipClient.login with the session as it is.
     */
    public void loginAsVoip(final InternetBoxResponseListener listener) {
        Session voipSession = app.getVoipSession();
        if (voipSession == null && isVoipNetwork()) {
            listener.handleFailed(false);
        } else {
            voipClient.login(voipSession, listener);
        }
    }

    /**
     * Fetches the stored handset line from the box to clear it; if the fetch fails, VoIP is still
     * cleared locally.
     */
    private void getHandsetAndRemove(final InternetBoxResponseListener listener) {
        Log.d(TAG, "getHandsetAndRemove");
        voipClient.getHandset(getHandsetLine(), new VoipGetHandsetListener() {

            @Override
            public void handleSuccess() {
            }

            @Override
            public void handleGetHandsetSuccess(Handset handset) {
                Log.d(TAG, "getHandsetAndRemove success");
                removeHandset(handset, listener);
            }

            @Override
            public void handleFailed(boolean doCheckOnReconnect) {
                Log.d(TAG, "getHandsetAndRemove failed");
                clearVoip(listener);
            }
        });
    }

    /**
     * Clears the handset's fields and writes it back; success drops the session and completes the
     * disable. A failed write or a JSONException falls back to clearVoip, so the local disable
     * still completes.
     */
    public void removeHandset(final Handset handset, final InternetBoxResponseListener listener) {
        try {
            Log.d(TAG, "remove handset " + handset.toString());
            handset.clear();
            voipClient.setHandset(handset, new VoipGetHandsetListener() {
                @Override
                public void handleGetHandsetSuccess(Handset handset) {

                    Session voipSession = app.getVoipSession();
                    if (voipSession != null) {
                        clearVoipSession();
                    }

                    disableVoipSuccess(listener);
                }

                @Override
                public void handleSuccess() {
                }

                @Override
                public void handleFailed(boolean doCheckOnReconnect) {
                    clearVoip(listener);
                }
            });
        } catch (JSONException e) {
            Log.d(TAG, "Exception in removeHandset msg: " + e.getMessage());
            clearVoip(listener);
        }
    }

    public boolean isSGSoftwareSupportVoip() {
        DeviceInfo dI = app.getInternetProvider();
        // String compareTo is lexicographic, not numeric: "6.0" passes because '0' sorts before
        // '6', while "05.09.00" fails.
        return dI != null && dI.getSoftwareVersion() != null && "06.00.00".compareTo(dI.getSoftwareVersion()) <= 0;
    }

    /**
     * Read from app preferences, not the secure ones that hold the credentials.
     */
    public boolean isVoipConfigured() {
        SharedPreferences appPrefs = app.getAppPrefs();
        boolean configured = appPrefs.getBoolean("voipConfiguredKey", false);
        return configured;
    }

    public void setVoipConfigured(boolean configured) {
        SharedPreferences appPrefs = app.getAppPrefs();
        SharedPreferences.Editor e = appPrefs.edit();
        e.putBoolean("voipConfiguredKey", configured);
        e.apply();
    }

    /**
     * Stores the current box's provider so checkInternetProviderForVoip can compare against it
     * later.
     */
    public void setVoipProvider() {
        DeviceInfo dI = app.getInternetProvider();
        if (dI != null) {
            SharedPreferences appPrefs = app.getAppPrefs();
            dI.saveProvider(appPrefs);
        }
    }

    public boolean checkInternetProviderForVoip() {
        SharedPreferences appPrefs = app.getAppPrefs();
        DeviceInfo dI = app.getInternetProvider();
        return DeviceInfo.checkProvider(appPrefs, dI);
    }

    /**
     * Needs Internet-Box Wi-Fi. Before VoIP is configured any such box passes; afterwards the
     * provider must match the stored one.
     */
    public boolean isVoipNetwork() {
        return app.isInternetBoxWifi()
                && (!isVoipConfigured() || checkInternetProviderForVoip());
    }

    /**
     * Copies the context, session and device IDs into the VoIP session; with no session the
     * listener is not called.
     */
    public void handleVoipAuthorizationSuccess(AuthenticationResult authenticateResult, InternetBoxResponseListener listener) {
        final Session voipSession = app.getVoipSession();

        if (voipSession != null) {
            voipSession.setSession(authenticateResult.contextID, authenticateResult.sessionID,
                    authenticateResult.deviceID);
            listener.handleSuccess();
        }
    }

    public boolean isVoipAvailable() {
        return isVoipConfigured() && isVoipNetwork() && isSipExtensionsEnabled;
    }

    public void getSipExtensions(final InternetBoxResponseListener listener) {
        voipClient.getSipExtensions(listener);
    }

    /**
     * Synchronized on the controller; handsets are listed only after SIP extensions load, and a
     * failure goes straight to the listener.
     */
    public synchronized void enableVoip(final VoipSetupListener listener) {
        getSipExtensions(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                voipClient.listHandsets(listener);
            }

            @Override
            public void handleFailed(boolean doCheckOnReconnect) {
                listener.handleFailed(doCheckOnReconnect);
            }
        });
    }

    /**
     * Always completes locally: drops the session, marks VoIP disabled and waits for Sualib to
     * stop.
     */
    public void clearVoip(final InternetBoxResponseListener listener) {
        Log.d(TAG, "clearVoip");
        clearVoipSession();
        disableVoipSuccess(listener);
    }

    /**
     * Stops polling first so a running check does not restart Sualib. On an unconfigured
     * controller or outside a VoIP network it only clears locally; note the network test is the
     * app's isVoipNetwork.
     */
    public synchronized void disableVoip(final InternetBoxResponseListener listener) {
        Log.d(TAG, "disableVoip");
        stopCheckHandsetTask();

        if (isVoipConfigured()) {
            app.genericAnalyticsReport(TrackingHelper.Page.VOIP_DISABLED);

            boolean isVoipNetwork = app.isVoipNetwork();
            if (isVoipNetwork) {
                getHandsetAndRemove(listener);
            } else {
                clearVoip(listener);
            }
        } else {
            clearVoip(listener);
        }
    }

    /**
     * Persists session and provider, marks VoIP configured and supported, then logs in. Success
     * starts Sualib, waits up to 10 s for it and restarts polling. Failed logins are retried at
     * one-second spacing.
     */
    public void enableVoipSuccess(final String voipUser, final String voipPassword, final InternetBoxResponseListener listener) {
        Log.d(TAG, "enableVoipSuccess");
        saveVoipSession(voipUser, voipPassword);
        setVoipProvider();
        setVoipConfigured(true);
        setUserDisabledVoip(false);
        app.setVoipSupported(true);

        loginAsVoipDelayed(new InternetBoxResponseListener() {
            // Per-listener counter: the first login plus three retries gives four attempts before
            // handleFailed(true).
            private int loginAttempts;

            @Override
            public void handleSuccess() {
                initSualib();
                checkSualibStateTask.post(new CheckSualibStateTask(true, listener));
                startCheckHandsetTask();
            }

            @Override
            public void handleFailed(boolean doCheckOnReconnect) {
                if (loginAttempts < 3) {
                    ++loginAttempts;
                    loginAsVoipDelayed(this);
                } else {
                    listener.handleFailed(true);
                }
            }
        });
    }

    /**
     * Marks VoIP unconfigured and user-disabled, destroys Sualib, then reports success once Sualib
     * is down or 10 s have passed.
     */
    public void disableVoipSuccess(final InternetBoxResponseListener listener) {
        Log.d(TAG, "disableVoipSuccess");

        setVoipConfigured(false);
        setUserDisabledVoip(true);
        app.setVoipSupported(false);
        destroySualib();
        checkSualibStateTask.post(new CheckSualibStateTask(false, listener));
    }

    /**
     * Ignores blank numbers and calls made while Sualib is not ready; the formatted number is
     * dialed while the raw number is shown on the call screen.
     */
    public void call(final String number, String callerName) {
        if (!BaseTextUtils.isBlank(number) && sualibManager.sualibReady()) {
            Log.d(TAG, "outgoing call");
            String formatedNumber = BaseTextUtils.prepareVoipNumber(number);
            sualibManager.makeCall(formatedNumber);
            isInCallMode = true;
            app.showCallActivity(new SimpleContact(number, callerName), false);
        }
    }

    public void removeCall(Call call, VoipCallsHistoryListener listener) {
        voipClient.removeCall(call, listener);
    }

    public void getCalls(VoipCallsHistoryListener listener) {
        voipClient.getCalls(listener);
    }

    public void setViewedCallList(Call call, VoipCallsHistoryListener listener) {
        voipClient.setViewedCallList(call, listener);
    }

    public void getNumbers(VoipLinesListener listener) {
        // Both requests report to the same listener, so it gets the handset and the group list
        // separately.
        voipClient.getHandset(getHandsetLine(), listener);
        voipClient.listGroups(listener);
    }

    public void mute(CallInterface callInterface) {
        sualibManager.muteToggle(callInterface);
    }

    public void setMute(CallInterface callInterface, boolean mute) {
        sualibManager.setMute(callInterface, mute);
    }

    public void setSpeaker(boolean speakerOn) {
        sualibManager.setSpeaker(speakerOn);
    }

    public boolean isMute() {
        return sualibManager.isMute();
    }

    public void declineCall() {
        // The flag is cleared before declining so stopTasks no longer tries to end this call.
        isInCallMode = false;
        sualibManager.declineCall();
    }

    public void answerCall() {
        sualibManager.answerCall();
    }

    public void sendDtmf(final String inputText) {
        sualibManager.sendDtmf(inputText);
    }

    /**
     * Keep-alive runs only while VoIP is available and Sualib has reported its start.
     */
    private boolean keepAliveAvailable() {
        return isVoipAvailable() && sualibManager.isStarted();
    }

    private void stopKeepAliveTask() {
        if (keepAliveTask != null) {
            handler.removeCallbacks(keepAliveTask);
            keepAliveTask = null;
        }
    }

    /**
     * Any earlier chain is cancelled first; the first ping comes after 300000 ms (five minutes).
     */
    public void startKeepAliveTask() {
        stopKeepAliveTask();

        if (keepAliveAvailable()) {
            keepAliveTask = new KeepAliveTask();
            handler.postDelayed(keepAliveTask, 300000);
        }
    }

    /**
     * Pings and reposts every five minutes while keep-alive is available; otherwise it stops
     * without clearing keepAliveTask, so the registration handler starts no new chain until
     * stopKeepAliveTask runs.
     */
    class KeepAliveTask implements Runnable {
        @Override
        public void run() {
            if (keepAliveAvailable()) {
                Log.d(TAG, "keepAliveTask");
                sualibManager.keepAlive();

                handler.postDelayed(this, 300000);
            }
        }
    }

    /**
     * CheckSualibStateTask compares this against the state it waits for.
     */
    public boolean isInitialized() {
        return sualibManager.isInitialized();
    }

    public boolean isInCallMode() {
        return isInCallMode;
    }

    public void setInCallMode(boolean isInCallMode) {
        this.isInCallMode = isInCallMode;
    }

    /**
     * Returns the live map, not a copy, so changes by callers are seen here.
     */
    public HashMap<String, MissedCallsNotification> getMissedCalls() {
        return missedCalls;
    }


    public void setMissedCalls(HashMap<String, MissedCallsNotification> missedCalls) {
        this.missedCalls = missedCalls;
    }
}
