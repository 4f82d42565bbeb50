/*
 * Sets up this device as a SIP handset on the box and runs its calls. On connect it reads the
 * extensions flag, loads the handsets and trunks, and picks this device's handset or a disabled
 * one that has an enabled outgoing trunk line. It writes that handset back with a random password,
 * then starts the SIP library session through SualibManager. Polling tasks built on
 * KillableRunnable check the extensions flag and the handset, send keep-alives and retry the
 * push-token upload, each calling repeat() to run again. The tasks, Rx callbacks and call methods
 * all share fields such as directoryNumber, matchedHandset, disabledHandsets and activeCall, while
 * persistent flags live in AppDataManager.
 */
package com.dorvovex.internetbox.controller.voip;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.VoipLinesListener;
import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.fcm.FcmManager;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.ActiveCall;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.MissedCallsNotification;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.internetbox.model.TrunkLine;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.widgets.logger.AdvancedLogsAppender;
import com.dorvovex.internetboxvoiplibrary.CallInterface;
import com.dorvovex.internetboxvoiplibrary.SualibManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Voip operation is such :
 * <p>
 * - First we load the list of managed handsets
 * - we find ours by the android id, or by the device name together with the sip line
 * <p>
 * 1) if we find it and it has an enabled outgoing trunk line we configure it
 * 2) otherwise a disabled handset with an enabled outgoing trunk line is configured
 * 3) the directory number is the one of our handset, else the first free one of the pool
 */
public class VoipController extends BasicController {
    /**
     * Directory numbers a new handset may take. onHandsetsLoaded copies the pool, removes every
     * number held by an enabled SIP handset and takes the first one left; with 210 and 211 in use,
     * the next handset gets 212.
     */
    public static final String[] directoryNumberPool = {"210", "211", "212", "213", "214", "215", "216", "217", "218", "219"};
    /**
     * Polls the extensions flag; created once in the constructor, then restarted with resetAndRun
     * and stopped with kill.
     */
    private KillableRunnable sipExtensionsTask;
    /**
     * Polls this device's handset; the same task object is reused, killed by stopHandsetCheck and
     * restarted by startHandsetCheck or registerSualibNow.
     */
    private KillableRunnable handsetCheckTask;
    /**
     * Shared by configureHandset and registerHandset; each disposes the previous request before it
     * subscribes, so only the latest setHandset call can deliver its result.
     */
    private Disposable configureSubscription;
    private Disposable handsetSubscription;
    /**
     * Created empty in the constructor and returned as the same instance by the getter, so callers
     * work on this live map.
     */
    private Map<String, MissedCallsNotification> missedCallsNotifications;
    private Disposable trunkSubscription;
    /**
     * The one call this controller tracks. It is null until startCall or startOutgoingCall and is
     * cleared by runConnect; hasActiveCall treats a finished call like no call.
     */
    private ActiveCall activeCall;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * The library gets a SualibCheckHandler bound to the main looper, so its registration and call
     * events are handled on the main thread.
     */
    private SualibManager sualibManager = new SualibManager(new SualibCheckHandler());
    // the handsets we should use, but they are currently disabled
    private List<Handset> disabledHandsets = new ArrayList<>();
    // keep a reference here for when we need to configure it
    private Handset matchedHandset;
    /**
     * Subscription for the session chain in loadSessionData; disposed before each new load.
     */
    private Disposable sessionSubscription;
    /**
     * Shared by loadHandsetAndAttach and loadLines, so starting one disposes a handset lookup
     * still pending from the other.
     */
    private Disposable lineSubscription;
    private Disposable trunkLinesSubscription;
    /**
     * Keep-alive task; only restartKeepAlive starts it, and stopKeepAlive stops it.
     */
    private KeepAliveTask keepAliveTask = new KeepAliveTask();
    /**
     * Number this device registers under. It is set from the matched handset, the first free pool
     * number, a handset reported by the box or the stored default, and null means none is chosen
     * yet.
     */
    private String directoryNumber;
    private Disposable pushSubscription;
    private Disposable sipSubscription;

    /**
     * Builds the two polling tasks and the map, then registers the network receiver with the
     * application and creates notification channels; no task is started here.
     */
    public VoipController() {
        super();
        Log.d(this, "<ENCODED>tYvJVFfjg/UfV6ZPZnPPyi5RMgYvFiDjeXzwDwjp8H8=</ENCODED>");
        sipExtensionsTask = new CheckSipExtensionsTask();
        handsetCheckTask = new CheckHandsetTask();
        missedCallsNotifications = new HashMap<>();
        registerNetworkReceiver();
        InternetBoxApplication.createNotificationChannels();
    }

    public ActiveCall getActiveCall() {
        return activeCall;
    }

    public Map<String, MissedCallsNotification> getMissedCallsNotifications() {
        return missedCallsNotifications;
    }

    /**
     * Entry point from BasicController. When the box is reachable and VoIP is not yet enabled, an
     * authorized user starts the session load, a waiting listener without authorization is asked
     * for a password, and every other case ends in a communication error. When the box is
     * unreachable or VoIP is already enabled, the handset poll starts and the connect completes at
     * once.
     */
    @Override
    protected void doConnect() {
        Log.d(this, "<ENCODED>DPkub3OR3axW6ykSz76Jcj2JpO6xnWdTtXvC9OVb0Tr+kQ4ENeHd+oBzyLXVkULF</ENCODED>" + hasSipAccount()
                + "<ENCODED>TUdvUdrVv16YvhbJiNjJNdDYm+dlzUGeR/QSg7N4vB8=</ENCODED>" + isConnecting());
        if (app.isConnectedToInternetBox() && !isVoipEnabled()) {
            boolean authenticated = app.isAnyAuthorized();
            // hasSipAccount returns the stored user-disabled flag. When that flag is set, setup
            // runs only if a listener is waiting, so a background connect with the flag set ends
            // in onCommunicationError.
            if (authenticated && (!hasSipAccount() || peekListener() != null)) {
                setConnecting(true);
                loadSessionData();
            } else if (peekListener() != null && !authenticated) {
                onPasswordNeeded();
            } else {
                onCommunicationError();
            }
        } else {
            startHandsetCheck();
            completeWithSuccess();
        }
    }

    /**
     * After the base completion, an enabled setup whose push token is not yet recorded schedules
     * an upload with true. Once savePushEnabled(true) has run, later completions skip this step.
     */
    @Override
    public void completeWithSuccess() {
        super.completeWithSuccess();

        if (isVoipEnabled()) {
            if (!AppDataManager.getAppDataManager().isVoipTokenRegistered()) {
                scheduleTokenRegistration(true);
            }
        }
    }

    /**
     * Retries only while the base allows it, the user is authorized, the stored flag is clear and
     * the box is reachable; any one of these failing stops further attempts.
     */
    @Override
    protected boolean shouldRetry() {
        return super.shouldRetry() && app.isAnyAuthorized() && !hasSipAccount() && app.isConnectedToInternetBox();
    }

    /**
     * Tears down all call state and ignores its argument. stopTasksAndCall runs first because
     * hangUpActiveCall reads activeCall, which is nulled only afterwards, and the library is
     * destroyed last.
     */
    @Override
    public void runConnect(InternetBoxResponseListener response) {
        stopTasksAndCall();
        Log.d(this, "<ENCODED>9Gwp1ZHx48HsrUwXIwyRWdlJtgb01zgRh1wvffvyJpBQi4WorD4VilL6QctSZ5PtmBl6AMzfdCBdUZ5RZEBUnQ==</ENCODED>");
        activeCall = null;
        Log.d("<ENCODED>k1OlOt3FIDO9VBEC4gs9+eAFgJNfOFzbT/EqkoSEY7ajap1rgsqbgTnPIXoMYKFT</ENCODED>",
                "<ENCODED>pPxLpQA30UKYpFyo7WCrJM3IuLYzxn3ofDI2shb3fWo=</ENCODED>");
        sualibManager.destroy();
    }

    /**
     * Resets the base state and then attaches to the handset. When VoIP is off or the box is
     * unreachable it goes straight to notifyConnectFailure.
     */
    public void hasListener(InternetBoxResponseListener response) {
        resetState();

        if (isVoipEnabled() && app.isConnectedToInternetBox()) {
            connectIfReady(response);
        } else {
            notifyConnectFailure(response);
        }
    }

    public boolean isVoipEnabled() {
        return AppDataManager.getAppDataManager().isVoipConfigured();
    }

    /**
     * Persists the flag and tells observers that availability may have changed, because
     * isAvailable depends on it.
     */
    public void setVoipEnabled(boolean voipEnabled) {
        AppDataManager.getAppDataManager().setVoipConfigured(voipEnabled);

        notifyAvailableChanged();
    }

    @Override
    public boolean isAvailable() {
        // All four conditions must hold; in the background the controller counts as available only
        // while remote access is allowed.
        return isVoipEnabled() && app.isConnectedToInternetBox() && isVoipLineAvailable() && (!app.isMovedToBackground() || app.isRemoteAccessAllowed());
    }

    /**
     * Does nothing while a call is unfinished. Otherwise it tears down the session with runConnect
     * and stops the extensions poll.
     */
    public void resetSession() {
        if (!hasActiveCall()) {
            Log.d(this, "<ENCODED>FmXlk/eSXGtUhMPdtmFfM9lFZ2Vu4q/WGhB4jJ25O1ghWsN02ATCNcuUO1jXO/d3/RYBKXRiOtrESvs13IDbFuECCeSJnMh/UoL9O4CsAOU=</ENCODED>");
            runConnect(null);
            stopSipExtensionsCheck();
        }
    }

    public void redial() {
        if (activeCall != null) {
            app.startCall(activeCall.getNumber(), null);
        }
    }

    /**
     * Restarts the extensions poll every time (the poll only starts when the box is reachable).
     * When VoIP is enabled it also queues a listener that, on success, shows the call screen for a
     * call that is pending but not yet shown.
     */
    public void reconnect() {
        startSipExtensionsCheck();
        if (isVoipEnabled()) {
            addResponseListener(new InternetBoxResponseListener() {
                @Override
                public void handleSuccess() {
                    Activity topActivity = app.getCurrentContext();
                    // True when there is no top activity or the top one is not the call screen, so
                    // the call screen is not opened over itself.
                    boolean activityIsLive = topActivity == null || !(topActivity instanceof CallActivity);
                    // a pending call that is not shown yet gets the call screen
                    if (isSualibRegistered() && activeCall != null && !activeCall.isStarted() && !activeCall.isFinished() && activityIsLive) {
                        app.startRinging();
                        app.startCallActivity();
                    }
                }

                @Override
                public void handleFailure(boolean serverError) {
                    Log.d(this, "<ENCODED>XXAJ06zYJNIZQTN4MeKeCvIrzBJndQohG7IW2hUJJSo=</ENCODED>");
                }
            });
        }
    }

    /**
     * Applies a handset reported by the box. A missing or non-enabled handset clears
     * directoryNumber and goes through notifyConnectFailure, whose listener broadcasts
     * voipInactive once the library reports it is unregistered or 10 seconds have passed. An
     * enabled handset goes on to checkDirectoryNumber.
     */
    public void updateHandset(Handset handset) {
        Log.v(this, "checkHandset", String.valueOf(handset), "directoryNumber", directoryNumber);
        if (handset == null || !handset.isEnabled()) {
            Log.w(this, "<ENCODED>wAKhy/PwdzSzXNnixOzK/Cr0mCsJUSH8nbnJuoaqa9fit37GYlTi8yT959tjt/oJ</ENCODED>");
            directoryNumber = null;
            notifyConnectFailure(new InternetBoxResponseListener() {
                @Override
                public void handleSuccess() {
                    app.broadcastAction("com.dorvovex.internetbox.voipInactive");
                }

                @Override
                public void handleFailure(boolean internetBoxNotReachable) {

                }
            });
        } else {
            // A connected library with a handset that is not up is only logged; no further action
            // follows.
            if (isSualibConnected()) {
                if (!handset.isUp()) {
                    Log.w(this, "<ENCODED>nloYo3kpLK7ZxS+xxCSk23y8/41H36xyCjilwQRJQZS1x4ethf8paty00yMfjcHS71LIMYAexm7gFoZdjDZVJfxh53yjkwmRgALMDlcdDRXuiiJVzQpE+ASjCC1mOBjp</ENCODED>");
                }
            }
            checkDirectoryNumber(handset);
        }
    }

    /**
     * Adopts the handset's number when it differs or none is set, and persists it. The library
     * re-registers only when a previous number existed: going from null to "212" only saves, while
     * going from "210" to "212" saves and calls registerSualibNow.
     */
    private void checkDirectoryNumber(Handset activeHandset) {
        if (directoryNumber == null || !directoryNumber.equals(activeHandset.getDirectoryNumber())) {
            Log.w(this, "<ENCODED>sQX4Pjn/RTNHK/s/HfqvP2M29pLGRCvPFideRkpppFk=</ENCODED>");
            boolean voipEnabled = directoryNumber != null;
            directoryNumber = activeHandset.getDirectoryNumber();
            saveDirectoryNumber(directoryNumber);

            if (voipEnabled) {
                registerSualibNow();
            }
        }
    }

    public void stopSipExtensionsCheck() {
        sipExtensionsTask.kill();
        Log.d(this, "<ENCODED>CfXS+3MeTgpA8R6Qen87kQ0vHEXdaHOAva6xYAT173CXQVSAEhIXYsFssUYw2xZ1c00mY3m7cRV4MurTlR7QUg==</ENCODED>");
    }

    /**
     * Kills any pending run first, so at most one poll sequence is active, and starts only while
     * the box is reachable.
     */
    public void startSipExtensionsCheck() {
        stopSipExtensionsCheck();
        if (app.isConnectedToInternetBox()) {
            sipExtensionsTask.resetAndRun();
            Log.d(this, "<ENCODED>G6FydeaJvFGbmYZe/EzQeSQ69s04g8IY09+erj98i3by77ntYsDuyccg3bEWp1AMiFwI3kS32uyQVFZKkB5E8g==</ENCODED>");
        }
    }

    private void stopHandsetCheck() {
        handsetCheckTask.kill();
        Log.d(this, "<ENCODED>b15WR7JT0/Ou0pIiNgz0jjmwH6kdUNYaX5avIy+XlERgW3nJEh17mIivqRM+OeBI</ENCODED>");
    }

    /**
     * Same pattern as the extensions poll: kill first, then start only while the box is reachable.
     */
    public void startHandsetCheck() {
        stopHandsetCheck();
        if (app.isConnectedToInternetBox()) {
            handsetCheckTask.resetAndRun();
            Log.d(this, "<ENCODED>LarxV8xDaCIeGBf6tBQrDV5ArWM6K1wmYKChX0Au30qK5KcdDu9MCdldIzUt6E46</ENCODED>");
        }
    }

    /**
     * Requires isAvailable and a library call in progress; the keep-alive task uses this to decide
     * whether to keep running.
     */
    private boolean isSualibConnected() {
        return isAvailable() && sualibManager.isInCall();
    }

    private void stopKeepAlive() {
        keepAliveTask.kill();
    }

    /**
     * Starts keep-alives with a 10-minute value, but only while connected; the handler calls this
     * after a status of 200.
     */
    public void restartKeepAlive() {
        stopKeepAlive();
        if (isSualibConnected()) {
            keepAliveTask.resetAndRun(10 * 60 * 1000);
        }
    }

    /**
     * Registers only when isAvailable holds. User and password come from storage, and a null
     * directoryNumber falls back to the stored one. With force the session is updated even if
     * already registered; without it a session starts only when none is registered. Missing
     * credentials or number only log.
     */
    private void registerWithSualib(boolean force) {
        if (isAvailable()) {
            Log.d(this, "<ENCODED>pOqE2kbk4SF7mNpDmBxEfNf7OqVgCpPKHtvQUNGokJkbYWJgfAmBvQpeL073HNzC</ENCODED>");
            String user = AppDataManager.getAppDataManager().getVoipHandsetUser();
            String password = AppDataManager.getAppDataManager().getVoipHandsetPassword();
            if (directoryNumber == null) {
                directoryNumber = getDefaultDirectoryNumber();
            }

            if (user != null && password != null && directoryNumber != null) {
                String server = BaseHttpFactory.getActiveHost();
                Log.d("<ENCODED>AMruDUnm45dbgoBnX+AA3gtLmCc2FCxYoSMpCC8WXrMaHfCm5HaWOOHl4k5Dfpj+</ENCODED>",
                        "<ENCODED>2NaSdgInYfPvW+KNyrKiiXHwz9gmWfX1oJ1AVjF9hIU=</ENCODED>");
                if (force) {
                    Log.d(this, "<ENCODED>g4P2nP8mpvGrMe5TmEzFXYx2MdPl2h5Nus1d9iJ+rT0=</ENCODED>");
                    sualibManager.updateSession(server, directoryNumber, user, password);
                } else if (!isSualibRegistered()) {
                    Log.d(this, "<ENCODED>6N8iPDNe7VkwoNd84sODw+MPDv4g7gGP+zJcGjgF3fI=</ENCODED>");
                    sualibManager.startSession(server, directoryNumber, user, password);
                }
            } else {
                Log.d(this, "<ENCODED>VPYiLp2v59z+qQAfeNfDkz82vlr9nPwrYQN5DxQVToguLpoQFrlz7TU93j6vASeV</ENCODED>");
            }
        } else {
            Log.d(this, "<ENCODED>O4n9zcMBKrPBBkRqzjbOiNizoY8CpnEDn9EiIEIYdJrTkvAmddxAlwN5Y0an6n3uiYW7Gj5kT8mywMjly2jT/aIQj/BJLQNSEqSstiVXUPs=</ENCODED>");
        }
    }

    /**
     * Non-forcing registration, so it is a no-op while the library is already registered.
     */
    private void reregisterSualib() {
        registerWithSualib(false);
    }

    /**
     * Stops keep-alive, the handset poll and any call, forces a session update with the new
     * number, then restarts the handset poll with a 30-second value.
     */
    private void registerSualibNow() {
        stopTasksAndCall();
        registerWithSualib(true);
        handsetCheckTask.resetAndRun(30 * 1000);
    }

    /**
     * A started call or an outgoing one is ended in the library; an incoming call that is not yet
     * answered is rejected instead. Either way the call is marked finished, so hasActiveCall turns
     * false afterwards.
     */
    public void hangUpActiveCall() {
        if (hasActiveCall()) {
            boolean isIncomingCall = isIncomingCall();

            if (isCallStarted() || !isIncomingCall) {
                sualibManager.endCall();

                Log.d(this, "<ENCODED>OrLe9NIZpnFu1QuDa3hCbazQFJv0h7cMkTSrMOURvsE=</ENCODED>");
            } else if (isIncomingCall) {
                rejectCall();
            }

            activeCall.setFinished(true);
        }
    }

    /**
     * Silences the ringer and the call notification before the library rejects the call.
     */
    public void rejectCall() {
        app.stopRinging();
        app.getCallNotifier().cancelNotification();

        sualibManager.rejectCall();
        Log.d(this, "<ENCODED>Jzp7CcxqMQZQTNMprVEXzdLLrnQCGM8NWPH6fY5A1lU=</ENCODED>");
    }

    /**
     * Order matters to runConnect and registerSualibNow: periodic tasks stop before the call is
     * hung up, so no keep-alive or handset update runs during teardown.
     */
    private void stopTasksAndCall() {
        Log.d(this, "<ENCODED>xM1MCa1Oj/cNQd/aeMSCb3LC2eyCR3xQvcM2dER4lfA=</ENCODED>");
        stopKeepAlive();
        stopHandsetCheck();
        hangUpActiveCall();
    }

    public void saveDirectoryNumber(String directoryNumber) {
        Log.w(this, "<ENCODED>ca+gEWPWPpMVq40DijUnxdzVfc2AR4Qu9/36JJZspLJQ1wAUC+3TPr4LkbburogP</ENCODED>" + directoryNumber);
        AppDataManager.getAppDataManager().setVoipHandsetDirectoryNumber(directoryNumber);
    }

    /**
     * Expects a non-null handset, since toString is called on it for the log.
     */
    public void saveHandset(Handset handset) {
        Log.d(this, "<ENCODED>ptsaMt+INCy87lBfh84iZ7M323un0fJdjVOvwlug7Ng=</ENCODED>" + handset.toString());
        AppDataManager.getAppDataManager().saveHandset(handset);
    }

    /**
     * Listens for connectivity and Wi-Fi state broadcasts through the application context; the
     * receiver is kept in a field.
     */
    public void registerNetworkReceiver() {
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//"android.net.conn.CONNECTIVITY_CHANGE"
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//"android.net.wifi.WIFI_STATE_CHANGED"

        app.registerReceiver(networkChangeReceiver, filter);
    }

    /**
     * Returns the stored user-disabled-VoIP flag; finishSetup clears it with
     * setHasSipAccount(false).
     */
    public boolean hasSipAccount() {
        return AppDataManager.getAppDataManager().isUserDisabledVoip();
    }

    public void setHasSipAccount(boolean hasSipAccount) {
        AppDataManager.getAppDataManager().setUserDisabledVoip(hasSipAccount);
    }

    /**
     * Reads the stored extensions flag, which the session load and the extensions poll write
     * through setVoipLineAvailable.
     */
    public boolean isVoipLineAvailable() {
        return AppDataManager.getAppDataManager().isSipExtensions();
    }

    /**
     * Persists the flag; false also broadcasts voipInactive. Both values notify availability
     * observers, since isAvailable depends on it.
     */
    public void setVoipLineAvailable(boolean b) {
        AppDataManager.getAppDataManager().setSipExtensions(b);
        if (!b) {
            app.broadcastAction("com.dorvovex.internetbox.voipInactive");
        }
        notifyAvailableChanged();
    }

    public String getSipUserName() {
        return AppDataManager.getAppDataManager().getVoipHandsetLine();
    }

    public String getDefaultDirectoryNumber() {
        return AppDataManager.getAppDataManager().getVoipHandsetDirectoryNumber();
    }

    /**
     * Selects this device's handset and a directory number from the box's list. Only SIP handsets
     * count. Disabled ones become candidates, and enabled ones with a number take that number out
     * of the free pool. A handset matches when its auth user name equals the Android id, or when
     * its name equals the device description and its line equals the stored line; a later match
     * replaces an earlier one.
     */
    public void onHandsetsLoaded(List<Handset> handsets) {
        String voipLine = getSipUserName();
        String device = MobileUtils.getDeviceDescription();
        String deviceId = MobileUtils.getAndroidId(app.getCurrentContext());

        matchedHandset = null;
        disabledHandsets.clear();
        List<String> allNumbers = new LinkedList<>(Arrays.asList(directoryNumberPool));
        for (Handset handset : handsets) {
            if (!handset.isSipType()) {
                continue;
            }
            String handsetDirectoryNumber = handset.getDirectoryNumber();
            if (handset.isDisabled()) {
                disabledHandsets.add(handset);
            } else if (handset.isEnabled() && !TextUtils.isEmpty(handsetDirectoryNumber)) {
                allNumbers.remove(handsetDirectoryNumber);
            }
            if (deviceId.equals(handset.getAuthUserName()) || (device.equals(handset.getName()) && voipLine != null && voipLine.equals(handset.getLine()))) {
                matchedHandset = handset;
            }
        }

        // Nothing left to configure when no handset matched and there is either no disabled
        // handset or no free number. For example, ten enabled handsets holding 210 to 219 and no
        // match lead to onNoFreeHandset.
        boolean allConfigured = matchedHandset == null && (hasNoDisabledHandsets() || allNumbers.isEmpty());
        if (allConfigured) {
            onNoFreeHandset();
        } else {
            // select any new directory number
            String newNumber = allNumbers.isEmpty() ? null : allNumbers.get(0);
            // A matched handset without a number receives the first free one, which may be null if
            // the pool is empty.
            if (matchedHandset != null && TextUtils.isEmpty(matchedHandset.getDirectoryNumber())) {
                matchedHandset.setDirectoryNumber(newNumber);
            }
            directoryNumber = matchedHandset != null ? matchedHandset.getDirectoryNumber() : newNumber;

            // Any earlier trunk request is disposed. Its result goes to configureForTrunks, and an
            // error is reported as a communication error.
            DisposableUtils.dispose(trunkSubscription);
            trunkSubscription = NPClientRetrofitAPIHelper.getTrunks()
                    .subscribe(trunks -> configureForTrunks(trunks), error -> handleHandsetsError(error));
        }
    }

    private void handleHandsetsError(Throwable error) {
        onCommunicationError();
    }

    /**
     * False when the handset has no outgoing line name. Otherwise only SIP trunks are searched,
     * and a line must match by name and be enabled.
     */
    private boolean hasOutgoingTrunkLine(Handset handset, List<Trunk> trunks) {
        String myTrunkLine = handset.getOutgoingTrunkLine();
        if (myTrunkLine != null) {
            for (Trunk trunk : trunks) {
                if (trunk.isSipType()) {
                    List<TrunkLine> lines = trunk.getTrunkLines();
                    for (TrunkLine line : lines) {
                        // if already configured and enabled
                        if (myTrunkLine.equals(line.getName()) && line.isEnabled()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The matched handset wins if its outgoing line is enabled, and its number becomes
     * directoryNumber. Otherwise the first disabled handset with such a line is used, and
     * directoryNumber keeps the value onHandsetsLoaded chose. Returns null when neither exists.
     */
    public Handset findOutgoingHandset(List<Trunk> trunks) {
        Handset handset = null;
        if (matchedHandset != null && hasOutgoingTrunkLine(matchedHandset, trunks)) {
            handset = matchedHandset;
            directoryNumber = handset.getDirectoryNumber();
        } else {
            for (Handset disabledHandset : disabledHandsets) {
                if (hasOutgoingTrunkLine(disabledHandset, trunks)) {
                    handset = disabledHandset;
                    break;
                }
            }
        }

        if (handset == null) {
            Log.d(this, "<ENCODED>Kr7IbCwlXnVZhqafuJ39+77rdjW47hNh2U0QP1luB3u5FtpGDKj7BVGtm4XJY81G</ENCODED>");
        }
        return handset;
    }

    /**
     * A usable handset is configured; without one, an empty disabled list means no free handset,
     * and otherwise telephony is reported as unavailable.
     */
    public void configureForTrunks(List<Trunk> trunks) {
        Handset handset = findOutgoingHandset(trunks);
        if (handset != null) {
            configureHandset(handset);
        } else if (hasNoDisabledHandsets()) {
            Log.d(this, "<ENCODED>6bSSpDo46u9qMdqit32SDiXyokhGWOXi2+hW34xgCcMAw0ycM5Q6FwpOf3VE77nX</ENCODED>");
            onNoFreeHandset();
        } else {
            Log.d(this, "<ENCODED>XUu4/VdK7OBwq8/7w3C+DXOpR5ZL9Fa8/IJLX8iQguGGelrRZLmwGsS48hCawU1h</ENCODED>");
            onTelefonieNotAvailable();
        }
    }

    public boolean hasNoDisabledHandsets() {
        return disabledHandsets.isEmpty();
    }

    /**
     * We shall configure handset using a random password
     */
    public void configureHandset(Handset handset) {
        // The device description is cut to at most 63 characters before it is sent, so an
        // 80-character description becomes its first 63.
        String device = MobileUtils.getDeviceDescription();
        device = device.substring(0, Math.min(device.length(), 63));
        String deviceId = MobileUtils.getAndroidId(app.getCurrentContext());
        String password = com.dorvovex.internetbox.utils.TextUtils.generateRandomPassword();
        // configure gets the current directoryNumber, so findOutgoingHandset or onHandsetsLoaded
        // must have set it before this call.
        Handset configuredHandset = handset.configure(device, deviceId, password, directoryNumber);
        DisposableUtils.dispose(configureSubscription);
        configureSubscription = NPClientRetrofitAPIHelper.setHandset(configuredHandset)
                .subscribe(() -> this.onRegistered(configuredHandset), error -> onRegisterFailed(error));
    }

    /**
     * Tears the old session down first, then stores the configured handset, and only then runs
     * finishSetup, which enables VoIP and registers with the stored credentials.
     */
    private void onRegistered(Handset configuredHandset) throws Exception {
        Log.d(this, "<ENCODED>X7f2D/XP0OezD8GCPcL7zaAMmN4ieioAC85BgQ76WaFrs0pFJjqZJxybuyqepUrezGGdHWDIgb75tMFNTt3sN347QlUQ1cDFekq37TQZLVQ=</ENCODED>");
        runConnect(null);
        saveHandset(configuredHandset);
        finishSetup();
    }

    private void onRegisterFailed(Throwable error) throws Exception {
        onCommunicationError();
    }

    /**
     * Looks the handset up by the stored line and writes it back through registerHandset; a lookup
     * error goes to notifyConnectFailure.
     */
    private void loadHandsetAndAttach(InternetBoxResponseListener response) {
        DisposableUtils.dispose(lineSubscription);
        String voipLine = getSipUserName();
        lineSubscription = NPClientRetrofitAPIHelper.findHandsetByLine(voipLine)
                .subscribe(voipline -> onHandsetLoaded(response, voipline), error -> onHandsetLoadFailed(response, error));
    }

    private void onHandsetLoaded(InternetBoxResponseListener response, Handset voipline) throws Exception {
        registerHandset(voipline, response);
    }

    private void onHandsetLoadFailed(InternetBoxResponseListener response, Throwable error) throws Exception {
        notifyConnectFailure(response);
    }

    /**
     * Writes back the handset returned by clear(). Success and failure both end in notifySuccess,
     * through onConfigured or notifyConnectFailure, which switches VoIP off and tears down the
     * session.
     */
    public void registerHandset(Handset voipLine, InternetBoxResponseListener finishListener) {
        Log.d(this, "<ENCODED>trp+Owa8KEvuUtpQSf1AJwl0N2+wzyaX7eE5d2YGoItdr0zbQWBKx9oNB00KbHYY</ENCODED>" + voipLine.toString());
        Handset correctedHandset = voipLine.clear();
        DisposableUtils.dispose(configureSubscription);
        configureSubscription = NPClientRetrofitAPIHelper.setHandset(correctedHandset)
                .subscribe(() -> onConfigured(finishListener), error -> onRegisterHandsetFailed(finishListener, error));
    }

    private void onRegisterHandsetFailed(InternetBoxResponseListener finishListener, Throwable error) throws Exception {
        notifyConnectFailure(finishListener);
    }

    private void onConfigured(InternetBoxResponseListener finishListener) throws Exception {
        notifySuccess(finishListener);
    }

    /**
     * Synchronized and disposes the previous chain, so overlapping connects leave only the newest
     * load running; loaded handsets continue in onHandsetsLoaded.
     */
    private synchronized void loadSessionData() {
        Log.d(this, "<ENCODED>OVwOsb7S7SJPgrj+Hc0Bv/oOeL2IZ1/IRpajFKN1/ds=</ENCODED>", app.isAnyAuthorized(), app.getActiveSession());
        DisposableUtils.dispose(sessionSubscription);
        // The extensions flag is stored before handsets are requested. doOnError sits before
        // flatMap, so an extensions failure runs onSessionError and then onSessionLoadError. A
        // handset failure reaches only onSessionLoadError, which alone notifies.
        sessionSubscription = NPClientRetrofitAPIHelper.isSipExtensionsEnabled()
                .doOnSuccess(sipExtensions -> setVoipLineAvailable(sipExtensions))
                .doOnError(error -> onSessionError(error))
                .flatMap(sipExtensions -> NPClientRetrofitAPIHelper.getHandsets()) // load handsets
                .subscribe(handsets -> this.onHandsetsLoaded(handsets), error -> this.onSessionLoadError(error));
    }

    private void onSessionError(Throwable error) throws Exception {
        Log.d(this, "<ENCODED>WiWsq1u/JUppixWbZH/ghPRSHOC91wCZJ2pm2HW5lP0=</ENCODED>", error.getMessage());
        setVoipLineAvailable(false);
    }

    /**
     * The authorization state at error time decides between a communication error and a password
     * prompt.
     */
    private void onSessionLoadError(Throwable error) throws Exception {
        Log.e(this, "<ENCODED>kaDlDg+aZrc8bkqWPgBNbFsGYvZXcCWbXmFioQwCSTg=</ENCODED>", error.getMessage());
        if (app.isAnyAuthorized()) {
            onCommunicationError();
        } else {
            onPasswordNeeded();
        }
    }

    /**
     * Uses the same path as notifySuccess, so a failed connect also disables VoIP, tears down the
     * session and calls the listener once unregistered.
     */
    public void notifyConnectFailure(InternetBoxResponseListener responseListener) {
        Log.d(this, "<ENCODED>5bbnWT79U7ZVSXSJ4RQP85lbmN2vNaDvXF/VVz7FsRs=</ENCODED>");
        notifySuccess(responseListener);
    }

    /**
     * Synchronized entry for hasListener. VoIP off or the box unreachable goes straight to
     * notifyConnectFailure; otherwise the handset is looked up.
     */
    private synchronized void connectIfReady(InternetBoxResponseListener response) {
        Log.d(this, "<ENCODED>R8ACE5qFK3jAczl9WSTHDGVXfqXKpxN2u5HdpYwwOX4=</ENCODED>");
        if (isVoipEnabled()) {
            if (app.isConnectedToInternetBox()) {
                loadHandsetAndAttach(response);
            } else {
                notifyConnectFailure(response);
            }
        } else {
            notifyConnectFailure(response);
        }
    }

    /**
     * Enables VoIP and clears the stored flag. A waiting listener gets a state task that completes
     * the connect once the library is registered, or after 10 seconds. Registration without force
     * then runs, and the handset poll starts.
     */
    public void finishSetup() {
        Log.d(this, "<ENCODED>ec1vSTGMSjFUcDUJGH/kOx5T32dlg5aKXquiKpWXW3KiKV2Zt+rNyG9HPiiAxPPN</ENCODED>");
        setVoipEnabled(true);
        setHasSipAccount(false);

        InternetBoxResponseListener responseListener = peekListener();
        if (responseListener != null) {
            new CheckSualibStateTask(true, responseListener).resetAndRun();
        }

        reregisterSualib();
        startHandsetCheck();
    }

    /**
     * Switches VoIP off and clears the app flag. The state task is created before runConnect
     * destroys the library, so it watches for unregistration and calls the listener once
     * unregistered or after 10 seconds. The push switch is scheduled with false.
     */
    public void notifySuccess(InternetBoxResponseListener responseListener) {
        Log.d(this, "<ENCODED>qzEzGINLieh/5uj5gVzvovbnaJ13973gBp5x7fEy9nxykL3On0VJFFISAzl6B/Tm</ENCODED>");
        setVoipEnabled(false);
        app.setVoipFlag(false);
        new CheckSualibStateTask(false, responseListener).resetAndRun();
        scheduleTokenRegistration(false);
        Log.d(this, "<ENCODED>1e2qqD5MT0cIUKURB47l8a7mQKQ3VLcacZFi8AwZlwvsXS99Ko21Gk7I1i97T6I1iMxRiYFg6a3HJNE4rUUwmg==</ENCODED>");
        runConnect(null);

    }

    /**
     * Runs only for a non-empty number while the library reports a call as possible; otherwise it
     * does nothing. The outgoing ActiveCall is created before makeCall so the call screen and
     * status updates can read it.
     */
    public void startOutgoingCall(String number, String displayName) {
        if (!TextUtils.isEmpty(number)) {
            if (sualibManager.isCallActive()) {
                Log.d(this, "<ENCODED>ZaejsMnAAemvXqDBJfSmxEH2Tel+zcwe3MCDfdl5IPk=</ENCODED>");
                String callerName = displayName;
                activeCall = new ActiveCall(new SimpleContact(number, callerName), false);

                Log.d(this, "<ENCODED>0GmAFnHSo0QRJANUG7+8hYkm1jruehYjcSDYQbqt+O9U5xnVy4Ndy69YE0YmrlHx</ENCODED>", activeCall);

                String uri = com.dorvovex.internetbox.utils.TextUtils.toSipUri(number);
                sualibManager.makeCall(uri);

                app.startCallActivity();
            }
        }
    }

    /**
     * Thin wrappers over the box client; callers subscribe to the returned Rx types.
     */
    public Single<List<Call>> getCallList() {
        return NPClientRetrofitAPIHelper.getCallList();
    }

    public Completable deleteCall(Call entry) {
        return NPClientRetrofitAPIHelper.clearCallList(entry);
    }

    public Completable archiveCall(Call call) {
        return NPClientRetrofitAPIHelper.setViewedCall(call);
    }

    // loads the handset of the line and the directory numbers of the line's groups
    public void loadLines(VoipLinesListener listener) {
        DisposableUtils.dispose(lineSubscription);
        // Both requests use the stored line. The handset lookup and the answering-number chain run
        // independently, and each reports to the listener on its own.
        String voipLine = app.getVoipController().getSipUserName();
        lineSubscription = NPClientRetrofitAPIHelper.findHandsetByLine(voipLine)
                .subscribe(handset -> listener.onHandsetLoaded(handset), error -> onLinesError(listener, error));

        DisposableUtils.dispose(trunkLinesSubscription);
        // Pairs each enabled line with the line's group ids, keeps lines whose group is in the set
        // and collects their directory numbers. With groups {g1} and lines A(g1, "300") and B(g2,
        // "301"), the listener gets ["300"].
        trunkLinesSubscription = loadGroupIds(voipLine)
                .flatMapPublisher(groupIds -> loadEnabledLines()
                        .flattenAsFlowable(trunks -> trunks)
                        .map(trunkLine -> new Pair<>(trunkLine, groupIds))
                )
                .filter(pair -> {
                    TrunkLine line = pair.first;
                    Set<String> groupIds = pair.second;
                    return groupIds != null && line != null && groupIds.contains(line.getGroupId());
                })
                .map(pair -> pair.first)
                .map(line -> line.getDirectoryNumber())
                .collectInto(new ArrayList<String>(), (arrayList, number) -> arrayList.add(number))
                .subscribe(answeringNumbers -> listener.onLinesLoaded(answeringNumbers), error -> onLinesFailed(listener, error));
    }

    /**
     * Both error paths report handleFailure(true) without using the throwable.
     */
    private static void onLinesError(VoipLinesListener listener, Throwable error) throws Exception {
        listener.handleFailure(true);
    }

    private static void onLinesFailed(VoipLinesListener listener, Throwable error) throws Exception {
        listener.handleFailure(true);
    }

    /**
     * Keeps groups whose endpoint names contain the line and drops empty ids; the set removes
     * duplicates, and no match yields an empty set.
     */
    private Single<Set<String>> loadGroupIds(String voipLine) {
        return NPClientRetrofitAPIHelper.getGroups()
                .flatMapObservable(groups -> Observable.fromIterable(groups))
                .filter(group -> group.getEpNames().contains(voipLine))
                .map(group -> group.getGroupId())
                .filter(groupId -> !TextUtils.isEmpty(groupId))
                .collectInto(new HashSet<String>(), (groupIds, groupId) -> groupIds.add(groupId));
    }

    /**
     * Flattens the lines of every trunk and keeps enabled ones with a non-empty group id, so an
     * empty id never reaches the group filter.
     */
    private Single<List<TrunkLine>> loadEnabledLines() {
        return NPClientRetrofitAPIHelper.getTrunks()
                .flatMapObservable(trunks -> Observable.fromIterable(trunks))
                .flatMapIterable(trunk -> trunk.getTrunkLines())
                .filter(line -> line.isEnabled())
                .filter(line -> !TextUtils.isEmpty(line.getGroupId()))
                .collectInto(new ArrayList<TrunkLine>(), (lines, line) -> lines.add(line));
    }

    /**
     * Toggles the library's mute state for the given call.
     */
    public void attachCall(CallInterface call) {
        sualibManager.toggleMute(call);
    }

    /**
     * Sets the library's mute state for the call to the given value.
     */
    public void attachCallWithFlag(CallInterface call, boolean muteState) {
        sualibManager.setMute(call, muteState);
    }

    public void setSpeakerState(boolean state) {
        sualibManager.setSpeaker(state);
    }

    /**
     * Returns the library's mute state.
     */
    public boolean isCallAttached() {
        return sualibManager.isMuted();
    }

    /**
     * Sends the digits as DTMF through the library.
     */
    public void sendDigits(String number) {
        sualibManager.sendDtmf(number);
    }

    public boolean isSualibRegistered() {
        return sualibManager.isRegistered();
    }

    public boolean isSualibInCall() {
        return sualibManager.isInCall();
    }

    /**
     * Replaces any tracked call without contacting the library. A ring test takes its name from a
     * string resource instead of the contact name.
     */
    public void startCall(SimpleContact contact, boolean ringtest) {
        activeCall = new ActiveCall(contact, ringtest);
        if (activeCall.isRingtest()) {
            activeCall.setName(app.getString(R.string.ringtest_number_description));
        }
        Log.d(this, "<ENCODED>8Ruer0DctPMbynecbClkSfiBgXl5h0enGhUVHgEWPThxMJAQBePpZ90aB5Eo/KhF</ENCODED>", activeCall);
    }

    public void startCallTo(String number, String name, boolean ringtest) {
        startCall(new SimpleContact(number, name), ringtest);
    }

    public boolean hasActiveCall() {
        return activeCall != null && !activeCall.isFinished();
    }

    public boolean isIncomingCall() {
        return activeCall != null && activeCall.isIncoming();
    }

    public boolean isCallStarted() {
        return activeCall != null && activeCall.isStarted();
    }

    public void setCallStarted(boolean b) {
        if (activeCall != null) {
            Log.d(this, "<ENCODED>4Ip7IceZMQmS46I9Dvtc9Hoi7JmAeoVg/Ae6GHPJVYKwyBQilWBBxrIKLOSI4xNh</ENCODED>", activeCall, b);
            activeCall.setStarted(b);
        }
    }

    /**
     * An incoming call that is not yet answered does not count; an outgoing call counts as soon as
     * it exists and is unfinished.
     */
    public boolean isCallInProgress() {
        return hasActiveCall() && (isCallStarted() || !isIncomingCall());
    }

    /**
     * Answers the active call if it is an incoming one
     */
    public void dismissIncoming() {
        // Does nothing without a call or for an outgoing one.
        if (activeCall != null && activeCall.isIncoming()) {
            sualibManager.answerCall();
        }
    }

    /**
     * Only an unfinished call is marked finished. Ringing and the notification stop, and observers
     * get MISSED_CALLS_UPDATE.
     */
    public void finishMissedCall() {
        if (hasActiveCall()) {
            Log.d(this, "<ENCODED>GHvaD0AzxHRJT1GWsVkfuWnEsMblCKx3FBI0/EltLAS4Nm6g99skwhf3zci4yla1</ENCODED>");

            activeCall.setFinished(true);
            app.getCallNotifier().cancelNotification();
            app.stopRinging();
            notifyObservers(EventType.MISSED_CALLS_UPDATE);
        }
    }

    /**
     * In the background, the session is also torn down via resetSession once the call is finished.
     */
    public void onCallHungUp() {
        Log.d(this, "<ENCODED>1bloMdHrgPbl80NiGJAN0OIQS/TGRs7/rbBAQj9kmNHZSaoRA4EXqVHluqF6wAnG</ENCODED>");
        finishMissedCall();
        if (app.isMovedToBackground()) {
            Log.d(this, "<ENCODED>DLHJHCi6c+n4jQBqnk4Ut6oEhXwu4HYXGqGZ7yDgWrkjUtTvWZyjLesbJWn3S9K/PQ92DxFIZGolMxRsrvQrkGalertL/GXWyhytS/PZ/s4=</ENCODED>");
            resetSession();
        }
    }

    /**
     * The upload task is handed to FcmManager, which decides when push is enabled and runs it.
     */
    private void scheduleTokenRegistration(boolean enabled) {
        FcmManager.runWhenPushEnabled(new RegisterVoipPushNotificationTokenTask(enabled));
    }

    /**
     * Sends the voip push switch to the app server
     *
     * @return false if the app server client has no token yet
     */
    public boolean uploadPushToken(final boolean enabled) {
        AppServerRetrofitAPIHelper client = AppServerRetrofitAPIHelper.getInstance();
        // Without a client token nothing is sent; false makes the calling task repeat. On success
        // the flag is stored, so completeWithSuccess stops rescheduling after true.
        if (client.hasToken()) {
            DisposableUtils.dispose(pushSubscription);
            pushSubscription = client.setVoipPushToken(enabled, FcmManager.getFcmToken())
                    .subscribe(() -> savePushEnabled(enabled), error -> onPushError(error));
            return true;
        }
        return false;
    }

    private static void savePushEnabled(boolean enabled) throws Exception {
        AppDataManager.getAppDataManager().setVoipTokenRegistered(enabled);
    }

    private void onPushError(Throwable error) throws Exception {
        Log.e(this, "<ENCODED>5h7h+N9kwWfpz+kbAoRBBChlnMZrZD4T0cDl0DG8uWn/TFUmdk1PpqGinquq3QWA</ENCODED>", error.getMessage());
    }

    /**
     * Event that finishMissedCall sends to observers.
     */
    public enum EventType {
        MISSED_CALLS_UPDATE
    }

    /**
     * Retries through repeat() until uploadPushToken finds a token; built with a 5000 ms value.
     * Killing it also disposes the pending upload.
     */
    class RegisterVoipPushNotificationTokenTask extends KillableRunnable {
        private boolean enabled;

        public RegisterVoipPushNotificationTokenTask(boolean enabled) {
            super(5000);
            this.enabled = enabled;
        }

        @Override
        protected void doWork() {
            if (!uploadPushToken(enabled)) {
                repeat();
            }
        }

        @Override
        public void kill() {
            super.kill();
            DisposableUtils.dispose(pushSubscription);
        }
    }

    /**
     * Stops repeating once the box is unreachable. It queries the handset only when the user is
     * authorized, the network type is not set, and VoIP and the line are both available.
     */
    class CheckHandsetTask extends KillableRunnable {
        public CheckHandsetTask() {
            super(30 * 1000);
        }

        @Override
        protected void doWork() {
            if (app.isConnectedToInternetBox()) {
                if (app.isAnyAuthorized() && !app.isNetworkTypeSet() && isVoipEnabled() && isVoipLineAvailable()) {
                    DisposableUtils.dispose(handsetSubscription);
                    handsetSubscription = NPClientRetrofitAPIHelper.checkHandsetLine(getSipUserName())
                            .subscribe(handset -> applyHandset(handset), error -> onCheckError(error));
                }

                repeat();
            }
        }

        /**
         * Applies the reported handset first, so registration uses any new directory number, then
         * registers without force.
         */
        private void applyHandset(Handset handset) throws Exception {
            updateHandset(handset);
            reregisterSualib();
        }

        private void onCheckError(Throwable throwable) throws Exception {
            Log.e(this, "<ENCODED>sRvo2HBtaH186WtQOKp2fHPcwSlGB4hD06OZTa05yws0LPJNXxPlRrZNkV23pLar</ENCODED>", throwable.getMessage());
        }

        @Override
        public void kill() {
            super.kill();
            DisposableUtils.dispose(handsetSubscription);
        }
    }

    /**
     * Stops repeating once the box is unreachable; while the network type is set it skips the
     * query but keeps repeating.
     */
    class CheckSipExtensionsTask extends KillableRunnable {
        public CheckSipExtensionsTask() {
            super(30 * 1000);
        }

        @Override
        protected void doWork() {
            if (app.isConnectedToInternetBox()) {
                if (!app.isNetworkTypeSet()) {
                    Log.d(this, "<ENCODED>STR+7A8FVkOrg7YVLS8bT5kApEkXWbg3d3k0A5LrNTCG+NulAElb41gfVNgjFXm0</ENCODED>");
                    DisposableUtils.dispose(sipSubscription);
                    sipSubscription = NPClientRetrofitAPIHelper.isSipExtensionsEnabled()
                            .subscribe(available -> setVoipLineAvailable(available), error -> onSipCheckError(error));
                }

                repeat();
            }
        }

        /**
         * An error counts as no extensions, which also broadcasts voipInactive.
         */
        private void onSipCheckError(Throwable throwable) throws Exception {
            Log.e(this, "<ENCODED>KMpZmbF4ts5v4aeauINZXDQOuORhs+A2VnskJ5RXllW6q+GkZfu3fg/tqm+RZh/N</ENCODED>");
            setVoipLineAvailable(false);
        }

        @Override
        public void kill() {
            super.kill();
            DisposableUtils.dispose(sipSubscription);
        }
    }

    /**
     * Runs on the main looper and branches on msg.what. A value of 5 appends a log line with arg1,
     * 1 marks the library registered, 2 broadcasts voipInactive, 3 passes obj as a call status,
     * and 4 parses obj as a status code.
     */
    class SualibCheckHandler extends Handler {
        public SualibCheckHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            boolean result = true;
            String message = String.valueOf(msg.obj);
            if (msg.what == 5) {
                AdvancedLogsAppender.getInstance().append(msg.arg1, "SUALIB", message);
            } else if (msg.what == 1) {
                Log.d(this, "<ENCODED>4m4KdiTWMVDOdk0ut++Q/l1DS8oSCmG74XFKviBiRiXcsJhe8QwTs85xhe/7rQla</ENCODED>" + message);
                sualibManager.setRegistered(true);
            } else if (msg.what == 2) {
                Log.d(this, "<ENCODED>YnAMtcp38ulVXZyxjRQNUzzICl2SHiEhwbdM7qof50TSCzjI8YrKSFlmte2dGNRK</ENCODED>");
                app.broadcastAction("com.dorvovex.internetbox.voipInactive");
            } else if (msg.what == 3) {
                Log.d(this, "<ENCODED>xLYDJRmuYyTM3oW41qM5xbUB/9WHN7motFL7SjN8Z0buuuhyAqIENEPbILH/udg0</ENCODED>");
                app.receiveCallStatus(message);
            } else if (msg.what == 4) {
                // A non-numeric obj makes parseInt throw inside handleMessage.
                int status = Integer.parseInt(message);

                // Only 200 marks the library ready and restarts keep-alive; any other code leaves
                // it not ready. For every code the busy flag is cleared.
                result = status == 200;

                Log.d(this, "<ENCODED>bEP3vj73OffrhCVJWaUmeo1wrFSRszgJhK12exqXV2T37/eIDamybkgRB5zo52nz</ENCODED>" + status);
                sualibManager.setBusy(false);
                sualibManager.setReady(result);
                if (result) {
                    restartKeepAlive();
                }
            }
        }
    }

    /**
     * Waits for the library to reach a target state. connecting waits for registration, otherwise
     * for unregistration. After 10 seconds it finishes anyway.
     */
    class CheckSualibStateTask extends KillableRunnableOnUI {
        private boolean connecting;
        private InternetBoxResponseListener listener;
        /**
         * Taken at construction, so the 10-second limit counts from creation, not from the first
         * run.
         */
        private long startTime;

        public CheckSualibStateTask(boolean connecting, InternetBoxResponseListener listener) {
            super(1000);
            this.startTime = System.currentTimeMillis();
            this.connecting = connecting;
            this.listener = listener;
        }

        @Override
        protected void doWork() {
            Log.d(this, "<ENCODED>5tXZQ/ZP+2NKylNFs4bvsK7hnOFs2xn0fO0dHPzMpu6DnPodScnkd4lwN6qAGVOy</ENCODED>");
            long now = System.currentTimeMillis();

            boolean completed = connecting ? isSualibRegistered() : !isSualibRegistered();
            // For example, if the library is still registered 11 seconds after a disconnect task
            // was created, the listener is called anyway.
            if (!completed && now - startTime < 10 * 1000) {
                Log.d(this, "<ENCODED>q/2KRuQ7sxlnb3xgkACSga9GCuL3NK1l/rYLM9tUMC+HFO96bx/T26CZEDHy1UAC</ENCODED>");
                repeat();
            } else {
                Log.d(this, "<ENCODED>nnFimoPTXwfPiT4cutHmCqUgHeDKPceXf/lRl6Nq1o7UG4kxMHJbfHtPZqfM5MQM</ENCODED>");
                // A connecting task completes the base connect and never calls its own listener; a
                // disconnecting task calls the listener's handleSuccess when one is set.
                if (connecting) {
                    completeWithSuccess();
                } else if (listener != null) {
                    listener.handleSuccess();
                }
            }
        }
    }

    /**
     * Built with a 10-minute value. It sends a keep-alive only while connected, and stops
     * repeating once the library is no longer in a call.
     */
    class KeepAliveTask extends KillableRunnable {

        public KeepAliveTask() {
            super(10 * 60 * 1000);
        }

        @Override
        protected void doWork() {
            if (isSualibConnected()) {
                Log.d(this, "<ENCODED>+uobzwwKmJq/mRTNewsVsqMKs97auCB5/stNzpDSeFI=</ENCODED>");
                sualibManager.keepAlive();

                repeat();
            }
        }
    }
}
