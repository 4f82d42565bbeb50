package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraFullscreenActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.app.AppHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.data.AppDataManager;
import camera.model.CameraCommand;
import app.navigation.NavigationManager;
import app.ui.AppAccessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A QBee camera added and renamed, as a user does it: logged in to the box stand-in, whose engine
 * holds a QBee camera waiting to be paired and whose QBee gateway registers the engine's cameras with
 * the clouds' stand-in (stubs/cloud/qbee.py).
 */
@RunWith(NewPhoneRunner.class)
@Config(shadows = QBeeCamerasTest.SurfaceViewOnScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QBeeCamerasTest {

    Process box;
    Process cloud;
    Activity main;

    @Before
    public void logIn() throws Exception {
        cloud = CamerasTest.startCloud();
        box = AppStart.startBox("--cloud", System.getProperty("cloud.address"));
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        // the storage tunnel comes up (the CommonClient's active callback): its port is the box stand-in's
        int port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        ((InternetBoxApplication) main.getApplication()).getDeviceController()
                .onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        // on the Home tab, with the home's devices loaded from the engine
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().isDevicesLoaded()));
    }

    @After
    public void stopStandIns() {
        cloud.destroy();
        box.destroy();
    }

    @Test
    public void aQBeeCameraAddedAfterTheLoginIsInTheAccountsCameraListItsNewNameReachesTheCloudAndRemovedItGoes() throws Exception {
        addPorch();

        // its settings (as its control screen's settings button opens them): a new name, Done
        assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().findDeviceByAddress("000E58112209") != null));
        Activity shown = AppHolder.getCurrentActivity();
        NavigationManager.getInstance().openDeviceSettings(AppAccessor.getNetworkService().findDeviceByAddress("000E58112209"));
        DeviceSettingsActivity rename = (DeviceSettingsActivity) AppStart.start(CamerasTest.nextStarted(shown, DeviceSettingsActivity.class));
        assertTrue(AppStart.await(() -> SmartHomeTest.find(rename.getWindow().getDecorView(), EditText.class) != null));
        // its icon strip shows several icons side by side
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(rename.getWindow().getDecorView());
            View strip = rename.findViewById(R.id.icon_list);
            ViewGroup icons = strip == null ? null : (ViewGroup) ((ViewGroup) strip.getParent()).getChildAt(0);
            return icons != null && icons.getChildCount() > 2 && icons.getChildAt(2).getRight() <= icons.getWidth();
        }));
        AppStart.screenshot(rename, new File("target/camera-settings-icons.png"));
        SmartHomeTest.typeName(rename, "Front door");
        AppStart.tapMenu(rename, R.id.item_right);

        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"mac\": \"000E58112209\", \"name\": \"Front door\"")));
        assertTrue(AppStart.await(() -> "Front door".equals(AppAccessor.getAutomationStore().findCameraByMac("000E58112209").getName())));

        // its control screen's settings, Remove device and the confirmation: the cloud drops it, and the grid its tile
        front();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(main.getWindow().getDecorView()).contains("Front door")));
        DeviceControlActivity control = home().openControl(AppAccessor.getNetworkService().findDeviceByAddress("000E58112209").getId());
        SmartHomeTest.tap(control.getWindow().getDecorView(), control.getString(R.string.Settings));
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(control);
        SmartHomeTest.tap(settings.getWindow().getDecorView(), settings.getString(R.string.RemoveDevice));
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(() -> !CamerasTest.cloudState().contains("000E58112209")));
        home().back(control);
        assertTrue(AppStart.await(() -> !SmartHomeTest.texts(main.getWindow().getDecorView()).contains("Front door")));
        AppStart.screenshot(main, new File("target/camera-removed-grid.png"));
        // the ten seconds pass after which the app, its last QBee camera gone, lets QBee devices connect again
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void aQBeeCameraAddedFromTheGridsNewDeviceTileClosesItsSettingsAtDoneAndShowsOnTheGrid() throws Exception {
        // logged in to the QBee account (the camera wizard it opens left aside), the grid's found camera tapped
        QBeeLoginActivity login = CamerasTest.openQBeeLogin(main);
        login.username_tv.setText("anna");
        login.password_tv.setText("bee-keeper");
        AppStart.tap(login.login_bt);
        CamerasTest.nextStarted(login, QbeeCameraAddActivity.class);
        assertTrue(AppStart.await(() -> AppAccessor.getAutomationStore().isConnected()));
        front();
        SmartHomeTest.tap(main.getWindow().getDecorView(), "QBee Camera");
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.start(CamerasTest.nextStarted(main, DeviceSettingsActivity.class));
        assertTrue(AppStart.await(() -> SmartHomeTest.find(settings.getWindow().getDecorView(), EditText.class) != null));
        SmartHomeTest.typeName(settings, "Porch");
        AppStart.tapMenu(settings, R.id.item_right);
        // Done ends it on the Home tab, the camera on the grid
        assertTrue(AppStart.await(() -> settings.isFinishing() || shadowOf(settings).peekNextStartedActivity() != null));
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"mac\": \"000E58112209\", \"name\": \"Porch\"")));
        Activity home = AppStart.follow(settings);
        AppStart.tap(((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(1));
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(home.getWindow().getDecorView()).contains("Porch")));
        AppStart.screenshot(home, new File("target/camera-added-grid.png"));
        // its notifications, shown on at Done, are on in the cloud and in its settings reopened
        assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().findDeviceByAddress("000E58112209") instanceof Camera));
        DeviceSettingsActivity again = openSettings(null);
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"notifications\": [\"@")));
        assertTrue(AppStart.await(() -> notificationsSwitch(again).isChecked()));
    }

    @Test
    public void theAddedCamerasRecordingChoicesReachTheCloudAndShowCheckedOnReopening() throws Exception {
        Camera camera = addPorch();
        DeviceControlActivity control = openCamera(camera);
        DeviceSettingsActivity settings = openSettings(control);
        // Photo, and High sensitivity, then Done
        AppStart.tap(settings.findViewById(R.id.motion_setting_1_option_1));
        AppStart.tap(settings.findViewById(R.id.motion_setting_2_option_3));
        picture((View) settings.findViewById(R.id.motion_setting_1).getParent(), new File("target/camera-settings.png"));
        AppStart.tapMenu(settings, R.id.item_right);
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"motion_detection_sens\": 88, \"privacy\": \"off\", \"siren\": \"off\", \"record_video\": \"off\"")));

        DeviceSettingsActivity again = openSettings(control);
        assertTrue(((RadioButton) again.findViewById(R.id.motion_setting_1_option_1)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.motion_setting_2_option_3)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.motion_setting_1_option_2)).isChecked());
    }

    @Test
    public void theAddedCamerasSurveillanceNotificationsShownOnAtDoneAreOnInTheCloudAndSwitchedOffLeaveIt() throws Exception {
        Camera camera = addPorch();
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"notifications\": [\"@")));
        DeviceControlActivity control = openCamera(camera);
        DeviceSettingsActivity settings = openSettings(control);
        assertTrue(AppStart.await(() -> notificationsSwitch(settings).isChecked()));
        AppStart.tap(notificationsSwitch(settings));
        AppStart.tapMenu(settings, R.id.item_right);
        assertTrue(AppStart.await(() -> !CamerasTest.cloudState().contains("\"notifications\": [\"@")));

        DeviceSettingsActivity again = openSettings(control);
        assertTrue(AppStart.await(() -> !notificationsSwitch(again).isChecked()));
    }

    /** A long press on the camera's tile of the Home tab opens its control screen. */
    DeviceControlActivity openCamera(Camera camera) throws Exception {
        assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().findDeviceByAddress("000E58112209") instanceof Camera));
        front();
        return home().openControl(camera.getId());
    }

    /** The camera's settings (as its control screen's settings button opens them), laid out whole. */
    static DeviceSettingsActivity openSettings(DeviceControlActivity control) {
        Activity shown = AppHolder.getCurrentActivity();
        NavigationManager.getInstance().openDeviceSettings(AppAccessor.getNetworkService().findDeviceByAddress("000E58112209"));
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.start(CamerasTest.nextStarted(shown, DeviceSettingsActivity.class));
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(settings.getWindow().getDecorView());
            return settings.findViewById(R.id.motion_setting_1_option_1) != null;
        }));
        return settings;
    }

    /** The switch of the surveillance notifications' row. */
    static CompoundButton notificationsSwitch(Activity settings) {
        SmartHomeTest.layOutLists(settings.getWindow().getDecorView());
        View row = labelled(settings.getWindow().getDecorView(), settings.getString(R.string.DeviceSettingsSurveillanceNotificationsHeader));
        while (SmartHomeTest.find(row, CompoundButton.class) == null) {
            row = (View) row.getParent();
        }
        return SmartHomeTest.find(row, CompoundButton.class);
    }

    /** The text view of the screen that shows the text, null when none does. */
    static View labelled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** On a phone tall enough for the control screen to show the camera's whole tile. */
    @Test
    @Config(qualifiers = "w320dp-h800dp")
    public void theAddedCameraInFullScreenHasTheCloudTakeASnapshotAndItsSirenSetInTheCamerasConfig() throws Exception {
        addPorch();
        // the polled camera joined with its device in the engine, as the camera feed holds it
        assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().findDeviceByAddress("000E58112209") instanceof Camera));
        Camera camera = (Camera) AppAccessor.getNetworkService().findDeviceByAddress("000E58112209");

        // a long press on its tile of the Home tab: its control screen shows the camera's tile (laid out)
        front();
        SmartHomeTest home = home();
        DeviceControlActivity control = home.openControl(camera.getId());
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(control.getWindow().getDecorView());
            View tile = control.findViewById(R.id.change_size_icon);
            while (tile != null && tile.getId() != R.id.tile_wrapper) {
                tile = (View) tile.getParent();
            }
            return tile != null && tile.getHeight() > 0 && ((ViewGroup) control.findViewById(R.id.device_container)).getChildAt(0).getHeight() > 0;
        }));
        AppStart.screenshot(control, new File("target/camera-control-screen.png"));
        home.back(control);

        // the Live tab's camera tile: its resize button opens full screen
        liveTab();
        View resize = shownResize(main.getWindow().getDecorView());
        picture((View) resize.getParent().getParent().getParent().getParent(), new File("target/live-camera-tile.png"));
        AppStart.tap(resize);
        // full screen covers the main screen: the platform stops it
        StorageFilesTest.away(main);
        QBeeCameraFullscreenActivity fullscreen = (QBeeCameraFullscreenActivity) AppStart.start(CamerasTest.nextStarted(main, QBeeCameraFullscreenActivity.class));

        assertTrue(fullscreen.viewHolder != null && !fullscreen.isFinishing());
        assertEquals(camera.getCameraId(), fullscreen.viewHolder.getCameraId());
        View screen = fullscreen.getWindow().getDecorView();

        // its menu's snapshot button: the cloud takes one (a manual event of the camera)
        AppStart.tap(tagged(screen, CameraCommand.SNAPSHOT));
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"lanDeviceId\": " + camera.getCameraId() + ", \"cameraName\": \"Porch\"")));
        // Talk on (the microphone allowed), then its siren button: the camera's local config takes it, and Talk goes off
        shadowOf(fullscreen.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        AppStart.tap(tagged(screen, CameraCommand.TALK));
        assertTrue(fullscreen.viewHolder.isTalkingToCamera());
        AppStart.tap(tagged(screen, CameraCommand.SIREN));
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"siren\": \"start\"")));
        assertTrue(fullscreen.viewHolder.isSirenOn() && !fullscreen.viewHolder.isTalkingToCamera());
    }

    @Test
    public void theAddedCameraInFullScreenShowsItsVideoOnceTheFirstFrameIsDecoded() throws Exception {
        addPorch();
        assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().findDeviceByAddress("000E58112209") instanceof Camera));
        // the Live tab's camera tile: its resize button opens full screen, which covers (stops) the main screen
        liveTab();
        AppStart.tap(shownResize(main.getWindow().getDecorView()));
        StorageFilesTest.away(main);
        ActivityController<QBeeCameraFullscreenActivity> screen = Robolectric.buildActivity(QBeeCameraFullscreenActivity.class,
                CamerasTest.nextStarted(main, QBeeCameraFullscreenActivity.class)).setup();
        CameraFullscreenViewHolder holder = screen.get().viewHolder;
        assertEquals(View.VISIBLE, holder.progress.getVisibility());

        // once the video view is laid out, the window gives it its surface, as the platform does
        SurfaceView video = holder.surfaceView;
        assertTrue(AppStart.await(() -> video.getHeight() > 0));
        shadowOf(video).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, video.getWidth(), video.getHeight());
        // the viewer's stream is decoded onto it: the loading goes and the video shows
        assertTrue(AppStart.await(() -> holder.progress.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(holder.camera.isStreaming());
        // each button of its menu is where a finger's touch at its centre lands
        View shown = screen.get().getWindow().getDecorView();
        AppStart.screenshot(screen.get(), new File("target/camera-fullscreen.png"));
        for (CameraCommand command : new CameraCommand[]{CameraCommand.LISTEN, CameraCommand.TALK, CameraCommand.SIREN,
                CameraCommand.RECORD, CameraCommand.SNAPSHOT}) {
            View button = tagged(shown, command);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertEquals(command.name(), button, touched(shown, at[0] + button.getWidth() / 2, at[1] + button.getHeight() / 2));
        }
        // leaving the screen stops the stream
        screen.pause();
    }

    @Test
    public void theLiveTabsCameraTileOpensTheCamerasEventsFromItsRecordingsButton() throws Exception {
        Camera camera = addPorch();
        liveTab();
        // the recordings strip below the tile's picture: a tap opens the camera's events
        View tile = shownResize(main.getWindow().getDecorView());
        while (tile.getId() != R.id.tile_wrapper) {
            tile = (View) tile.getParent();
        }
        View feed = ((ViewGroup) tile).getChildAt(1);
        View recordings = ((ViewGroup) feed).getChildAt(0);
        assertTrue(recordings.getHeight() > 0 && feed.getTop() >= ((ViewGroup) tile).getChildAt(0).getBottom());
        AppStart.tap(recordings);
        StorageFilesTest.away(main);
        QBeeCameraEventsActivity events = (QBeeCameraEventsActivity) AppStart.start(CamerasTest.nextStarted(main, QBeeCameraEventsActivity.class));

        assertTrue(events.camera != null && !events.isFinishing());
        assertEquals(camera.getCameraId(), events.camera.getCameraId());
    }

    @Test
    public void eachOfTheAccountsTwoCamerasTakesItsOwnConfigAndSnapshotFromThePoll() throws Exception {
        // logged in to the QBee account, whose cloud holds two cameras: Garden (7) and Hall (8)
        QBeeLoginActivity login = CamerasTest.openQBeeLogin(main);
        login.username_tv.setText("anna");
        login.password_tv.setText("bee-keeper");
        AppStart.tap(login.login_bt);

        // the poll brings each camera its own local config and its newest snapshot (a picture in its colour)
        assertTrue(AppStart.await(() -> {
            Camera garden = AppAccessor.getAutomationStore().findCameraById(7);
            Camera hall = AppAccessor.getAutomationStore().findCameraById(8);
            return garden != null && garden.getCameraConfig() != null && garden.getLastImage() != null
                    && hall != null && hall.getCameraConfig() != null && hall.getLastImage() != null;
        }));
        Camera garden = AppAccessor.getAutomationStore().findCameraById(7);
        Camera hall = AppAccessor.getAutomationStore().findCameraById(8);
        assertEquals(60, garden.getCameraConfig().getMotion_detection_sens());
        assertEquals(40, hall.getCameraConfig().getMotion_detection_sens());
        assertEquals(0xff2e8b57, garden.getLastImage().getPixel(10, 10));
        assertEquals(0xffc0392b, hall.getLastImage().getPixel(10, 10));
    }

    /** The platform's SurfaceView, whose holder has the surface its window gives it (Robolectric's has none). */
    @Implements(SurfaceView.class)
    public static class SurfaceViewOnScreen extends ShadowSurfaceView {
        final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            final Surface surface = new Surface(new SurfaceTexture(0));

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }

    /** The smart home's screens of this test's app. */
    SmartHomeTest home() {
        SmartHomeTest home = new SmartHomeTest();
        home.port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        home.main = main;
        return home;
    }

    /** The main screen back in front: the screens the adding opened are closed. */
    void front() {
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        if (AppHolder.getCurrentActivity() != main) {
            home().back(AppHolder.getCurrentActivity());
        }
    }

    /** The main screen's Live tab chosen, until it shows the camera's tile. */
    void liveTab() {
        front();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0));
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(main.getWindow().getDecorView());
            return shownResize(main.getWindow().getDecorView()) != null;
        }));
    }

    /** The resize button of the camera tile the screen shows (laid out), null when it shows none. */
    static View shownResize(View view) {
        if (view.getId() == R.id.change_size_icon && view.getHeight() > 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownResize(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picture of the view as it is drawn. */
    static void picture(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The view a touch at the point of the screen lands on: the top clickable one shown there. */
    static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = touched(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return view.isClickable() ? view : null;
    }

    /** The view of the screen that carries the tag. */
    static View tagged(View view, Object tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tagged(((ViewGroup) view).getChildAt(i), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Logs in to the QBee account, which goes on to adding a camera: the wizard finds the camera
     * waiting on the box and opens its settings, where it is named Porch; the engine pairs it, the
     * box's gateway registers it with the cloud, and the app's poll brings it.
     */
    Camera addPorch() {
        QBeeLoginActivity login = CamerasTest.openQBeeLogin(main);
        login.username_tv.setText("anna");
        login.password_tv.setText("bee-keeper");
        AppStart.tap(login.login_bt);

        Intent adding = CamerasTest.nextStarted(login, QbeeCameraAddActivity.class);
        // the account kept by the engine, and read back by the app
        SmartHomeTest engine = new SmartHomeTest();
        engine.port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        assertTrue(AppStart.await(() -> "anna".equals(engine.value("gateway:qbee:username"))));
        assertTrue(AppStart.await(() -> AppAccessor.getAutomationStore().hasCredentials()));
        Activity wizard = AppStart.start(adding);
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.start(CamerasTest.nextStarted(wizard, DeviceSettingsActivity.class));
        assertTrue(AppStart.await(() -> SmartHomeTest.find(settings.getWindow().getDecorView(), EditText.class) != null));
        SmartHomeTest.typeName(settings, "Porch");
        AppStart.tapMenu(settings, R.id.item_right);
        // Done ends the wizard once the engine has it
        assertTrue(AppStart.await(() -> settings.isFinishing() || shadowOf(settings).peekNextStartedActivity() != null));

        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"mac\": \"000E58112209\", \"name\": \"Porch\"")));
        assertTrue(AppStart.await(() -> AppAccessor.getAutomationStore().findCameraByMac("000E58112209") != null));
        Camera camera = AppAccessor.getAutomationStore().findCameraByMac("000E58112209");
        assertEquals("Porch", camera.getName());
        return camera;
    }
}
