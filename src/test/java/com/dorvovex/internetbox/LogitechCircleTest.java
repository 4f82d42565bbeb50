package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.wizards.LogitechCameraAddActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import app.data.AppDataManager;
import app.ui.AppAccessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Logitech Circle link, as a user makes it: logged in to the box stand-in, the Logitech wizard's
 * sign-in step opens the sign-in service in the browser, whose answer comes back through the deep
 * link; the clouds' stand-in (stubs/cloud/logitech.py) answers for Logitech.
 */
@RunWith(NewPhoneRunner.class)
@Config(shadows = QBeeCamerasTest.SurfaceViewOnScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogitechCircleTest {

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
    }

    @After
    public void stopStandIns() {
        cloud.destroy();
        box.destroy();
    }

    @Test
    public void theCircleLinkCompletesThroughTheDeepLinkAndItsTwoCamerasOpenAndSwitchFromTheirTiles() throws Exception {
        Bundle level = new Bundle();
        level.putInt("NAVIGATION_LEVEL", 2);
        BaseNavigationUtils.changeActivity(LogitechCameraAddActivity.class, level);
        LogitechCameraAddActivity wizard = (LogitechCameraAddActivity) AppStart.follow(main);
        // the intro shows once the engine's devices are loaded (until then the wizard shows their loading)
        assertTrue(AppStart.await(() -> ((BaseRequiredView) wizard.childLayout).unfulfilledIndex == -1));
        assertTrue(AppLoginTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.AddCircle2BlueButton)));
        assertTrue(AppLoginTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.Next)));

        // the sign-in service opens in the browser, for the box's client (its id kept by the engine)
        assertTrue(AppStart.await(() -> shadowOf(wizard).peekNextStartedActivity() != null));
        Uri signIn = shadowOf(wizard).getNextStartedActivity().getData();
        assertEquals("internetbox-box", signIn.getQueryParameter("client_id"));
        // the account signs in there, and the sign-in service sends the browser to the app's redirect
        HttpURLConnection answer = (HttpURLConnection) new URL("http://" + System.getProperty("cloud.address")
                + "/identity/oauth2/authorize?" + signIn.getEncodedQuery()).openConnection();
        answer.setInstanceFollowRedirects(false);
        assertEquals(302, answer.getResponseCode());
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse(answer.getHeaderField("Location")));
        ResolveInfo handler = wizard.getPackageManager().resolveActivity(deepLink, 0);
        assertEquals(LogitechCameraAddActivity.class.getName(), handler.activityInfo.name);
        deepLink.setClassName(wizard, handler.activityInfo.name);
        LogitechCameraAddActivity back = (LogitechCameraAddActivity) AppStart.start(deepLink);

        // the code traded for tokens, kept in the engine and read back by the app
        SmartHomeTest engine = new SmartHomeTest();
        engine.port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        assertTrue(AppStart.await(() -> AppAccessor.getScheduleStore().isVendorReady()));
        assertTrue(CamerasTest.cloudState().contains("\"access_token\": \"" + engine.value("gateway:logitech:access_token") + "\""));

        // the box's Logitech gateway finds the account's two cameras: the wizard lists them; each one's settings and Done pair it
        for (String name : new String[] {"Driveway", "Terrace"}) {
            assertTrue(AppStart.await(() -> AppLoginTest.tap(back.getWindow().getDecorView(), name)));
            DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.start(CamerasTest.nextStarted(back, DeviceSettingsActivity.class));
            assertTrue(AppStart.await(() -> SmartHomeTest.find(settings.getWindow().getDecorView(), EditText.class) != null));
            assertEquals(name, SmartHomeTest.find(settings.getWindow().getDecorView(), EditText.class).getText().toString());
            AppStart.tapMenu(settings, R.id.item_right);
            assertTrue(AppStart.await(() -> name.equals(engine.value("device:circle-" + (name.equals("Driveway") ? "c1rc1e0001" : "c1rc1e0002") + ":meta:name"))));
        }
        assertEquals("Circle2", engine.value("device:circle-c1rc1e0002:meta:model"));

        // on the Home tab, a long press on each camera's tile opens its control screen, a tap switches it
        engine.main = main;
        engine.back(back);
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        for (String id : new String[] {"circle-c1rc1e0001", "circle-c1rc1e0002"}) {
            assertTrue(AppStart.await(() -> {
                SmartHomeTest.layOutLists(main.getWindow().getDecorView());
                return AppStart.visibleTexts(main.getWindow().getDecorView()).contains("Terrace");
            }));
            DeviceControlActivity control = engine.openControl(id);
            // its live tile plays the camera's stream: the first frame decoded raises the video above the tile's loading;
            // its events strip shows the cloud's activities with their pictures
            CircleCamera camera = (CircleCamera) AppAccessor.getNetworkService().findDeviceOrNew(id);
            assertTrue(AppStart.await(() -> {
                SmartHomeTest.layOutLists(control.getWindow().getDecorView());
                SurfaceView video = SmartHomeTest.find(control.getWindow().getDecorView(), SurfaceView.class);
                ViewGroup frame = video == null ? null : (ViewGroup) video.getParent();
                View strip = control.findViewById(R.id.last_three_recordings);
                return camera.isStreaming() && frame != null && frame.getChildAt(frame.getChildCount() - 1) == video
                        && strip != null && strip.getVisibility() == View.VISIBLE
                        && ((ImageView) strip.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable;
            }));
            AppStart.screenshot(control, new File("target/logitech-control-" + id + ".png"));
            engine.back(control);
            while (shadowOf(main).getNextStartedActivity() != null) {
            }
            engine.tapTile(id);
            assertTrue(AppStart.await(() -> "on".equals(engine.state(id, "motion_detection"))));
        }

        // the first camera's control screen: its Surveillance switch turned off reaches the engine, and the grid's tile follows
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.SurveillanceStatusOn))));
        DeviceControlActivity control = engine.openControl("circle-c1rc1e0001");
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(control.getWindow().getDecorView());
            return SmartHomeTest.find(control.getWindow().getDecorView(), CompoundButton.class) != null;
        }));
        AppStart.tap(SmartHomeTest.find(control.getWindow().getDecorView(), CompoundButton.class));
        assertTrue(AppStart.await(() -> "off".equals(engine.state("circle-c1rc1e0001", "motion_detection"))));
        engine.back(control);
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.SurveillanceStatusOff))));
    }
}
