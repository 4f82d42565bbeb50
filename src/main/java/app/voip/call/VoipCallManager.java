/*
 * Runs this device's VoIP line against the internet box. It decides whether telephony can be used,
 * claims a SIP handset on the box, sends credentials and call commands to a CallManager, and
 * tracks one ActiveCall. Setup runs from connect() through the SIP flag and handset list, then
 * onHandsetsLoaded, which finds this device's handset and a directory number. It continues through
 * getTrunks and selectHandset/findHandset to configureHandset, which writes the handset to the
 * box, saves it and calls restartCall() to register through refreshCall. Repeating killable tasks
 * poll SIP state and the handset every 30 s, send a keep-alive every 10 min and wait for
 * registration changes every 1 s. Backend messages reach the main looper through
 * VoipMessageHandler, and the availability checks read the fields and AppDataManager flags.
 */
package app.voip.call;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.ListGroupsResponse;
import com.dorvovex.internetbox.model.ActiveCall;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.MissedCallsNotification;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.internetbox.model.TrunkLine;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;
import app.api.InternetBoxConfig;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import app.ui.callback.ConnectCallbacks;
import app.connect.ConnectionController;
import app.data.AppDataManager;
import app.fcm.FcmManager;
import app.logging.LogAppender;
import app.ui.MobileUtils;
import app.ui.AppAccessor;
import app.ui.TextHelper;
import com.dorvovex.internetboxvoiplibrary.CallInterface;
import app.callbacks.HandsetNamesView;
import voip.call.CallListener;
import voip.call.CallManager;
import util.RandomCredentials;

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

public class VoipCallManager extends ConnectionController {

    /**
     * Candidate directory numbers. onHandsetsLoaded copies them, removes each number an enabled
     * SIP handset already uses and takes the first one left. For example, if enabled handsets hold
     * "210" and "211", this device gets "212".
     */
    public static final String[] directoryPrefixes = {"210", "211", "212", "213", "214", "215", "216", "217", "218", "219"};
    /**
     * Built with VoipMessageHandler, so results the controller reports arrive as Messages on the
     * main looper.
     */
    public CallManager callController = new CallManager(new VoipMessageHandler());

    /**
     * Each Disposable holds the latest request of one kind and is disposed before being replaced,
     * so a new request of that kind cancels the old one. handsetLookupDisposable is shared by
     * connectHandset and loadHandsetNames, so either one cancels the other's lookup.
     */
    public Disposable loginDisposable;
    public Disposable stateDisposable;
    public Disposable trunkDisposable;
    public Disposable groupDisposable;
    public Disposable handsetDisposable;
    public Disposable configDisposable;
    public Disposable handsetLookupDisposable;
    public Disposable sipStateDisposable;

    /**
     * Null when no call exists. A finished call stays here, marked finished, until disconnect()
     * sets this to null, so hasActiveCall() must also check isFinished().
     */
    public ActiveCall activeCall;
    /**
     * Number used for SIP registration. onHandsetsLoaded, findHandset and checkHandset set it;
     * when it is null, refreshCall falls back to the stored value from getSipUserName().
     */
    public String directoryNumber;
    /**
     * The box handset recognised as this device in the last onHandsetsLoaded, or null if none
     * matched.
     */
    public Handset activeHandset;
    public NetworkChangeReceiver networkReceiver;
    /**
     * Disabled SIP handsets from the last handset list; findHandset may take one of these over
     * when this device has no handset of its own.
     */
    public List<Handset> disabledHandsets = new ArrayList<>();
    /**
     * The three tasks are created once and restarted with kill() followed by resetAndRun(), never
     * replaced.
     */
    public KeepAliveTask keepAliveTask = new KeepAliveTask();
    public KillableRunnable registrationTask = new SipStateTask();
    public KillableRunnable handsetTask = new HandsetCheckTask();
    /**
     * getMissedCalls returns this same map object, not a copy.
     */
    public Map<String, MissedCallsNotification> missedCalls = new HashMap<>();
    /**
     * addDataListener appends without checking for duplicates.
     */
    public List<HandsetNamesView> dataListeners = new ArrayList<>();

    /**
     * Sent to observers by onMissedCall.
     */
    public enum CallEvent {
        MISSED_CALLS_UPDATE
    }

    public VoipCallManager() {
        Log.d(this, "<ENCODED>Udp11xRA9ctQEJEEzvsWItx9NPe0h4i04qSa4L/hKMU=</ENCODED>");
        // Registered on construction, so each instance registers its own receiver.
        registerNetworkReceiver();
        // taps on the call notifications reach their receiver
        AppAccessor.getConnectionService().registerReceiver();
    }

    @Override
    public boolean isVendorReady() {
        // True once the VoIP-configured flag is set. setVoipCapable writes it: true in restartCall
        // after a handset is configured, false in disconnectCall.
        AppDataManager manager = AppDataManager.getInstance();
        return manager.isVoipConfigured();
    }

    @Override
    public boolean isDeviceAvailable() {
        // All must hold: VoIP configured, box reachable, SIP extensions allowed (the flag
        // setSipEnabled stores), and the app in the foreground unless remote access is allowed.
        // For example, a backgrounded app without remote access gets false, so refreshCall only
        // logs.
        return isVendorReady() && app.isConnectedToInternetBox() && isVoipAllowed()
                && (!app.isMovedToBackground() || app.isRemoteAccessAllowed());
    }

    @Override
    public void refreshState() {
        Log.d(this, "<ENCODED>phnp8VYn1dutmfWdZgHlvyc61U3XI3LeZjyIeY7YW5laVLDw6zCE0MB1w2+ajXZw</ENCODED>" + isVoipCapable()
                + "<ENCODED>KST/CHDNch6YwoiIMHVYgsrwQ1jK8sGe9onSbGqiTu0=</ENCODED>" + state);
        // if the internet box is reachable and the vendor component is not ready, then try to connect
        if(app.isConnectedToInternetBox() && !isVendorReady()) {
            boolean authorized = app.isAnyAuthorized();
            // Connect when authorized and either the user has not switched the phone off or a
            // listener is waiting.
            if(authorized && (!AppDataManager.getInstance().isUserDisabledVoip() || peekListener() != null)) {
                setConnected(true);
                connect();
            } else if(peekListener() != null && !authorized) {
                onPasswordNeeded();
            } else {
                // Reached when authorised but the user turned VoIP off and nobody is waiting, or
                // when unauthorised with no listener.
                onCommunicationError();
            }
        } else {
            startHandsetTask();
            completeListener();
        }
    }

    @Override
    public boolean canRetry() {
        // Retries only while setup is still missing: authorised, box reachable and VoIP not yet
        // configured. Once configured, retrying stops.
        return super.canRetry() && app.isAnyAuthorized() && !isVoipCapable() && app.isConnectedToInternetBox();
    }

    public void dispatchCall(ConnectCallbacks listener) {
        // Device info is synced first. Then a configured, reachable setup goes to startCall, and
        // everything else is torn down through connectListener.
        syncDeviceInfo();
        if(isVendorReady() && app.isConnectedToInternetBox()) {
            startCall(listener);
        } else {
            connectListener(listener);
        }
    }

    public void rejectIncomingCall() {
        // Acts only while an incoming call is present, by queueing queueHold on the controller.
        if(activeCall != null && activeCall.isIncoming()) {
            callController.queueHold();
        }
    }

    public boolean isHandsetListEmpty() {
        // True when onHandsetsLoaded found no disabled SIP handset, meaning there is none this
        // device could take over.
        return disabledHandsets.isEmpty();
    }

    public final void reset() {
        // Stops both periodic tasks before ending the call, so neither sends controller commands
        // during hang-up. The registration task and activeCall are left alone; disconnect() clears
        // activeCall after calling this.
        Log.d(this, "<ENCODED>5X703WCVCrKYY+Ln4LHJceeCfqNW8LHe2l1Vt1ZrTvk=</ENCODED>");
        stopKeepAlive();
        stopHandsetTask();
        finishCall();
    }

    public final void reconnectCall() {
        // reset() followed by a forced refresh, so queueForcedDial is issued even when the line is
        // already registered.
        reset();
        refreshCall(true);
    }

    public void endCall() {
        // Used by finishCall for an incoming call that was never answered: stops ringing, polls
        // state, then queues queueUnhold.
        app.stopRingingAndMonitoring();
        app.pollStateProvider();
        callController.queueUnhold();
        Log.d(this, "<ENCODED>+VSy240PzLm/L9KsKSjf2s6Af+o0LiNfZP/AhArXIV0=</ENCODED>");
    }

    /**
     * Synchronized on this instance, as is connect(). A configured, reachable setup looks up and
     * clears the handset; otherwise it is torn down.
     */
    public final synchronized void startCall(ConnectCallbacks listener) {
        Log.d(this, "<ENCODED>xboFDSroyJ/sitLoOfgIsef2OovDpHcTHRRt8lIwc0A=</ENCODED>");
        if(isVendorReady()) {
            if(app.isConnectedToInternetBox()) {
                connectHandset(listener);
            } else {
                connectListener(listener);
            }
        } else {
            connectListener(listener);
        }
    }

    public final synchronized void connect() {
        Log.d(this, "<ENCODED>iIxECbYjIIhyktp86Ea+/oNYqA1UHBza0KBf5Hyb4SA=</ENCODED>", app.isAnyAuthorized(), app.getActiveSession());
        // Drops any earlier setup chain so repeated connect() calls do not run two handset setups
        // at once.
        DisposableUtils.dispose(loginDisposable);
        loginDisposable =
                InternetBoxApi.isSipEnabled()
                        .doOnSuccess(this::setSipEnabled)
                        .doOnError(throwable -> {
                            Log.d(this, "<ENCODED>bxBGn0P/adoFNCa5fejPDdnEi1nDX4t4MQq2p/O4DVw=</ENCODED>", throwable.getMessage());
                            setSipEnabled(false);
                        })
                        .flatMap(aBoolean -> InternetBoxApi.getHandsets())
                        .subscribe(this::onHandsetsLoaded, error -> {
                            Log.e(this, "<ENCODED>Sy29ZOtEicm+REXZH7WPUkXxKX6z3bjror5I8+cBM2I=</ENCODED>", error.getMessage());
                            // A failed request counts as a communication error while a session is
                            // authorised, and as a missing password otherwise.
                            if(app.isAnyAuthorized()) {
                                onCommunicationError();
                            } else {
                                onPasswordNeeded();
                            }
                        });
    }

    public void restartCall() {
        Log.d(this, "<ENCODED>Rwx1Ssjy2/p40byed87rGJYKo+CmOynYJViQCMjKbo8JcPpGgzz0EHCrkqjLY/gl</ENCODED>");
        // Runs after a handset was configured on the box. setMuteState(false) clears the
        // token-registered flag, so completeListener schedules push registration again.
        setVoipCapable(true);
        setMuteState(false);
        ConnectCallbacks listener = peekListener();
        // A waiting listener is completed by a 1 s poller as soon as the line is registered, or
        // after 10 s at the latest.
        if(listener != null) {
            new CallStateWaitTask(true, listener).resetAndRun();
        }
        // A non-forced refresh, which places a call with the stored credentials only when the line
        // is not yet registered.
        refreshCall();
        startHandsetTask();
    }

    public final void refreshCall() {
        refreshCall(false);
    }

    public void finishCall() {
        if(hasActiveCall()) {
            boolean incoming = isIncomingCall();
            // An unanswered incoming call goes through endCall; a started call or an outgoing one
            // is hung up. Either way the call is marked finished but stays in activeCall.
            if(!isCallStarted() && incoming) {
                if(incoming) {
                    endCall();
                }
            } else {
                callController.queuHangUp();
                Log.d(this, "<ENCODED>hxIOiOp7kP9EDG2G0DeJ/iVELBwyAcIZdccXJ0p8YdU=</ENCODED>");
            }
            activeCall.setFinished(true);
        }
    }

    public void onMissedCall() {
        // Does nothing without an unfinished call. Because onAppBackground calls this first, a
        // call still unfinished when the app goes to the background is counted as missed.
        if(hasActiveCall()) {
            Log.d(this, "<ENCODED>+qBejav1RvcMtBgVpGfN5WtnMvTPibQPYECtkg/I0+zSSAhAFnaDmZyLtjqYSvf8</ENCODED>");
            activeCall.setFinished(true);
            app.pollStateProvider();
            app.stopRingingAndMonitoring();
            notifyObservers(CallEvent.MISSED_CALLS_UPDATE);
        }
    }

    public ActiveCall getActiveCall() {
        return activeCall;
    }

    public Single<List<Call>> getCallList() {
        return InternetBoxApi.getCallList();
    }

    public final Single<List<TrunkLine>> getTrunkLines() {
        // Flattens the lines of all trunks and keeps enabled lines that have a group id. For
        // example, a trunk with line A (enabled, group "g1") and line B (disabled) yields [A].
        return InternetBoxApi.getTrunks().flatMapObservable(Observable::fromIterable)
                .flatMapIterable(Trunk::getTrunkLines)
                .filter(TrunkLine::isEnabled)
                .filter(trunkLine -> !TextUtils.isEmpty(trunkLine.getGroupId()))
                .collectInto(new ArrayList<>(), List::add);
    }

    public final Single<Set<String>> getGroupIds(String directoryNumber) {
        // Keeps groups whose endpoint names include the given number. The Set drops duplicate ids,
        // and empty ids are filtered out.
        return InternetBoxApi.getGroups().flatMapObservable(Observable::fromIterable)
                .filter(group -> group.getEpNames().contains(directoryNumber))
                .map(ListGroupsResponse.Group::getGroupId)
                .filter(s -> !TextUtils.isEmpty(s))
                .collectInto(new HashSet<>(), Set::add);
    }

    public Completable createCall(Call call) {
        return InternetBoxApi.setViewedCall(call);
    }

    public Completable clearCall(Call call) {
        return InternetBoxApi.clearCallList(call);
    }

    public String getSipUserName() {
        return AppDataManager.getInstance().getVoipHandsetDirectoryNumberKey();
    }

    public String getSipLine() {
        return AppDataManager.getInstance().getVoipHandsetLineKey();
    }

    public Map<String, MissedCallsNotification> getMissedCalls() {
        return missedCalls;
    }

    public void startIncomingCall(SimpleContact contact, boolean ringtest) {
        // Replaces any earlier call object. A ring test shows a localized name instead of the
        // contact's name.
        activeCall = new ActiveCall(contact, ringtest);
        if(activeCall.isRingtest()) {
            activeCall.setName(app.getString(R.string.Ringtest));
        }
        Log.d(this, "<ENCODED>E4vaPFUH1PhoYGLAWV3KUSCqDzMkT4BxDe0YkGAcu77ApGgeuTLiK+5lkKhZLMDB</ENCODED>", activeCall);
    }

    public void startOutgoingCall(String contact, String number) {
        // Ignored when the contact is empty or the controller cannot take a call. The contact
        // string is turned into a SIP URI and dialled; number is only kept in the SimpleContact.
        if(!TextUtils.isEmpty(contact) && callController.canControlCall()) {
            Log.d(this, "<ENCODED>tSOE5KLKC3xBl/760YBgfvFgztFFLB1uH0mGMJBmSY8=</ENCODED>");
            activeCall = new ActiveCall(new SimpleContact(contact, number), false);
            Log.d(this, "<ENCODED>uRue/OBkA0N024rN5n9sp/sFYOpkoOEM8wVL3H0xuEyI5Ehw5GmLl/WOLagAZ7mv</ENCODED>", activeCall);
            String number1 = TextHelper.toSipUri(contact);
            callController.queueDialNumber(number1);
            app.startCallActivity();
        }
    }

    public void onAppBackground() {
        Log.d(this, "<ENCODED>di3kVrE+c1h/EoU8AcrstFQPSO8de2MKKp4T3TXyMXnNui/6quQJMVWUstnR3A+y</ENCODED>");
        onMissedCall();
        // Detaches only if the app really is in the background when this runs.
        if(app.isMovedToBackground()) {
            Log.d(this, "<ENCODED>ssgMImyq/slR3KQsgQYjcMyeNy3D4ry7r+6HBl7p6hojDG5fruCjV2TsGxrVkXFqCQBtx6UmFgB5Z2d7XAbuMPlIHHrd6yCMcXuieuf0bF0=</ENCODED>");
            onAppDetached();
        }
    }

    public void onAppDetached() {
        // The line is kept while a call is unfinished. Otherwise it disconnects and stops SIP
        // state polling, which resume() starts again.
        if(!hasActiveCall()) {
            Log.d(this, "<ENCODED>w48ITx1J6zTJ9LaNL3JBd/HIf5LJR2INsqV5dhnCkTrrCybL718xFO95zfw478gvpAlgmcTBV5MCJdHXmKsK5Hr55uoSfaRerIXBtpMu0kE=</ENCODED>");
            disconnect();
            stopRegistration();
        }
    }

    public void resume() {
        // The SIP state poll restarts whenever the box is reachable, but start() and the
        // handset-name load run only when VoIP is configured.
        startRegistration();
        if(isVendorReady()) {
            // the line let go in the background (onAppDetached) is taken again
            start();
            loadHandsetNames(new HandsetNamesCallback(this));
        }
    }

    public void startRegistration() {
        // Killed first so only one polling loop runs. The loop also stops by itself once the box
        // becomes unreachable.
        stopRegistration();
        if(app.isConnectedToInternetBox()) {
            registrationTask.resetAndRun();
            Log.d(this, "<ENCODED>YH6N6f7sY+faSsuQglD8Ip+tG0dTpYDDgKzP+cMC+vLjZkekEJSadI9vmA24r0T8JGVq0lUxfyucmz9oiNlQBg==</ENCODED>");
        }
    }

    public void stopRegistration() {
        registrationTask.kill();
        Log.d(this, "<ENCODED>/tPLL8objNHCXJ4yeEJ8w5AxfgZEcF23aFSNGLWYn6Cny2k/d5tSKa2bZ8wRSXElA6mfCFysJ0GCUvZ0HXC/pg==</ENCODED>");
    }

    public void startKeepAlive() {
        stopKeepAlive();
        // Started from VoipMessageHandler after a 200 result. It runs only while canRefresh()
        // holds, with the first run after 10 minutes.
        if(canRefresh()) {
            keepAliveTask.resetAndRun(10 * 60 * 1000);
        }
    }

    public final void stopKeepAlive() {
        keepAliveTask.kill();
    }

    public void startHandsetTask() {
        // Same kill-then-start pattern as startRegistration, so at most one handset poll runs.
        stopHandsetTask();
        if(app.isConnectedToInternetBox()) {
            handsetTask.resetAndRun();
            Log.d(this, "<ENCODED>rWTRN29ED+nkxv+yACa/1/eP1ocNQFDDEKiWcKxnj4/3qN+MXiOrdBK1lgSfdx5v</ENCODED>");
        }
    }

    public final void stopHandsetTask() {
        handsetTask.kill();
        Log.d(this, "<ENCODED>f0yTnt1Bjg7A1DmeLsZpJqJdh33tHB/IrA1acchKWl9KciP96ojlAHVxMl5OSs0J</ENCODED>");
    }

    public void setSipUserName(String directoryNumber) {
        // Persists the number. getSipUserName reads it back, and refreshCall uses it when the
        // directoryNumber field is null.
        Log.w(this, "<ENCODED>KdTyR2gVzzPF9QsNoRG8+yR8mkAMyTkQUGQgjg6HHGSJkPitX47LK2MXC8Ns5KmR</ENCODED>" + directoryNumber);
        AppDataManager.getInstance().setVoipHandsetDirectoryNumberKey(directoryNumber);
    }

    public void onHandsetsLoaded(List<Handset> handsets) {

        String ownSipLine = getSipLine();
        String deviceDescription = MobileUtils.getDeviceDescription();
        String deviceId = MobileUtils.getAndroidId(app.getCurrentContext());

        // clear result containers
        activeHandset = null;
        disabledHandsets.clear();
        // A LinkedList copy is needed because the fixed-size list from Arrays.asList does not
        // support remove().
        List<String> freeNumbers = new LinkedList<>(Arrays.asList(directoryPrefixes));

        for(Handset item : handsets) {
            if(item.isSipType()) {
                String directoryNumber = item.getDirectoryNumber();
                // A disabled handset's number is not removed from freeNumbers; only enabled
                // handsets with a number use one up.
                if(item.isDisabled()) {
                    disabledHandsets.add(item);
                } else if(item.isEnabled() && !TextUtils.isEmpty(directoryNumber)) {
                    freeNumbers.remove(directoryNumber);
                }
                // the own handset is matched by its auth user name, or by device name and sip line
                if(deviceId.equals(item.getAuthUserName()) ||
                        deviceDescription.equals(item.getName()) && ownSipLine != null && ownSipLine.equals(item.getLine())) {
                    activeHandset = item;
                }
            }
        }

        // Without its own handset, the device needs both a disabled handset to take over and a
        // free number. For example, with one disabled handset but all ten prefixes in use, setup
        // stops here.
        if(activeHandset == null && (isHandsetListEmpty() || freeNumbers.isEmpty())) {
            onNoFreeHandset();
            return;
        }

        String currentDirectoryNumber = freeNumbers.isEmpty() ? null : freeNumbers.get(0);
        // An own handset keeps its existing number; only an empty one receives the first free
        // number.
        if(activeHandset != null && TextUtils.isEmpty(activeHandset.getDirectoryNumber())) {
            activeHandset.setDirectoryNumber(currentDirectoryNumber);
        }

        directoryNumber = activeHandset != null ? activeHandset.getDirectoryNumber() : currentDirectoryNumber;

        DisposableUtils.dispose(trunkDisposable);
        // The trunk list decides in selectHandset whether the chosen handset can place outgoing
        // calls.
        trunkDisposable = InternetBoxApi.getTrunks().subscribe(this::selectHandset, e -> onCommunicationError());
    }

    public final void refreshCall(boolean forceCall) {
        // Issues SIP registration through the controller, using credentials from AppDataManager
        // and the current box host as realm.
        if(isDeviceAvailable()) {
            Log.d(this, "<ENCODED>DUQs4d15MSfJGDw/YnkIqVBugf9w4/Fjpn0kRYLuax983m/Ze4haYTCCyJgJ7aOz</ENCODED>");
            AppDataManager manager = AppDataManager.getInstance();
            String authUser = manager.getVoipHandsetUserKey();
            String authPass = manager.getVoipHandsetPasswordKey();
            if(directoryNumber == null) {
                directoryNumber = getSipUserName();
            }
            // If any credential or the number is missing, nothing is queued and the method returns
            // quietly; the next handset poll calls it again.
            if(authUser == null || authPass == null || directoryNumber == null) {
                Log.d(this, "<ENCODED>pGu6qoVsF5NNmgkc5wDTxG4MJsGa8dCWIIxDz4lMjXJrt9xxgXnCSXwueiIBSA+m</ENCODED>");
                return;
            }
            String realm = InternetBoxConfig.getCurrentHost();
            Log.d("<ENCODED>YTE3fYFbces4OdIYsDlH57AllKE0pqqwBpaGgClkE7wmqkXH3lhyI3s2CC8WFEHj</ENCODED>",
                    "<ENCODED>O+wRKz0Ht6cm9lBgzzesaezNKs6KM8VxL+bBQcbD7LQ=</ENCODED>");
            // A forced refresh always re-dials. A normal one queues a call placement only when the
            // line is not registered.
            if(forceCall) {
                Log.d(this, "<ENCODED>N/p6UilAJukl2MeNRdv97rMULSq2lcuA3oZcrK2AZbc=</ENCODED>");
                callController.queueForcedDial(realm, directoryNumber, authUser, authPass);
            } else if(!isRegistered()) {
                Log.d(this, "<ENCODED>Hhkk3oMwUXHi5/fzpEl2nYMVpXYa01khK8h7PnLWhSM=</ENCODED>");
                callController.queuePlaceCall(realm, directoryNumber, authUser, authPass);
            }
        } else {
            Log.d(this, "<ENCODED>rnT1E13U7LZfxPGrspJ9DepUc6/+EPyuI8kPCfP0fYaX7pn5Ok+furN6e8XXR1oUifTudE0yir1+FoAO8LdSP4vAqyXnbRFkjBg13/U78kM=</ENCODED>");
        }
    }

    public final void connectHandset(ConnectCallbacks listener) {
        // Looks up the handset on the stored SIP line and clears it on the box. A failed lookup
        // goes straight to teardown through connectListener.
        DisposableUtils.dispose(handsetLookupDisposable);
        handsetLookupDisposable = InternetBoxApi.getHandsetByLine(getSipLine())
                .subscribe(handset -> clearHandset(handset, listener), error -> connectListener(listener));
    }

    public void setVoipCapable(boolean enable) {
        // Writes the flag that both isVendorReady() and isVoipCapable() read, then tells observers
        // that availability changed.
        AppDataManager.getInstance().setVoipConfigured(enable);
        notifyAvailableChange();
    }

    public void setSipEnabled(boolean enabled) {
        // Writes the flag isVoipAllowed() reads. Turning it off also sends a broadcast announcing
        // VoIP as inactive.
        AppDataManager.getInstance().setSipExtensions(enabled);
        if(!enabled) {
            app.broadcastAction("com.dorvovex.internetbox.voipInactive");
        }
        notifyAvailableChange();
    }

    public void connectListener(ConnectCallbacks listener) {
        // Always ends in disconnectCall, which unconfigures VoIP and reports to the listener once
        // the line is unregistered.
        Log.d(this, "<ENCODED>b8h3fPJ0zCPxVwl6jds2Mo0hHLg7SGsCkzHrDCCKiTE=</ENCODED>");
        disconnectCall(listener);
    }

    public boolean hasActiveCall() {
        return activeCall != null && !activeCall.isFinished();
    }

    public boolean isIncomingCall() {
        return activeCall != null && activeCall.isIncoming();
    }

    public boolean isRegistered() {
        return callController.isConnected();
    }

    public boolean isCallPending() {
        return callController.isSessionActive();
    }

    public boolean isCallOngoing() {
        // An outgoing unfinished call counts as ongoing at once, but an incoming one only after
        // setCallStarted(true). For example, an incoming call that is still ringing gives false.
        return hasActiveCall() && (isCallStarted() || !isIncomingCall());
    }

    public boolean isMuted() {
        // Returns the controller's held state, which VoipMessageHandler sets from the 200 result
        // code.
        return callController.isHeld();
    }

    public boolean isVoipAllowed() {
        return AppDataManager.getInstance().hasSipExtensions();
    }

    public boolean isCallStarted() {
        return activeCall != null && activeCall.isStarted();
    }

    public boolean isVoipCapable() {
        return AppDataManager.getInstance().isVoipConfigured();
    }

    public final boolean canRefresh() {
        // Needs the device to be available and callController.isMuted() to be true; message 1 in
        // VoipMessageHandler sets the latter.
        return isDeviceAvailable() && callController.isMuted();
    }

    public void setMuteState(boolean state) {
        // Writes the token-registered flag, which completeListener reads to decide whether to
        // schedule push registration.
        AppDataManager.getInstance().setVoipTokenRegistered(state);
    }

    public final void scheduleVoipPush(boolean enable) {
        // Deferred until FcmManager is registered; VoipConnectTask then retries every 5 s until
        // the push API has a token.
        FcmManager.runWhenRegistered(new VoipConnectTask(enable));
    }

    /**
     * Returns false only when the helper has no token yet, which makes VoipConnectTask repeat.
     * True means the request was sent, not that it succeeded; on success the flag is stored as the
     * given value.
     */
    public boolean updateVoipPush(boolean enable) {
        AppServerRetrofitAPIHelper pushApi = AppServerRetrofitAPIHelper.getInstance();
        if(pushApi.hasToken()) {
            DisposableUtils.dispose(stateDisposable);
            stateDisposable = pushApi.setVoipPushToken(enable, FcmManager.getToken())
                    .subscribe(() -> AppDataManager.getInstance().setVoipTokenRegistered(enable),
                            error -> Log.e(this,
                                    "<ENCODED>+H8yF4NqNT850j5z6renwg6SQJsyTR0svU5k5/Gf2nD/aZHRa11XdQzUxHn2vAMO</ENCODED>",
                                    error.getMessage()));
            return true;
        }
        return false;
    }

    public void setCallListener(CallListener listener) {
        // Sends the same controller request as toggleMute.
        callController.queueConnect(listener);
    }

    public void setCallStateFlag(CallListener listener, boolean unregister) {
        // The unregister flag is passed to queueConnectKeep unchanged.
        callController.queueConnectKeep(listener, unregister);
    }

    /**
     * Switches the microphone to the opposite of its current state (CallManager.queueConnect
     * inverts the backend's microphone mute); the listener hears the new state through
     * onAudioStateChanged.
     */
    public void toggleMute(CallListener listener) {
        callController.queueConnect(listener);
    }

    public void setCallStarted(boolean callStarted) {
        if(activeCall != null) {
            Log.d(this, "<ENCODED>DZWhc2d5BqnpCeItwyXqMnKfV1UYgpYX1a5NTZtGI9+8a1Vvx7/z7MZRxP8cRP3C</ENCODED>", activeCall, callStarted);
            activeCall.setStarted(callStarted);
        }
    }

    public void registerNetworkReceiver() {
        // Listens for connectivity and Wi-Fi state broadcasts; called once from the constructor.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        app.registerReceiver(networkReceiver, filter);
    }

    public void startCallWithName(String name, String number, boolean ringtest) {
        startIncomingCall(new SimpleContact(name, number), ringtest);
    }

    public void setAutoAnswer(boolean autoAnswer) {
        // Forwards the value to queueMute on the controller.
        callController.queueMute(autoAnswer);
    }

    public void setDirectoryNumber(String number) {
        // Only queues a dial on the controller; the directoryNumber field is left unchanged.
        callController.queueDial(number);
    }

    public void redialActiveCall() {
        // Hands the call's number to the app with a null call status.
        if(activeCall != null) {
            app.onCallFinished((CallInterface.CallStatus) null, activeCall.getNumber());
        }
    }

    /**
     * Returns the same list; used as a method reference in loadHandsetNames so flattenAsFlowable
     * can emit each trunk line.
     */
    public static <T> Iterable<T> toIterable(List<T> list) throws Exception {
        return list;
    }

    // accessors for the connect callbacks of this package (CallEndListener, VoipInactiveListener)
    public static com.dorvovex.internetbox.InternetBoxApplication getApplication(VoipCallManager manager) {
        return manager.app;
    }

    public static ActiveCall getActiveCallOf(VoipCallManager manager) {
        return manager.activeCall;
    }

    public static com.dorvovex.internetbox.InternetBoxApplication getAppForKeepAlive(VoipCallManager manager) {
        return manager.app;
    }

    public static com.dorvovex.internetbox.InternetBoxApplication getAppForRetry(VoipCallManager manager) {
        return manager.app;
    }

    public static com.dorvovex.internetbox.InternetBoxApplication getAppForMute(VoipCallManager manager) {
        return manager.app;
    }

    @Override
    public void completeListener() {
        // After the base completion, a configured line without a registered push token schedules
        // push registration.
        super.completeListener();
        if(isVendorReady() && !AppDataManager.getInstance().isVoipTokenRegistered()) {
            scheduleVoipPush(true);
        }
    }

    public final boolean isHandsetOnTrunk(Handset handset, List<Trunk> trunkList) {
        // True only when the handset's outgoing trunk line names an enabled line of a SIP trunk. A
        // null outgoing line gives false.
        String outgoingTrunkLine = handset.getOutgoingTrunkLine();
        if(outgoingTrunkLine != null) {
            for(Trunk trunk : trunkList) {
                if(trunk.isSipType()) {
                    for(TrunkLine trunkLine : trunk.getTrunkLines()) {
                        if(outgoingTrunkLine.equals(trunkLine.getName()) && trunkLine.isEnabled()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void checkHandset(Handset handset) {
        // Runs from HandsetCheckTask for the handset on this device's SIP line.
        Log.v(this, "checkHandset", String.valueOf(handset), "directoryNumber", directoryNumber);
        if(handset != null && handset.isEnabled()) {
            // A handset that is not up only logs a warning here; nothing else changes.
            if(canRefresh() && !handset.isUp()) {
                Log.w(this, "<ENCODED>Sz2y+xGrGNGlKnU2b5zMh9TsfZCFHoBQABT1ZwTLr7z0M5ef2EhAG2qHFW7FUMQlc1ywTMh/AV30o2OS7MD2ilD8xssNLz7cZTLm0QxJvGvYPPWsVHrUH2tjtYAgPI5n</ENCODED>");
            }
            String currentNumber = directoryNumber;
            // A changed or first-known number is stored. Re-registration runs only if there was an
            // earlier number; otherwise the refreshCall that HandsetCheckTask runs next registers
            // with the new number.
            if(currentNumber == null || !currentNumber.equals(handset.getDirectoryNumber())) {
                Log.w(this, "<ENCODED>FcFYQRQEMwDVvEvYMUMvmBSFTLIsuiqftwvR3fS473w=</ENCODED>");
                boolean hadNumber = directoryNumber != null;
                directoryNumber = handset.getDirectoryNumber();
                setSipUserName(directoryNumber);
                if(hadNumber) {
                    reconnectCall();
                }
            }
        } else {
            Log.w(this, "<ENCODED>S3jB1cnWi01yN6hQEHdWaZkV5SkUqK6NuR/fFH/Lu+sWbZGAJZ2lff9GGIJW4lnO</ENCODED>");
            // A missing or disabled handset clears the number and tears VoIP down.
            directoryNumber = null;
            connectListener(new HandsetResetCallback(this));
        }
    }

    public void selectHandset(List<Trunk> trunkList) {

        Handset selectedHandset = findHandset(trunkList);

        if(selectedHandset != null) {
            configureHandset(selectedHandset);
        } else if(isHandsetListEmpty()) {
            Log.d(this, "<ENCODED>jrKilDYcXbLVuMRG4Jv2beWkyFQ8BVBrLNiZXC2G1Z0LhW37dGtEhaekgYmAmGHP</ENCODED>");
            onNoFreeHandset();
        } else {
            Log.d(this, "<ENCODED>lae1fzzZBU3ayViUsywGCjhNvycP/THoz2OCrfrSe0K+07mlC+2NSr8dBXar8XhN</ENCODED>");
            onTelefonieNotAvailable();
        }
    }

    public Handset findHandset(List<Trunk> trunkList) {
        // This device's own handset wins if it is on a trunk, and only then is directoryNumber
        // refreshed from it. A taken-over disabled handset keeps the number picked in
        // onHandsetsLoaded, and the first such handset on a trunk is used.
        if(activeHandset != null && isHandsetOnTrunk(activeHandset, trunkList)) {
            directoryNumber = activeHandset.getDirectoryNumber();
            return activeHandset;
        }
        for(Handset handset : disabledHandsets) {
            if(isHandsetOnTrunk(handset, trunkList)) {
                return handset;
            }
        }
        Log.d(this, "<ENCODED>nkDYiADHiqrlUoaS/UN6AxyRB0i0Nqk1QtGbMUUKJa8pXyt9j3GUlGISspzsdoaf</ENCODED>");
        return null;
    }

    public void configureHandset(Handset selectedHandset) {

        String description = MobileUtils.getDeviceDescription();
        // The description is capped at 63 characters; for example, an 80-character description
        // keeps its first 63.
        description = description.substring(0, Math.min(description.length(), 63));
        String androidId = MobileUtils.getAndroidId(app.getCurrentContext());
        // A new random password is generated on every configuration.
        String password = RandomCredentials.generateRandomPassword();
        Handset handset = selectedHandset.configure(description, androidId, password, directoryNumber);
        DisposableUtils.dispose(configDisposable);
        configDisposable = InternetBoxApi.setHandset(handset)
                .subscribe(() -> {
                    Log.d(this, "<ENCODED>Go/HgXPv0KkFwwjzT9jLWI2MXgk6Ssa0FTRhpD2mRspor8U9FqRiZcFlcQu1KEsm7vNQUi02HNzDwGkEXYBWqB/E+4bO028xRxhQivurRBA=</ENCODED>");
                    // The order matters: the old registration is dropped, the new handset is
                    // saved, then restartCall registers it through refreshCall.
                    disconnect();
                    saveHandset(handset);
                    restartCall();
                }, error -> onCommunicationError());
    }

    public void saveHandset(Handset item) {
        Log.d(this, "<ENCODED>zQdERnH+pexzUyDiNeTOfuLxOjUSvwackzXuHPboajQ=</ENCODED>" + item.toString());
        AppDataManager.getInstance().saveVoipHandset(item);
    }

    public void clearHandset(Handset handset, ConnectCallbacks listener) {
        Log.d(this, "<ENCODED>9mYHPLQKOEKcs6Td8pxsU41moo0dMJ2uuoOYSTljS2LUlSCLR+W8hqiB5U4PQUrE</ENCODED>" + handset.toString());
        // Writes the cleared handset to the box. Success and failure both end in teardown, failure
        // by way of connectListener.
        Handset resetHandset = handset.clear();
        DisposableUtils.dispose(configDisposable);
        configDisposable = InternetBoxApi.setHandset(resetHandset)
                .subscribe(() -> disconnectCall(listener), error -> connectListener(listener));
    }

    public void disconnectCall(ConnectCallbacks listener) {
        Log.d(this, "<ENCODED>Z8HF2CvA3dFOzLHAoXwrrlNe0Sqbf3uJpoPDB09cTqUL6LNlmDdhIR2/2x7gjirp</ENCODED>");
        // Unconfigures VoIP, then starts a poller that calls the listener's onConnected once the
        // line is unregistered or after 10 s. It turns push off and finally disconnects.
        setVoipCapable(false);
        app.setVoipFlag(false);
        CallStateWaitTask stateProvider = new CallStateWaitTask(false, listener);
        stateProvider.resetAndRun();
        scheduleVoipPush(false);
        Log.d(this, "<ENCODED>PfG+CywaBq+WXxUvLVJUtQUVaudJm9EU3/RZCxgFclFWOhgcKnz2wvPQvf9boAvKbnWUoYCM0HFtrVVTGGb31g==</ENCODED>");
        disconnect();
    }

    @Override
    public void disconnect() {
        // Stops tasks and ends the call, forgets activeCall, then queues hang-up and disconnect on
        // the controller.
        reset();
        Log.d(this, "<ENCODED>pmyUk2KofzB2ESnjsAljHU5ddHrbCHaVsaYa4yUBY/CAE84gz24R21MWlYkvK99eWASaoEGCqK/myYSvhtUSBA==</ENCODED>");
        activeCall = null;
        Log.d("<ENCODED>rIaiTVzSaVlC/RF3ILJpd4qxRfr2TiJ4xUwudt5LthGX+fzZgLFTIR1F9YI38bNZ</ENCODED>",
                "<ENCODED>9BXBMonpc0ssxwG4zQTO/ml8HDYWEBHrQ4LT7WXTEMY=</ENCODED>");
        callController.queuHangUpDisconnect();
    }

    public void addDataListener(HandsetNamesView listener) {
        dataListeners.add(listener);
    }

    public void loadHandsetNames(HandsetNamesView view) {
        // The handset lookup and the names query run independently, and each reports its own
        // failure to the view.
        DisposableUtils.dispose(handsetLookupDisposable);
        String sipLine = app.getCallController().getSipLine();
        handsetLookupDisposable = InternetBoxApi.getHandsetByLine(sipLine)
                .subscribe(view::onHandsetLoaded, error -> view.onConnectFailed(true));
        DisposableUtils.dispose(groupDisposable);
        // keep the directory numbers of trunk lines whose group contains the sip line
        groupDisposable = getGroupIds(sipLine)
                .flatMapPublisher(groupIds -> getTrunkLines().flattenAsFlowable(VoipCallManager::toIterable)
                        .map(line -> new Pair<>(line, groupIds)))
                .filter(pair -> {
                    TrunkLine line = pair.first;
                    Set<String> ids = pair.second;
                    return ids != null && line != null && ids.contains(line.getGroupId());
                })
                .map(pair -> pair.first)
                .map(TrunkLine::getDirectoryNumber)
                .collectInto(new ArrayList<String>(), List::add)
                .subscribe(view::showHandsetNames, error -> view.onConnectFailed(true));
    }

    class CallStateWaitTask extends KillableRunnableOnUI {

        public ConnectCallbacks callback;
        public boolean waitRegistered;

        /**
         * Set when the task is built, so the 10 s limit counts from construction rather than from
         * resetAndRun().
         */
        public long startTime;

        public CallStateWaitTask(boolean waitRegistered, ConnectCallbacks callback) {
            super(1000);
            startTime = System.currentTimeMillis();
            this.waitRegistered = waitRegistered;
            this.callback = callback;
        }

        @Override
        public void doWork() {
            Log.d(this, "<ENCODED>i84XRHVQP8eNPnSVcPdCAZb2iDRMKORObaQQm/u0rWm2LHYkLRmQkCSZB7qwwKCK</ENCODED>");
            long currentTime = System.currentTimeMillis();
            boolean completed = waitRegistered && isRegistered() || !waitRegistered && !isRegistered();
            // Timing out takes the same completion path as reaching the target state; the caller
            // is never told which happened.
            if(completed || currentTime - startTime >= 10 * 1000) {
                Log.d(this, "<ENCODED>YKxy/4NRQCCdwyblc1csup5OAUZaIQpF0lL0LIgBgpiCVoThnmjwo5/7s1qlZVGW</ENCODED>");
                if(waitRegistered) {
                    VoipCallManager.this.completeListener();
                } else if(callback != null) {
                    callback.onConnected();
                }
            } else {
                Log.d(this, "<ENCODED>HJezX/o63DTitJrrYLn3HaEOUYherZ9Z4Lnr8BE6V/PV6h0dbVkXsIbVd2s7pd1N</ENCODED>");
                repeat();
            }
        }
    }

    class VoipConnectTask extends KillableRunnable {
        /**
         * Retries the push-token update every 5 s until the push API has a token.
         */
        public boolean enabled;

        public VoipConnectTask(boolean enabled) {
            super(5 * 1000);
            this.enabled = enabled;
        }

        @Override
        public void doWork() {
            if(!updateVoipPush(enabled)) {
                repeat();
            }
        }

        @Override
        public void kill() {
            super.kill();
            // Killing it also cancels an update request already in flight.
            DisposableUtils.dispose(stateDisposable);
        }
    }

    class HandsetCheckTask extends KillableRunnable {

        public HandsetCheckTask() {
            super(30 * 1000);
        }

        @Override
        public void doWork() {
            if(app.isConnectedToInternetBox()) {
                if(app.isAnyAuthorized() &&
                        !app.isNetworkTypeSet() && isVendorReady() && isVoipAllowed()) {
                    DisposableUtils.dispose(handsetDisposable);
                    handsetDisposable = InternetBoxApi.checkTelephoneHandset(getSipLine())
                            .subscribe(handset -> {
                                checkHandset(handset);
                                refreshCall();
                            }, t -> Log.e(this, "<ENCODED>91cg8RC29OheFtwGpdbYKWaqi8LOEgCvubZjP6DyoJLs1DnBleKv/Y/1/SlxY3Kc</ENCODED>", t.getMessage()));
                }
                repeat();
            }
        }

        @Override
        public void kill() {
            super.kill();
            DisposableUtils.dispose(handsetDisposable);
        }
    }

    class SipStateTask extends KillableRunnable {

        public SipStateTask() {
            super(30 * 1000);
        }

        @Override
        public void doWork() {
            if(app.isConnectedToInternetBox()) {
                if(!app.isNetworkTypeSet()) {
                    Log.d(this, "<ENCODED>udl0eL+pK8V3092pE6qLIHhL3nGo2RnYAbmOJyEhvFFo4cdaM9bvZGOmkXFG8ucT</ENCODED>");
                    DisposableUtils.dispose(sipStateDisposable);
                    sipStateDisposable = InternetBoxApi.isSipEnabled()
                            .subscribe(VoipCallManager.this::setSipEnabled, error -> {
                                Log.e(this, "<ENCODED>LfMO+3G5kE7+iacFdCqwqHqJUbd3Hzlc4i5bV7TOWqoLYg3xsHtVDV8g5U6Fz/PZ</ENCODED>");
                                setSipEnabled(false);
                            });
                }
                repeat();
            }
        }

        @Override
        public void kill() {
            super.kill();
            DisposableUtils.dispose(sipStateDisposable);
        }
    }

    class VoipMessageHandler extends Handler {

        public VoipMessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // A null obj becomes the string "null".
            String data = String.valueOf(msg.obj);
            switch(msg.what) {
                case 1:
                    Log.d(this, "<ENCODED>onRqc5Zsc/yBRgwEhpAX7vd2EYpbCagwaO81hHFE+7oHXK5jFUxHBIkcgdIs3XIG</ENCODED>" + data);
                    callController.setMuted(true);
                    break;
                case 2:
                    Log.d(this, "<ENCODED>9U7bnbIGlKkvdJgofd3nZLtKGMUWXlZWiMqf/RdMq26kp3TRfXjU3Y8kXHSUsUyj</ENCODED>");
                    app.handleIncomingCall(data);
                    break;
                case 3:
                    Log.d(this, "<ENCODED>khCB+io2kJpj+WG0YyvenfnaY6ogBPXQHL4LDTTFKC7ZlUjwli3cpbshtlzq33Px</ENCODED>");
                    app.receiveCallStatus(data);
                    break;
                case 4:
                    // For this message, data must be a decimal result code. 200 sets held and
                    // starts the keep-alive; any other code clears held. Both cases clear dialing.
                    int code = Integer.parseInt(data);
                    boolean active = code == 200;
                    Log.d(this, "<ENCODED>/IasOZt7pPGWZOq25idX4UpyMIKcMSADAuHQ0Gmb1vcfIiI5UG975d5w+Zmz5d3L</ENCODED>" + code);
                    callController.setDialing(false);
                    callController.setHeld(active);
                    if(active) {
                        startKeepAlive();
                    }
                    break;
                case 5:
                    // Forwards arg1 and the text to LogAppender under a fixed tag.
                    LogAppender.getInstance().append(msg.arg1, "SUALIB", data);
                    break;
            }
        }
    }

    class KeepAliveTask extends KillableRunnable {
        /**
         * Re-sends the connection request through the controller every 10 minutes while
         * canRefresh() holds; once it fails, only startKeepAlive starts it again.
         */
        public KeepAliveTask() {
            super(10 * 60 * 1000);
        }

        @Override
        public void doWork() {
            if(canRefresh()) {
                Log.d(this, "<ENCODED>VzQg9iNJ5fSCzkp+MFNLuMh81yHYLs6p1qqlH4AIhmw=</ENCODED>");
                callController.queueCallReconnect();
                repeat();
            }
        }
    }
}
