/*
 * Runs the screen for one VoIP call, from creation until it finishes itself. onCreate builds the
 * panel only when the shared call manager already holds an active call, and then takes either the
 * incoming path or the outgoing path. Call-state callbacks are filtered by number and mapped onto
 * the panel. CONNECTED starts the wake lock, audio routing and timer, while any terminal state
 * tears these down and finishes two seconds later. The fields speakerOn, bluetoothConnected and
 * callState keep the panel and AudioManager in step, and static accessors expose them to code
 * outside the instance, such as the call timer.
 */
package com.dorvovex.internetbox.activities.voip;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.BaseContactActivity;
import com.dorvovex.internetbox.model.ActiveCall;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.views.voip.NumberPadView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import com.weldenor.commonutilityjava.utils.BaseTextUtils;
import app.call.notify.HeadsetReceiver;
import app.contacts.ContactsManager;
import app.voip.call.VoipCallManager;
import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.ui.content.VoipCallPanel;
import voip.call.CallListener;

/**
 * Handles ongoing calls. Releases wake lock when app is gone to background. Listens to media buttons in order to
 * accept call and hang up. Monitors bluetooth changes and sets audio accordingly. Concerns incoming and
 * outgoing calls.
 */
public class CallActivity extends BaseContactActivity implements CallListener,
        NumberPadView.NumpadListener, VoipCallPanel.CallPanelListener {

    /**
     * Shared call manager taken from AppAccessor; every call query and command in this activity
     * goes through it.
     */
    public VoipCallManager callManager = AppAccessor.getCameraStore();
    public VoipCallPanel callView;
    public AudioManager audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);

    /**
     * Created in initCallState. Acquired when the call connects or when the activity resumes
     * during an ongoing call, and released on pause with the screen on and in endCall.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Last state pushed to the panel; initCallState sets it to null, so the panel has no state
     * until the first setCallState.
     */
    public CallState callState;

    public CallTimer callTimer = new CallTimer();
    /**
     * Guard that keeps registration and unregistration from running twice in a row, since
     * unregistering a receiver that is not registered throws.
     */
    public boolean mediaReceiversRegistered;
    public ComponentName mediaButtonComponent;
    public boolean speakerOn;
    /**
     * Copied from the active call; when true, phonebook lookup and the phone-type label are
     * skipped.
     */
    public boolean ringtest;
    /**
     * Digits typed on the keypad; showKeypadScreen resets it to an empty string.
     */
    public String dialedNumber;
    /**
     * Headset-profile state sampled once in initCallState; it can later be overwritten through
     * setBluetoothConnected.
     */
    public boolean bluetoothConnected;
    public BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an active call, no panel is built, and only wasFinishRequested is set.
        if (callManager.getActiveCall() != null) {
            callView = new VoipCallPanel();
            // callView must exist before initCallState, because updateRingtestState writes to it.
            setContentView(callView.createView(this, this, this));
            initCallState();
            if (callManager.isIncomingCall()) {
                // The "ringing" extra defaults to false; when it is true, handleIncomingCall does
                // not start the ringtone itself.
                handleIncomingCall(getIntent().getBooleanExtra("ringing", false));
            } else {
                // Outgoing path: audio is routed first, then the panel is shown in TRYING until
                // callbacks move it on.
                setBluetoothAudioRoute();
                application.notifyIncomingCall();
                showCallScreen();
                setCallState(CallState.TRYING);
            }
            // Receivers are registered only on the active-call path; the flag lets onDestroy
            // unregister safely in both cases.
            registerMediaReceivers();
            TrackingHelper.trackNavigation();
        } else {
            wasFinishRequested = true;
        }
    }

    public final void initCallState() {
        // Speaker and the call-state flag are reset before the ringtest flag, the wake lock and
        // contact lookup are prepared.
        resetAudioRouting();
        updateRingtestState();
        createWakeLock();
        callState = null;
        // A phone locked to landscape skips the phonebook lookup and the microphone permission
        // request.
        if (!isPhoneLandscape()) {
            onContactsChanged();
            requestMicrophonePermission();
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Counts as connected only if an adapter exists and the headset profile reports CONNECTED;
        // a device without Bluetooth gives false.
        bluetoothConnected = bluetoothAdapter != null &&
                BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
    }

    @Override
    public boolean shouldFinishTask() {
        return true;
    }

    public final void acquireWakeLock() {
        Log.d(this, "<ENCODED>YIZT1GhS+UhpZ2fvHTMZMYGPCDIUOx3EWWtuaGasyF6l3snucCNr/eqAZ1THA5oxT2h6FBLflNCAOQv3vvPtBw==</ENCODED>");
        // The null check covers an instance whose lock was never created, and the isHeld check
        // makes repeated calls acquire only once.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
            Log.d(this, "<ENCODED>sVT1T2c+26Wni/yToA3RsGBwgGpKQamtvmlbfY+9yCP+rSU5AmqoLSkuUT4k6B4D</ENCODED>");
        }
    }

    public final boolean isPhoneLandscape() {
        // True only for a non-tablet with rotation disallowed that is currently in landscape; for
        // example, a tablet in landscape gives false.
        return !AndroidUtils.isTablet() && !isRotationAllowed() && AndroidUtils.isLandscape(this);
    }

    public void updateRingtestState() {
        // Assumes an active call; this is only reached through initCallState, after onCreate has
        // checked for one.
        ringtest = callManager.getActiveCall().isRingtest();
        callView.setRingtest(ringtest);
    }

    public final void checkIncomingMedia() {
        if (callManager.isIncomingCall()) {
            application.startRinging();
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    public final void createWakeLock() {
        PowerManager pm = (PowerManager) AppHolder.getSystemService(POWER_SERVICE);
        // While held, this proximity lock turns the screen off when something is near the sensor.
        wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CallActivity");
    }

    public final void updateCallState() {
        callView.setCallState(callState);
    }

    public final void setCallState(CallState state) {
        callState = state;
        updateCallState();
    }

    public final void appendDialDigit(String key) {
        // Typing "1" then "2" gives "12", yet each key is sent to the call manager on its own; the
        // panel's second flag is true when there is no active call.
        dialedNumber = dialedNumber + key;
        callView.setCallerName(dialedNumber, !callManager.hasActiveCall());
        if (!TextUtils.isEmpty(key)) {
            callManager.setDirectoryNumber(key);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(this, "<ENCODED>2ZSTTZdPj7zrTxnadKONT0ryTJPM1BLGkfaLV/KS97g=</ENCODED>");
        // An incoming call that is still active only has its ringing and monitoring stopped; in
        // every other case, back hangs up.
        if (callManager.isIncomingCall() && callManager.hasActiveCall()) {
            application.stopRingingAndMonitoring();
        } else {
            hangUp();
        }
    }

    @Override
    public boolean onLongKey(String key) {
        // Only a long press on "0" is handled, and it appends "+"; false tells the caller the key
        // was not consumed.
        if (!"0".equals(key)) {
            return false;
        }
        appendDialDigit("+");
        return true;
    }

    @Override
    public void onKey(String key) {
        appendDialDigit(key);
    }

    /**
     * Teardown order: SCO audio off, ringtone stopped, wake lock released, timer killed, final
     * state shown. Finishing is delayed 2000 ms, so that state stays visible for two seconds.
     */
    public final synchronized void endCall(CallState state) {
        Log.d(this, "<ENCODED>uAIWj02oHgKqSqCbelHGT2kaPVz53dAb0Mdna2YGJL9+4h6+x5fZEkJQtEVulO4q</ENCODED>");
        disableBluetoothSco();
        stopIncomingTone();
        releaseWakeLock();
        callTimer.kill();
        setCallState(state);
        new FinishCallRunnable().resetAndRun(2000L);
    }

    public final void disableBluetoothSco() {
        // Auto-answer, which startActiveCall enabled, is turned off together with SCO.
        callManager.setAutoAnswer(false);
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public final void stopIncomingTone() {
        if (callManager.isIncomingCall()) {
            application.stopRinging();
        }
    }

    public final void setBluetoothAudioRoute() {
        // Bluetooth is used only when the sampled headset flag is set and A2DP is on. In that
        // case, mode goes to NORMAL before SCO starts and to IN_CALL afterwards; otherwise SCO is
        // stopped and IN_COMMUNICATION is used.
        boolean useBluetooth = bluetoothConnected && audioManager.isBluetoothA2dpOn();
        if (useBluetooth) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        } else {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        Log.d(this, "<ENCODED>iOoqgLYUC+btDriyE/enpSExrrDcj8iXpWWlpdgvBvegA8fBrlWFUeJEprCjsD8a</ENCODED>" + useBluetooth);
    }

    public final void startActiveCall() {
        // Connect sequence: wake lock, started and auto-answer flags, audio route, ringtone
        // stopped, and finally the timer restarted, so elapsed time counts from here.
        acquireWakeLock();
        callManager.setCallStarted(true);
        callManager.setAutoAnswer(true);
        setBluetoothAudioRoute();
        stopIncomingTone();
        callTimer.resetAndRun();
    }

    public final void clearDialedNumber() {
        dialedNumber = "";
    }

    public final void showCallScreen() {
        AppImmersionTrackingHelper.lockBasePath(R.string.analytics_Phone_Call_Path);
        callView.setIncoming(false);
        callView.setKeypadVisible(false);
        updateCallerInfo();
        refreshCallUi();
    }

    public final void refreshCallUi() {
        // The mute indicator follows isCallPending, not a stored mute flag.
        callView.setMuteActive(callManager.isCallPending());
        // Reapplies the stored speaker choice to both AudioManager and the panel whenever the call
        // screen is redrawn.
        setSpeakerphone(speakerOn);
        updateCallState();
    }

    public final void setSpeakerphone(boolean on) {
        speakerOn = on;
        audioManager.setSpeakerphoneOn(on);
        callView.setSpeakerActive(on);
    }

    @Override
    public void onDestroy() {
        // Receivers are removed and audio routing reset before the timer stops and the base class
        // tears down.
        unregisterMediaReceivers();
        resetAudioRouting();
        callTimer.kill();
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing here cancels pending phonebook lookups, so their callbacks cannot update a
        // panel that is no longer attached.
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    public final void showKeypadScreen() {
        AppImmersionTrackingHelper.lockBasePath(R.string.analytics_Phone_Call_Path_Keyboard);
        callView.setKeypadVisible(true);
        updateCallerInfo();
        updateCallState();
        // The dialed digits restart from empty each time the keypad is opened.
        clearDialedNumber();
    }

    @Override
    public void onCallStateChanged(final CallState state, final String phoneNumber) {
        final SimpleContact contact = callManager.getActiveCall().getContact();
        Log.d(this, "<ENCODED>AXZm09dgcIoUapxTVpzmdTbeUYYtoigB4QwA298JHV0=</ENCODED>" + state + "<ENCODED>xykFMae0n7Lppret6D2om+5BJ1Bk8TR1z9RA6cHZbDU=</ENCODED>"
                + phoneNumber + "<ENCODED>Afk9toLWx2M3IAZcdTFTiydA+GHUSGxVdSlW0K7yGyQKqWCZh37hSqcMAHi5GF6X</ENCODED>" + contact.getNumber());
        // Callbacks for another number are ignored; if the contact has no number, every callback
        // is accepted.
        if (contact.getNumber() != null && !application.getContactsManager().numbersMatch(contact.getNumber(), phoneNumber)) {
            return;
        }
        switch (state) {
            case TRYING:
            case RINGING:
                // TRYING and RINGING are shown only for outgoing calls, so an incoming call keeps
                // its incoming panel.
                if (!callManager.isIncomingCall()) {
                    setCallState(state);
                }
                break;
            case CONNECTED:
                startActiveCall();
                break;
            default:
                // Any other state is reported as missed to the manager, and ends the call with
                // that state displayed.
                callManager.onMissedCall();
                endCall(state);
                break;
        }
    }

    @Override
    public void onPause() {
        Log.d(this, "<ENCODED>kJO+OlnBBICGIEjBF5NZr2njHIu16qotQmX/X5pTDzMkMaHM4KioetgZzo8hn1ff</ENCODED>");
        // With the screen off, for example through the proximity sensor, the lock stays held
        // across the pause.
        if (MobileUtils.isScreenOn()) {
            releaseWakeLock();
        }
        super.onPause();
    }

    public final void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            Log.d(this, "<ENCODED>fN427uls/S3zPzb5nBLs+V8T0aidE3ksz7DmsbdNeA1/lIAG6B2oySLc/H5R3lFC</ENCODED>");
        }
    }

    @Override
    public void onResume() {
        Log.d(this, "<ENCODED>i91OcbgKSjsk2fYBr92UPdjUBvq1OMG9D5rbnfUFAzuoX4xst/CwF5OY2AXdMRUU</ENCODED>");
        // The lock is taken again only while the call manager reports an ongoing call.
        if (callManager.isCallOngoing()) {
            acquireWakeLock();
        }
        super.onResume();
    }

    @Override
    public void onRecordAudioGranted() {
        callManager.rejectIncomingCall();
        showCallScreen();
        startActiveCall();
    }

    @Override
    public void onContactsChanged() {
        // Lookup runs only when the contacts manager is available and this is not a ring test.
        if (application.getContactsManager().isAvailable() && !ringtest) {
            lookupContactInPhonebook(callManager.getActiveCall().getContact());
        }
    }

    public final void updateCallerInfo() {
        ActiveCall call = callManager.getActiveCall();
        if (call != null) {
            SimpleContact contact = call.getContact();
            String name, lowerLabel;
            // The number is shown when the name is empty, or when this is not a ring test and the
            // phonebook result is still null. A ring test with a name shows the name without a
            // label.
            if (TextUtils.isEmpty(contact.getName()) || !ringtest && contact.getFoundInPhonebook() == null) {
                name = contact.getNumber();
                lowerLabel = null;
            } else {
                name = contact.getName();
                // Outside ring tests, the phone-type label for the contact's type is shown in
                // lower case under the name.
                lowerLabel = ringtest ? null : application.getContactsManager().getPhoneTypeLabel(
                        contact.getType()).toLowerCase();
            }
            callView.setNameAndNumber(name, lowerLabel);
            loadContactPhoto(contact);
        }
    }

    public final void handleIncomingCall(boolean requestedFromOutside) {
        // When the request came from outside, the ringtone is assumed to be playing already and is
        // not started again.
        if (!requestedFromOutside) {
            checkIncomingMedia();
        }
        AppImmersionTrackingHelper.lockBasePath(R.string.analytics_Phone_IncomingCall_Path);
        callView.setIncoming(true);
        callView.setKeypadVisible(false);
        updateCallerInfo();
        updateCallState();
    }

    public final void loadContactPhoto(SimpleContact contact) {
        // The photo is fetched by contact id, and the bitmap is posted to the UI thread before it
        // is set on the panel.
        application.getContactsManager().fetchPhoto(contact.getId(),
                contactBitmap -> runOnUiThread(() -> callView.setAvatar(contactBitmap)));
    }

    public final void lookupContactInPhonebook(SimpleContact contact) {
        // A contact already found in the phonebook is not looked up again.
        if (contact.isFoundInPhonebook()) {
            return;
        }
        ContactsManager contactsManager = application.getContactsManager();
        // On success, the result is copied into the existing contact and the panel is refreshed.
        // On error, the contact is marked not found, so its phonebook status is no longer null,
        // and the panel is refreshed. The subscription is kept in disposables.
        disposables.add(contactsManager.findSimpleContact(contact.getNumber())
                .doOnSuccess(contact::copy)
                .subscribe(contact1 -> updateCallerInfo(), e -> {
                    contact.setFoundInPhonebook(false);
                    updateCallerInfo();
                }));
    }

    @Override
    public void onAudioStateChanged(boolean muted) {
        // The mute callback may arrive off the UI thread, so the panel update is posted.
        runOnUiThread(() -> callView.setMuteActive(muted));
    }

    @Override
    public void finish() {
        // Releases the analytics base path locked by the call, incoming or keypad screens.
        AppImmersionTrackingHelper.unlockBasePath();
        super.finish();
    }

    @Override
    public void onAcceptClick() {
        showKeypadScreen();
    }

    @Override
    public void onDeclineClick() {
        showCallScreen();
    }

    @Override
    public void onHoldClick() {
        setSpeakerphone(!speakerOn);
    }

    @Override
    public void onMuteClick() {
        requestContactsPermission();
    }

    @Override
    public void onSpeakerClick() {
        callManager.toggleMute(this);
    }

    @Override
    public void onDecline() {
        hangUp();
    }

    public void hangUp() {
        // The call manager ends the call first, then local teardown shows DISCONNECTED.
        callManager.finishCall();
        endCall(CallState.DISCONNECTED);
    }

    public void resetAudioRouting() {
        // Runs at creation and at destruction, clearing the call-state flag and the speakerphone.
        callManager.setCallStateFlag(null, false);
        audioManager.setSpeakerphoneOn(false);
        Log.d(this, "<ENCODED>SOSeFuFhsos9+QoGv/AwK5XfJ1a0y+qIqM8VZFZfE8UD4jLyknIu/9LJ9mVQckAM</ENCODED>");
    }

    public final void unregisterMediaReceivers() {
        if (mediaReceiversRegistered) {
            // The flag is cleared before unregistering, so a second call does nothing.
            mediaReceiversRegistered = false;
            unregisterReceiver(headsetReceiver);
            audioManager.unregisterMediaButtonEventReceiver(mediaButtonComponent);
        }
    }

    public void registerMediaReceivers() {
        if (!mediaReceiversRegistered) {
            mediaReceiversRegistered = true;
            // Media buttons go to the static MediaBroadcastReceiver by component name, not to this
            // instance.
            mediaButtonComponent = new ComponentName(this, MediaBroadcastReceiver.class);
            audioManager.registerMediaButtonEventReceiver(mediaButtonComponent);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            filter.addAction(Intent.ACTION_VOICE_COMMAND);
            filter.addAction(Intent.ACTION_CALL_BUTTON);
            filter.addAction(Intent.ACTION_VOICE_COMMAND);
            // Bluetooth headset connection changes also reach headsetReceiver, alongside
            // wired-headset, noisy-audio and call-button broadcasts.
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            registerReceiver(headsetReceiver, filter);
        }
    }

    /**
     * Binds the running call timer to the call view.
     */
    class CallTimer extends KillableRunnableOnUI {

        /**
         * Null until resetAndRun(long) runs; getElapsedText then treats elapsed time as 0.
         */
        public Long startTime;
        public CharSequence elapsedText;

        public CallTimer() {
            // One tick every 1000 ms.
            super(1000L);
        }

        public final CharSequence getElapsedText() {
            // After the timer is killed, the last computed text is returned unchanged, which
            // freezes the display.
            if (!isKilled) {
                long result = System.currentTimeMillis();
                // For example, a start 65000 ms ago gives msToTimer(65000).
                long elapsed = startTime != null ? result - startTime : 0L;
                elapsedText = BaseTextUtils.msToTimer(elapsed);
            }
            return elapsedText;
        }

        @Override
        public void doWork() {
            // Each tick writes the elapsed time into the status text, then schedules the next
            // tick.
            getCallView(CallActivity.this).setStatusText(getElapsedText());
            repeat();
        }

        @Override
        public void resetAndRun(long millis) {
            // Restarting records a new start time and drops the cached text, so the display counts
            // from zero again.
            startTime = System.currentTimeMillis();
            elapsedText = null;
            super.resetAndRun(millis);
        }

    }

    /**
     * Delayed finish scheduled by endCall after the final call state has been shown.
     */
    class FinishCallRunnable extends KillableRunnable {

        public FinishCallRunnable() {
        }

        @Override
        public void doWork() {
            finish();
        }

    }


    /**
     * Listens to media buttons to accept or hang up calls.
     */
    public static class MediaBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String intentAction = intent.getAction();
            Log.i(this, intentAction + "<ENCODED>ujnO/9YXjavZPUuFcLxsYCRT5RL47oPmXpiIrxa2Wi8=</ENCODED>");

            // Broadcasts other than ACTION_MEDIA_BUTTON are logged and ignored.
            if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
                Log.i(this, "<ENCODED>/EWWaDxOaweHaslg0TRtYfva93AfZMd+AZE4v4IAAAwSWaPXDotv5LBjFCOiYeFf</ENCODED>");
                return;
            }
            final KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                Log.i(this, "<ENCODED>JsTeIp4Q8V8EPT7xSB7I1oY8CCq49phMUevHMa/f4ZQ=</ENCODED>");
                return;
            }
            Log.i(this, "<ENCODED>TDfTXG8Y0mv1laWKSNOtFyNFGUhwz1FSP1nB2kEUlJQ=</ENCODED>" + event.getKeyCode());
            // Only key-down acts, so a single press with its key-up does not trigger twice.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_CALL:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    final VoipCallManager callManager = AppAccessor.getCameraStore();
                    final BaseActivity activity = (BaseActivity) AppHolder.getCurrentActivity();
                    // Acts only when the foreground activity is a CallActivity and the call
                    // manager holds an active call.
                    if (activity instanceof CallActivity && callManager.hasActiveCall()) {
                        CallActivity callActivity = (CallActivity) activity;
                        if (callManager.isCallStarted()) {
                            // A call that has already started is hung up.
                            callActivity.hangUp();
                        } else if (callManager.isIncomingCall()) {
                            callActivity.requestContactsPermission();
                        }
                    }
                    break;
                default:
                    return;
            }
        }

    }

    /**
     * Static accessors like these let the nested timer and other outside code read or change this
     * instance's fields.
     */
    public static boolean isBluetoothConnected(CallActivity activity) {
        return activity.bluetoothConnected;
    }

    public static AudioManager getAudioManager(CallActivity activity) {
        return activity.audioManager;
    }

    public static VoipCallManager getCallManager(CallActivity activity) {
        return activity.callManager;
    }

    public static boolean setBluetoothConnected(CallActivity activity, boolean bluetoothConnected) {
        // Returns the value it was given, so callers can use the assignment inline.
        activity.bluetoothConnected = bluetoothConnected;
        return bluetoothConnected;
    }

    public static void updateBluetoothSco(CallActivity activity) {
        activity.setBluetoothAudioRoute();
    }

    public static boolean isSpeakerOn(CallActivity activity) {
        return activity.speakerOn;
    }

    public static VoipCallPanel getCallView(CallActivity activity) {
        return activity.callView;
    }
}
