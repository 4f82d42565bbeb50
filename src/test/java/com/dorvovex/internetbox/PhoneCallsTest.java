package com.dorvovex.internetbox;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.dorvovex.internetbox.fcm.MyFcmListenerService;
import com.dorvovex.internetbox.services.CallForegroundService;
import com.dorvovex.internetbox.views.voip.NumberPadView;
import com.dorvovex.internetbox.views.voip.VoipNumberPadView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.concurrent.ExecutorService;

import app.data.AppDataManager;
import app.devices.tabs.HistoryTabsView;
import app.ui.AppAccessor;
import app.ui.AudioController;
import app.voip.call.VoipCallManager;
import ui.tabs.CallsTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Calls on the Phone tab: the app's SIP line (the softphone stand-in) registered with the box stand-in's SIP face.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneCallsTest {

    Process box;
    Activity main;

    @Before
    public void onPhoneTab() throws Exception {
        box = AppStart.startBox();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        // the user has let the app use the microphone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3));
    }

    @After
    public void stopBox() {
        // the phone's process ends with the test: its call manager's timers and SIP commands stop, so they do not
        // reach the SIP line (one native library a process) of the next test's app
        VoipCallManager calls = AppAccessor.getCameraStore();
        calls.stopKeepAlive();
        calls.stopHandsetTask();
        calls.stopRegistration();
        ((ExecutorService) calls.callController.executor).shutdownNow();
        box.destroy();
    }

    @Test
    public void numberPadPlacesACallThatConnectsTakesMuteSpeakerAndTonesAndEndsInTheBoxCallLog() throws Exception {
        // the app takes a SIP line of the box and registers it
        lineUp();
        // the user leaves the app (its line let go) and comes back to it: the line is taken again
        StorageFilesTest.away(main);
        main.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(AppStart.await(() -> voip().optJSONArray("registered").length() == 0));
        StorageFilesTest.back(main);
        lineUp();
        VoipNumberPadView pad = typed("0791234567");
        View hash = pad.numberPadView.findViewById(R.id.voip_numpad__key_hash);
        assertTrue(AppStart.await(() -> PhoneTabTest.inWindow(pad)));
        AppStart.screenshot(main, new File("target/number-pad.png"));
        assertTrue(hash.getHeight() > 0);
        CallActivity call = placed(pad);
        // the call's foreground service (the host starts it, as the system does) shows the call
        Intent start = startedService("START");
        CallForegroundService service = Robolectric.buildService(CallForegroundService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);

        // the box rings the number, the outside answers: the call runs
        assertTrue(AppStart.await(() -> !voip().isNull("call") && AppAccessor.getCameraStore().isCallStarted()));
        assertEquals("0791234567", voip().getJSONObject("call").getString("remoteNumber"));

        // the call's keypad, mute, speaker and hang-up buttons in a row at the bottom, each with its size
        View keypad = call.callView.binding.ongoingToolbar.declineButton, hangUp = call.callView.binding.ongoingToolbar.acceptButton;
        AppStart.await(() -> hangUp.getHeight() > 0);
        AppStart.screenshot(call, new File("target/ongoing-call.png"));
        assertTrue(keypad.getHeight() > 0 && keypad.getTop() == hangUp.getTop() && keypad.getRight() < hangUp.getLeft());
        // mute (the microphone's level), speaker (the phone's speakerphone)
        View mute = call.callView.binding.ongoingToolbar.secondButton, speaker = call.callView.binding.ongoingToolbar.thirdButton;
        AppStart.tap(mute);
        assertTrue(AppStart.await(() -> AppAccessor.getCameraStore().isCallPending()));
        // the tapped Mute button shows its mark in the on colour, the Speaker button's stays off
        int on = call.getColor(R.color.navy_blue);
        assertTrue(AppStart.await(() -> centre(mute) == on) && centre(speaker) != on);
        AppStart.tap(speaker);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isSpeakerphoneOn());

        // the keypad's keys reach the box as tones
        AppStart.tap(call.callView.binding.ongoingToolbar.declineButton);
        View callHash = call.callView.binding.numberPad.numberPad.findViewById(R.id.voip_numpad__key_hash);
        assertTrue(AppStart.await(() -> callHash.getHeight() > 0));
        AppStart.tap(call.callView.binding.numberPad.numberPad.findViewById(R.id.voip_numpad__key_1));
        AppStart.tap(call.callView.binding.numberPad.numberPad.findViewById(R.id.voip_numpad__key_hash));
        assertTrue(AppStart.await(() -> "1#".equals(voip().optJSONObject("call").optString("dtmf"))));
        // the keypad's controls say what they do: the red hang-up button, and the word that hides the keypad,
        // which brings the call's buttons back
        View hide = call.callView.binding.numberPad.timerText, padHangUp = call.callView.binding.numberPad.actionButton;
        AppStart.screenshot(call, new File("target/call-keypad.png"));
        assertEquals(call.getString(R.string.voip_call_hide_keypad), ((android.widget.TextView) hide).getText().toString());
        assertTrue(hide.getHeight() > 0 && padHangUp.getHeight() > 0 && android.graphics.Color.red(centre(padHangUp)) > 2 * android.graphics.Color.green(centre(padHangUp)));
        AppStart.tap(hide);
        assertTrue(AppStart.await(() -> callHash.getHeight() == 0 || !callHash.isShown()) && hangUp.isShown());

        // hang up: the call ends on the box and stands in its call log, the screen closes
        AppStart.tap(call.callView.binding.ongoingToolbar.acceptButton);
        assertTrue(AppStart.await(() -> voip().isNull("call") && call.isFinishing()));
        JSONArray calls = new JSONObject(AppLoginTest.boxState()).getJSONObject("phone").getJSONArray("calls");
        JSONObject last = calls.getJSONObject(calls.length() - 1);
        assertEquals("0791234567", last.getString("remoteNumber"));
        assertEquals("succeeded", last.getString("callType"));
        assertEquals("local", last.getString("callOrigin"));
        service.onStartCommand(startedService("STOP"), 0, 2);
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void aCallPushRingsTheCallScreenAndTheAnswerConnectsTheCall() throws Exception {
        lineUp();
        // the user takes calls on the phone (Phone settings); the phone is locked when the box's call push arrives
        AppDataManager.getInstance().setVoipIncomingCallsEnabled(true);
        // the phone's speaker plays the ringtone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        service.onMessageReceived(LiveHelpTabTest.push("callingnr", "0793333333"));

        // the box rings the registered line: the call screen rings with the caller
        AppLoginTest.standIn("/stand-in/ring?from=0793333333&name=Carla%20Keller");
        CallActivity call = callScreen();
        assertTrue(AppStart.await(() -> call.callView.binding.incomingToolbar.answerButton.getVisibility() == View.VISIBLE
                && call.callView.binding.ongoingToolbar.acceptButton.getVisibility() != View.VISIBLE));
        View answer = call.callView.binding.incomingToolbar.answerButton, decline = call.callView.binding.incomingToolbar.declineButton;
        AppStart.await(() -> answer.getHeight() > 0);
        AppStart.screenshot(call, new File("target/ringing-call.png"));
        // answer and decline side by side, each with its size
        assertTrue(answer.getHeight() > 0 && decline.getHeight() > 0 && answer.getRight() <= decline.getLeft());
        AppStart.tap(call.callView.binding.incomingToolbar.answerButton);
        assertTrue(AppStart.await(() -> "connected".equals(voip().optJSONObject("call").optString("state"))
                && AppAccessor.getCameraStore().isCallStarted()));
        AppStart.tap(call.callView.binding.ongoingToolbar.acceptButton);
        assertTrue(AppStart.await(() -> voip().isNull("call") && call.isFinishing()));
        JSONArray calls = new JSONObject(AppLoginTest.boxState()).getJSONObject("phone").getJSONArray("calls");
        JSONObject last = calls.getJSONObject(calls.length() - 1);
        assertEquals("0793333333", last.getString("remoteNumber"));
        assertEquals("succeeded", last.getString("callType"));
        assertEquals("SIP", last.getString("callOrigin"));
    }

    @Test
    public void aCallLeftInTheBackgroundEndsOnTheBoxAndBackInFrontTheNextCallRings() throws Exception {
        lineUp();
        AppDataManager.getInstance().setVoipIncomingCallsEnabled(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // the host runs the call's service whenever the app's main thread has done its work
        android.os.Looper.getMainLooper().getQueue().addIdleHandler(this::hostService);
        AppLoginTest.standIn("/stand-in/ring?from=0798888888&name=Lea%20Huber");
        CallActivity call = callScreen();
        assertTrue(AppStart.await(() -> call.callView.binding.incomingToolbar.answerButton.getVisibility() == View.VISIBLE));
        AppStart.tap(call.callView.binding.incomingToolbar.answerButton);
        leftInTheBackground(call, "0798888888");
        AppStart.screenshot(notificationList(), new File("target/notifications-after-a-call-left.png"));
        // so too a call placed from the number pad
        leftInTheBackground(placed(typed("0791234567")), "0791234567");

        // the next call rings under its own caller and is answered
        AppLoginTest.standIn("/stand-in/ring?from=0799999999&name=Marc%20Weber");
        CallActivity next = callScreen();
        String ringing = main.getString(R.string.CallFrom, "Marc Weber");
        assertTrue(AppStart.await(() -> shadowOf(notifications()).getAllNotifications().stream()
                .anyMatch(shown -> ringing.equals(String.valueOf(shadowOf(shown).getContentText())))));
        AppStart.screenshot(notificationList(), new File("target/notifications-next-call.png"));
        assertTrue(AppStart.await(() -> next.callView.binding.incomingToolbar.answerButton.getVisibility() == View.VISIBLE));
        AppStart.tap(next.callView.binding.incomingToolbar.answerButton);
        assertTrue(AppStart.await(() -> "0799999999".equals(voip().optJSONObject("call").optString("remoteNumber"))
                && "connected".equals(voip().optJSONObject("call").optString("state"))));
    }

    /**
     * The user leaves the app while the call runs: the app lets its line go, and the call ends on the box; back in
     * the app, its line taken again, the call's notification and service are gone (and no missed call is shown).
     */
    void leftInTheBackground(Activity call, String number) throws Exception {
        assertTrue(AppStart.await(() -> !voip().isNull("call") && "connected".equals(voip().optJSONObject("call").optString("state"))
                && AppAccessor.getCameraStore().isCallStarted()));
        StorageFilesTest.away(call);
        main.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(AppStart.await(() -> voip().optJSONArray("registered").length() == 0 && voip().isNull("call")));
        JSONArray calls = new JSONObject(AppLoginTest.boxState()).getJSONObject("phone").getJSONArray("calls");
        JSONObject last = calls.getJSONObject(calls.length() - 1);
        assertEquals(number, last.getString("remoteNumber"));
        assertEquals("succeeded", last.getString("callType"));
        StorageFilesTest.back(call);
        lineUp();
        AppStart.await(() -> shadowOf(service).isStoppedBySelf() && shadowOf(notifications()).getAllNotifications().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(Arrays.asList(), shadowOf(notifications()).getAllNotifications().stream()
                .map(shown -> String.valueOf(shadowOf(shown).getContentText())).collect(Collectors.toList()));
    }

    @Test
    public void theDeclineButtonEndsTheRingingCallOnTheBoxAsMissed() throws Exception {
        lineUp();
        AppDataManager.getInstance().setVoipIncomingCallsEnabled(true);
        // the ringtone the user chose in the Phone settings (Swiss Alps)
        AppDataManager.getInstance().setVoipSelectedRingtoneIndex(12);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        AppLoginTest.standIn("/stand-in/ring?from=0794444444&name=Dario%20Frei");
        CallActivity call = callScreen();
        assertTrue(AppStart.await(() -> call.callView.binding.incomingToolbar.declineButton.getVisibility() == View.VISIBLE
                && call.callView.binding.ongoingToolbar.acceptButton.getVisibility() != View.VISIBLE));
        // the phone rings with its sound
        AudioController ringer = ((InternetBoxApplication) main.getApplication()).statusBroadcaster;
        assertTrue(AppStart.await(() -> ringer.isRinging()));
        assertEquals(R.raw.swiss_alps, shadowOf(ringer.mediaPlayer).getSourceResId());
        AppStart.tap(call.callView.binding.incomingToolbar.declineButton);
        // the line declines the call: it ends on the box, unanswered, and the screen closes
        assertTrue(AppStart.await(() -> voip().isNull("call") && call.isFinishing()));
        JSONArray calls = new JSONObject(AppLoginTest.boxState()).getJSONObject("phone").getJSONArray("calls");
        JSONObject last = calls.getJSONObject(calls.length() - 1);
        assertEquals("0794444444", last.getString("remoteNumber"));
        assertEquals("missed", last.getString("callType"));
    }

    @Test
    public void aCallTheCallerEndsWhileItRingsStopsRingingAndIsMissedOnTheBox() throws Exception {
        lineUp();
        AppDataManager.getInstance().setVoipIncomingCallsEnabled(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        AppLoginTest.standIn("/stand-in/ring?from=0796666666&name=Eva%20Graf");
        CallActivity call = callScreen();
        AudioController ringer = ((InternetBoxApplication) main.getApplication()).statusBroadcaster;
        assertTrue(AppStart.await(() -> ringer.isRinging()));
        // the caller hangs up: the line hears it, the ringing ends and the screen closes
        AppLoginTest.standIn("/stand-in/ring/end");
        assertTrue(AppStart.await(() -> !ringer.isRinging() && call.isFinishing()));
        JSONArray calls = new JSONObject(AppLoginTest.boxState()).getJSONObject("phone").getJSONArray("calls");
        JSONObject last = calls.getJSONObject(calls.length() - 1);
        assertEquals("0796666666", last.getString("remoteNumber"));
        assertEquals("missed", last.getString("callType"));
    }

    @Test
    public void tapsOnTheRingingAndTheMissedCallNotificationsOpenTheCallScreenAndTheHistory() throws Exception {
        lineUp();
        AppDataManager.getInstance().setVoipIncomingCallsEnabled(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // the user has left the app; the box's call push takes the line again and the box rings it
        Context context = RuntimeEnvironment.getApplication();
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(AppStart.await(() -> voip().optJSONArray("registered").length() == 0));
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(LiveHelpTabTest.push("callingnr", "0797777777"));
        lineUp();
        AppLoginTest.standIn("/stand-in/ring?from=0797777777&name=Nina%20Roth");
        // the call's foreground service (the host starts it) shows the ringing call; its tap opens the call screen
        assertTrue(AppStart.await(() -> startedService("START") != null));
        CallForegroundService service = Robolectric.buildService(CallForegroundService.class, startedService("START")).create().get();
        service.onStartCommand(startedService("START"), 0, 1);
        Notification ringing = shadowOf(service).getLastForegroundNotification();
        assertEquals(context.getString(R.string.CallFrom, "Nina Roth"), String.valueOf(shadowOf(ringing).getContentText()));
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        ringing.contentIntent.send();
        assertTrue(AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(CallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the caller hangs up: a missed call, whose notification's tap opens the history on its missed calls
        AppLoginTest.standIn("/stand-in/ring/end");
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String missed = context.getString(R.string.MissedCallFrom, "Nina Roth");
        java.util.function.Supplier<Notification> shown = () -> shadowOf(notifications).getAllNotifications().stream()
                .filter(notification -> missed.equals(String.valueOf(shadowOf(notification).getContentText()))).findFirst().orElse(null);
        assertTrue(AppStart.await(() -> shown.get() != null));
        // one call, one missed call: its notification, looked at a moment later, counts it once (beside the ringing call's,
        // unless the id the notifier draws at random for it, 0 to 99, is the ringing one's and replaces it)
        long moment = System.currentTimeMillis() + 2000;
        AppStart.await(() -> System.currentTimeMillis() > moment);
        assertEquals(Arrays.asList(missed), shadowOf(notifications).getAllNotifications().stream()
                .map(notification -> String.valueOf(shadowOf(notification).getContentText()))
                .filter(text -> !text.equals(context.getString(R.string.CallFrom, "Nina Roth"))).collect(Collectors.toList()));
        shown.get().contentIntent.send();
        assertTrue(AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Activity history = AppStart.start(shadowOf(main).getNextStartedActivity());
        assertTrue(AppStart.await(() -> !PhoneTabTest.find(history.getWindow().getDecorView(), HistoryTabsView.class).isEmpty()
                && PhoneTabTest.find(history.getWindow().getDecorView(), HistoryTabsView.class).get(0).getCurrentPageIndex() == 1));
    }

    @Test
    public void aCallPushWhoseCallNeverReachesTheLineEndsAsAMissedCall() throws Exception {
        lineUp();
        AppDataManager.getInstance().setVoipIncomingCallsEnabled(true);
        // the user leaves the app (the system hides its screens): the app lets its line go
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(AppStart.await(() -> voip().optJSONArray("registered").length() == 0));
        // the box restarts after its call push went out: the app's line cannot register again
        box.destroy();
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        service.onMessageReceived(LiveHelpTabTest.push("callingnr", "0795555555"));

        // the app waits 30 s for its line, then shows the call as missed; the phone's calls stay switched on (the push
        // takes the line again, it does not give the phone's handset up)
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        String missed = service.getString(R.string.MissedCallFrom, "0795555555");
        java.util.function.BooleanSupplier shown = () -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(notification -> missed.equals(String.valueOf(shadowOf(notification).getContentText())));
        // the 30 s start once the line's own attempt has failed, and the app's shared task thread runs the wait
        // between its other tasks: up to twice await's time
        assertTrue(AppStart.await(shown) || AppStart.await(shown));
        assertTrue(AppAccessor.getCameraStore().isVoipCapable());
    }

    /** The call's foreground service as the host runs it: each start the app has asked for reaches it in turn, a stopped one is made anew. */
    CallForegroundService service;
    int started;

    boolean hostService() {
        java.util.List<Intent> starts = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        for (; started < starts.size(); started++) {
            Intent start = starts.get(started);
            if (CallForegroundService.class.getName().equals(start.getComponent().getClassName())) {
                if (service == null || shadowOf(service).isStoppedBySelf()) {
                    service = Robolectric.buildService(CallForegroundService.class, start).create().get();
                }
                service.onStartCommand(start, 0, started + 1);
            }
        }
        return true;
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification list as the phone's shade shows it (360x640 dp): each notification's row. */
    static View notificationList() {
        Context context = RuntimeEnvironment.getApplication();
        android.widget.LinearLayout shade = new android.widget.LinearLayout(context);
        shade.setOrientation(android.widget.LinearLayout.VERTICAL);
        shade.setBackgroundColor(android.graphics.Color.LTGRAY);
        for (Notification shown : shadowOf(notifications()).getAllNotifications()) {
            shade.addView(Notification.Builder.recoverBuilder(context, shown).createContentView().apply(context, shade),
                    new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        float density = context.getResources().getDisplayMetrics().density;
        shade.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(640 * density), View.MeasureSpec.EXACTLY));
        shade.layout(0, 0, shade.getMeasuredWidth(), shade.getMeasuredHeight());
        return shade;
    }

    /** The colour a button shows at its centre. */
    static int centre(View button) {
        Bitmap picture = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(picture));
        return picture.getPixel(button.getWidth() / 2, button.getHeight() / 2);
    }

    /** Waits until the app's SIP line is registered with the box and the app can call on it. */
    static void lineUp() {
        assertTrue(AppStart.await(() -> voip().optJSONArray("registered").length() == 1
                && AppAccessor.getCameraStore().callController.canControlCall()));
    }

    /** Whether the main screen has started a screen (the contacts permission it asks for stays unanswered). */
    boolean screenStarted() {
        while (shadowOf(main).peekNextStartedActivity() != null && shadowOf(main).peekNextStartedActivity().getComponent() == null) {
            shadowOf(main).getNextStartedActivity();
        }
        return shadowOf(main).peekNextStartedActivity() != null;
    }

    /** The Phone tab's number pad with the number typed on its keys. */
    VoipNumberPadView typed(String number) {
        PhoneTabTest.find(main.getWindow().getDecorView(), CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(2).select();
        assertTrue(AppStart.await(() -> !PhoneTabTest.find(main.getWindow().getDecorView(), VoipNumberPadView.class).isEmpty()
                && PhoneTabTest.find(main.getWindow().getDecorView(), VoipNumberPadView.class).get(0).callButton != null));
        VoipNumberPadView pad = PhoneTabTest.find(main.getWindow().getDecorView(), VoipNumberPadView.class).get(0);
        for (char digit : number.toCharArray()) {
            AppStart.tap(pad.numberPadView.findViewById(NumberPadView.keyIds[digit == '0' ? 10 : digit - '1']));
        }
        return pad;
    }

    /** The call screen of the call the pad's call button places. */
    CallActivity placed(VoipNumberPadView pad) {
        // the app may set its line up once more after the login (a new password): a tap meanwhile is not taken, the
        // user taps again
        for (int attempt = 0; attempt < 3 && !screenStarted(); attempt++) {
            lineUp();
            AppStart.tap(pad.callButton);
            AppStart.await(this::screenStarted);
        }
        return callScreen();
    }

    /** The call screen, once the app has started it from the main screen. */
    CallActivity callScreen() {
        assertTrue(AppStart.await(this::screenStarted));
        return (CallActivity) AppStart.start(shadowOf(main).getNextStartedActivity());
    }

    /** The last start of the call's foreground service with the action given that the app asked for. */
    static Intent startedService(String action) {
        Intent found = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (CallForegroundService.class.getName().equals(intent.getComponent().getClassName()) && action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    /** The box stand-in's SIP face: the lines registered and the call on them. */
    static JSONObject voip() {
        try {
            return new JSONObject(AppLoginTest.boxState()).getJSONObject("voip");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

