package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.wizards.LogitechCameraAddActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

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
    public void theCircleLinkCompletesThroughTheDeepLinkAndItsCameraShows() throws Exception {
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

        // the box's Logitech gateway finds the account's camera, and the wizard opens its settings
        Activity settings = AppStart.start(CamerasTest.nextStarted(back, DeviceSettingsActivity.class));
        assertTrue(AppStart.await(() -> SmartHomeTest.find(settings.getWindow().getDecorView(), EditText.class) != null));
        assertEquals("Driveway", SmartHomeTest.find(settings.getWindow().getDecorView(), EditText.class).getText().toString());

        // Done pairs it; on the Home tab its control screen's Surveillance switch turned on: the engine sets its state, the grid follows
        AppStart.tapMenu(settings, R.id.item_right);
        assertTrue(AppStart.await(() -> "Driveway".equals(engine.value("device:circle-c1rc1e0001:meta:name"))));
        engine.main = main;
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        while (AppHolder.getCurrentActivity() != main) {
            engine.back(AppHolder.getCurrentActivity());
        }
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.SurveillanceStatusOff))));
        DeviceControlActivity control = engine.openControl("circle-c1rc1e0001");
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(control.getWindow().getDecorView());
            return SmartHomeTest.find(control.getWindow().getDecorView(), CompoundButton.class) != null;
        }));
        AppStart.tap(SmartHomeTest.find(control.getWindow().getDecorView(), CompoundButton.class));
        assertTrue(AppStart.await(() -> "on".equals(engine.state("circle-c1rc1e0001", "motion_detection"))));
        engine.back(control);
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.SurveillanceStatusOn))));
    }
}
