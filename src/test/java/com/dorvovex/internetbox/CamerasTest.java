package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QbeeCameraEventDetailActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeResetPasswordActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeSignUpActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseQbeeActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEvent;
import com.google.android.exoplayer2.Player;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import app.api.InternetBoxConfig;
import app.data.AppDataManager;
import app.ui.AppAccessor;
import app.ui.camera.items.EventItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cameras, as a user reaches them: logged in to the box stand-in, with the clouds' stand-in
 * (stubs/cloud) answering for QBee and Logitech.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(NewPhoneRunner.class)
public class CamerasTest {

    Process box;
    Process cloud;
    Activity main;

    @Before
    public void logIn() throws Exception {
        cloud = startCloud();
        // the box's QBee gateway registers the cameras paired on the box with the QBee cloud
        box = AppStart.startBox("--cloud", System.getProperty("cloud.address"));
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        // on the Home tab, with the home's devices loaded from the engine, as a QBee camera's tap finds
        // them: by then the app has read the QBee account the box keeps (none), an answer that, coming
        // after a QBee login, would clear its session
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().isDevicesLoaded()));
    }

    @After
    public void stopStandIns() {
        cloud.destroy();
        box.destroy();
    }

    @Test
    public void qbeeLogInWithTheAccountsPassword() throws Exception {
        QBeeLoginActivity login = openQBeeLogin(main);
        // the fields show their hints; the password typed is hidden
        assertEquals(login.getString(R.string.Username), login.username_tv.input.getHint().toString());
        assertEquals(login.getString(R.string.Password), login.password_tv.input.getHint().toString());
        login.username_tv.setText("anna");
        login.password_tv.setText("wrong bees");
        assertTrue(login.password_tv.input.getTransformationMethod() instanceof PasswordTransformationMethod);
        // at rest no loading shows, and no second title below the form
        assertFalse(login.progressBar.isShown() || login.title_tv.isShown());
        AppStart.screenshot(login, new File("target/qbee-login.png"));
        AppStart.tap(login.login_bt);
        AppStart.await(() -> login.authorization_message_tv.getText().length() > 0);
        assertEquals(login.getString(R.string.UsernameOrPasswordNotCorrect), login.authorization_message_tv.getText().toString());
        // the typed name stays readable in the field's error style: its colour is not the field's
        assertTrue(PhoneCallsTest.centre(login.username_tv.input) != login.username_tv.input.getCurrentTextColor());
        AppStart.screenshot(login, new File("target/qbee-login-wrong-password.png"));

        login.password_tv.setText("bee-keeper");
        AppStart.tap(login.login_bt);
        AppStart.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertTrue(AppAccessor.getAutomationStore().isSessionAuthorized());
        assertTrue(cloudState().contains("\"" + AppAccessor.getAutomationStore().getSession().getSessionId() + "\": \"anna\""));
        // a logged-in account without cameras in the app goes on to adding one
        List<String> opened = Arrays.asList(shadowOf(login).getNextStartedActivity().getComponent().getClassName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opened.containsAll(Arrays.asList(AddNewDeviceActivity.class.getName(), QbeeCameraAddActivity.class.getName())));
    }

    @Test
    public void qbeeForgottenPasswordResetsAKnownAddressAndTellsAWrongOne() throws Exception {
        QBeeLoginActivity login = openQBeeLogin(main);
        AppStart.tap(login.forgot_bt);
        QBeeResetPasswordActivity reset = (QBeeResetPasswordActivity) AppStart.follow(login);
        reset.user_tv.setText("nobody@example.home");
        AppStart.tap(reset.confirm_bt);
        assertTrue(AppStart.await(() -> reset.getString(R.string.EmaiIncorrect).equals(reset.message_tv.getText().toString())));

        reset.user_tv.setText("anna@example.home");
        AppStart.tap(reset.confirm_bt);
        assertTrue(AppStart.await(() -> cloudState().contains("\"resets\": [{\"username\": \"anna\"")));
        assertTrue(AppStart.await(() -> (reset.getString(R.string.PasswordChangeSuccess) + "\nanna@example.home").equals(reset.message_tv.getText().toString())));
    }

    @Test
    public void qbeeSignUpWithATakenNameShowsItsMessageAndAFreeOneSignsUp() throws Exception {
        Activity welcome = openQBeeWelcome(main);
        AppLoginTest.tap(welcome.getWindow().getDecorView(), welcome.getString(R.string.res_sign_up));
        QBeeSignUpActivity signUp = (QBeeSignUpActivity) AppStart.follow(welcome);
        assertEquals(signUp.getString(R.string.res_sign_up), ((Button) signUp.findViewById(R.id.log_btn)).getText().toString());

        signUp(signUp, "anna", "bees@example.home");
        assertTrue(AppStart.await(() -> signUp.getString(R.string.UsernameTaken).equals(signUp.authorization_message_tv.getText().toString())));
        AppStart.screenshot(signUp, new File("target/qbee-sign-up-taken.png"));
        assertFalse(cloudState().contains("bees@example.home"));

        signUp(signUp, "bert", "bees@example.home");
        assertTrue(AppStart.await(() -> cloudState().contains("\"username\": \"bert\", \"email\": \"bees@example.home\"")));
    }

    @Test
    public void aQBeeCamerasEventDeletedIsGoneFromItsListAndTheCloud() throws Exception {
        QBeeLoginActivity login = openQBeeLogin(main);
        login.username_tv.setText("anna");
        login.password_tv.setText("bee-keeper");
        AppStart.tap(login.login_bt);
        // the controller's poll brings the account's cameras
        AppStart.await(() -> AppAccessor.getAutomationStore().findCameraById(7) != null);
        assertEquals("Garden", AppAccessor.getAutomationStore().findCameraById(7).getName());

        QBeeCameraEventsActivity events = openEvents(login, 7);
        assertEquals(1, eventCount(events));
        assertTrue(cloudState().contains("\"lanDeviceId\": 7, \"cameraName\": \"Garden\""));

        // Edit, the event's row tapped, Delete, and confirmed
        assertTrue(AppLoginTest.tap(events.getWindow().getDecorView(), events.getString(R.string.Edit)));
        tapEvent(events);
        // the ticked row shows its mark
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(events.recyclerView);
            View mark = events.recyclerView.findViewById(R.id.item_selector);
            return mark.isSelected() && mark.isShown() && mark.getHeight() > 0;
        }));
        AppStart.tap(events.findViewById(R.id.button_delete_and_info));
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppStart.await(() -> eventCount(events) == 0);

        assertEquals(0, eventCount(events));
        assertFalse(cloudState().contains("\"lanDeviceId\": 7, \"cameraName\": \"Garden\""));
        assertTrue(cloudState().contains("\"lanDeviceId\": 8, \"cameraName\": \"Hall\""));
    }

    @Test
    public void aQBeeEventsClipIsPlayedAndTheCamerasNewestSnapshotShown() throws Exception {
        QBeeLoginActivity login = openQBeeLogin(main);
        login.username_tv.setText("anna");
        login.password_tv.setText("bee-keeper");
        AppStart.tap(login.login_bt);
        // this login's session, as the cloud gave it (a test before in the same run leaves the app's stores filled)
        AppStart.await(() -> AppAccessor.getAutomationStore().getSession() != null
                && AppAccessor.getAutomationStore().getSession().getSessionId() != null
                && cloudState().contains("\"" + AppAccessor.getAutomationStore().getSession().getSessionId() + "\": \"anna\""));
        // the poll's cameras take the newest snapshot the cloud has of them: a picture in the camera's colour
        AppStart.await(() -> AppAccessor.getAutomationStore().findCameraById(8) != null
                && AppAccessor.getAutomationStore().findCameraById(8).getLastImage() != null);
        Bitmap snapshot = AppAccessor.getAutomationStore().findCameraById(8).getLastImage();
        assertEquals(64, snapshot.getWidth());
        assertEquals(0xffc0392b, snapshot.getPixel(10, 10));

        // the event's row tapped opens it, and its clip is played from the cloud
        QBeeCameraEventsActivity events = openEvents(login, 7);
        // each event's row shows its picture from the cloud (in the camera's colour)
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(events.recyclerView);
            View picture = events.recyclerView.findViewById(R.id.snapshot);
            return picture != null && ((ImageView) picture).getDrawable() != null;
        }));
        AppStart.screenshot(events, new File("target/camera-events.png"));
        tapEvent(events);
        Intent opened = nextStarted(events, QbeeCameraEventDetailActivity.class);
        QbeeCameraEventDetailActivity detail = (QbeeCameraEventDetailActivity) AppStart.start(opened);
        AppStart.await(() -> detail.playerController.player.getCurrentMediaItem() != null);
        assertTrue(AppStart.await(() -> detail.findViewById(R.id.play) != null && detail.findViewById(R.id.play).getHeight() > 0
                && ((ImageView) detail.findViewById(R.id.snapshot)).getDrawable() != null));
        AppStart.screenshot(detail, new File("target/camera-event-detail.png"));
        String clip = detail.playerController.player.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(clip, clip.contains("/event/video?eventId=1&allow_redirects=true&JSESSIONID="
                + AppAccessor.getAutomationStore().getSession().getSessionId()));
        // a clip the player opens: it stands ready to play it (or has played it to its end)
        AppStart.await(() -> detail.playerController.player.getPlaybackState() >= Player.STATE_READY);
        assertTrue(detail.playerController.player.getPlaybackState() + "", detail.playerController.player.getPlaybackState() >= Player.STATE_READY);

        // Delete event on its screen, and confirmed: the cloud drops it, the screen closes and the list loses its row
        View delete = detail.findViewById(R.id.delete);
        assertTrue(delete.isShown() && delete.getHeight() > 0);
        AppStart.tap(delete);
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(detail::isFinishing));
        assertFalse(cloudState().contains("\"lanDeviceId\": 7, \"cameraName\": \"Garden\""));
        shadowOf(events).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(AppStart.await(() -> eventCount(events) == 0));
        AppStart.screenshot(events, new File("target/camera-events-deleted.png"));
    }

    /**
     * The camera's events screen, as the camera feed's recordings button opens it; the screens the
     * login opened on the way (adding a camera) are left aside.
     */
    static QBeeCameraEventsActivity openEvents(Activity login, int camera) {
        Bundle extras = new Bundle();
        extras.putInt("DEVICE_INFO", camera);
        BaseNavigationUtils.changeActivity(QBeeCameraEventsActivity.class, extras);
        Intent opened = nextStarted(login, QBeeCameraEventsActivity.class);
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        QBeeCameraEventsActivity events = (QBeeCameraEventsActivity) AppStart.follow(AppStart.start(opened));
        AppStart.await(() -> eventCount(events) > 0);
        return events;
    }

    /** Taps the event's row in the screen's laid-out list. */
    static void tapEvent(QBeeCameraEventsActivity events) throws Exception {
        SmartHomeTest.layOutLists(events.recyclerView);
        for (int i = 0; i < events.recyclerView.getChildCount(); i++) {
            View row = events.recyclerView.getChildAt(i);
            if (events.recyclerView.getChildViewHolder(row) instanceof VHCameraEvent) {
                assertTrue(row.performClick());
            }
        }
        // the tap's debounce ends, as before a user's next tap
        PartnersTest.debounceEnded();
    }

    /** The screen the activity starts next of the given kind; those started before it are left aside. */
    static Intent nextStarted(Activity from, Class<?> screen) {
        Intent opened = null;
        while (opened == null || !screen.getName().equals(opened.getComponent().getClassName())) {
            assertTrue(screen.getName() + " not opened; " + from + " shows " + AppStart.visibleTexts(from.getWindow().getDecorView()),
                    AppStart.await(() -> shadowOf(from).peekNextStartedActivity() != null));
            opened = shadowOf(from).getNextStartedActivity();
        }
        return opened;
    }

    static int eventCount(QBeeCameraEventsActivity events) {
        int count = 0;
        for (Object item : events.items) {
            count += item instanceof EventItem ? 1 : 0;
        }
        return count;
    }

    /**
     * Opens the QBee welcome screen as a tap on a QBee camera of the Home tab does while no QBee
     * account is logged in, agrees to the QBee terms it asks for and taps Login.
     */
    static QBeeLoginActivity openQBeeLogin(Activity main) {
        Activity welcome = openQBeeWelcome(main);
        AppLoginTest.tap(welcome.getWindow().getDecorView(), welcome.getString(R.string.Login));
        return (QBeeLoginActivity) AppStart.follow(welcome);
    }

    /** The QBee welcome screen, its terms agreed. */
    static Activity openQBeeWelcome(Activity main) {
        Bundle level = new Bundle();
        level.putInt("NAVIGATION_LEVEL", 2);
        BaseNavigationUtils.changeActivity(QBeeWelcomeActivity.class, level);
        Activity welcome = AppStart.follow(main);
        AppLoginTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), welcome.getString(R.string.Agree));
        return welcome;
    }

    /** The sign-up's fields filled and its button tapped; the QBee terms it then shows are accepted. */
    static void signUp(QBeeSignUpActivity signUp, String name, String email) {
        signUp.username_tv.setText(name);
        signUp.password_tv.setText("Honey-1234");
        signUp.email_tv.setText(email);
        AppStart.tap(signUp.findViewById(R.id.log_btn));
        ShadowActivity.IntentForResult terms = shadowOf(signUp).getNextStartedActivityForResult();
        LicenseQbeeActivity license = (LicenseQbeeActivity) AppStart.start(terms.intent);
        AppStart.tap(license.acceptButton);
        shadowOf(signUp).receiveResult(terms.intent, shadowOf(license).getResultCode(), shadowOf(license).getResultIntent());
    }

    /**
     * Starts the clouds' stand-in on a free port and points the app's cloud addresses at it.
     */
    static Process startCloud() throws Exception {
        Process cloud = new ProcessBuilder("python3", "stubs/cloud/cloud.py", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(cloud.getInputStream())).readLine();
        if (line == null || !line.startsWith("port ")) {
            cloud.destroy();
            throw new IllegalStateException("clouds' stand-in did not start: " + line);
        }
        String address = "127.0.0.1:" + line.substring("port ".length());
        System.setProperty("cloud.address", address);
        InternetBoxConfig.setCloudHost(address);
        return cloud;
    }

    /** The clouds' stand-in's state, as it shows it. */
    static String cloudState() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    "http://" + System.getProperty("cloud.address") + "/stand-in/state").openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
