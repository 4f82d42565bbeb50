package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.GigasetModeSettingsActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.home.BaseControlDeviceView;
import com.dorvovex.internetbox.views.liveview.gigaset.LiveItemGigaset;
import com.weldenor.commonclient.model.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;


import app.actions.ResourceIds;
import app.data.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Gigaset alarm as a user reaches it: logged in, the box's storage tunnel up, the Home tab
 * chosen; its account connected through the engine's Gigaset gateway, its modes and sensors.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GigasetAlarmTest {

    Process box;
    int port;
    InternetBoxApplication app;
    Activity main;

    @Before
    public void onTheHomeTab() throws Exception {
        box = AppStart.startBox();
        port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        app = (InternetBoxApplication) main.getApplication();
        // the storage tunnel comes up (the CommonClient's active callback): its port is the box stand-in's
        app.getDeviceController().onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void theAccountLinkedThroughTheSignInServiceGivesTheEngineItsTokensAndThePairedAlarmItsSensors() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Coffee machine")));
        SmartHomeTest.tap(SmartHomeTest.find(screen, HomeDevicesGridView.class).recyclerView, main.getString(R.string.AddNewDevice));
        Activity add = AppStart.follow(main);
        SmartHomeTest.tap(add.getWindow().getDecorView(), add.getString(R.string.GigasetElementsBrandName));
        Activity wizard = AppStart.follow(add);
        // its intro's Add Gigaset, the partner's terms agreed, then Go To Login: the sign-in service opens in the browser
        SmartHomeTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.AddGigaset));
        SmartHomeTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wizard.getString(R.string.Agree));
        assertTrue(AppStart.await(() -> "true".equals(value("gtc:gigaset")) && app.getGigasetAuth().getPreviewLink() != null));
        SmartHomeTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.GoToLogin));
        Intent browser = shadowOf(wizard).getNextStartedActivity();
        Uri signIn = browser.getData();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(value("gateway:gigaset:oauth2:authorize_url"), signIn.toString());

        // the sign-in service's answer comes back as the browser hands it on: the redirect with its code
        Intent answer = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getQueryParameter("redirect_uri")
                + "?code=signed-in&state=" + signIn.getQueryParameter("state")));
        answer.setComponent(app.getPackageManager().resolveActivity(answer, 0).getComponentInfo().getComponentName());
        Activity back = AppStart.start(answer);
        assertTrue(AppStart.await(() -> value("gateway:gigaset:oauth2:tokens") != null && app.getGigasetAuth().isVendorReady()));
        // the linked account's base station is found: its settings' name and Done pair it, and its sensors come with it
        DeviceSettingsActivity settings = (DeviceSettingsActivity) AppStart.follow(back);
        SmartHomeTest.typeName(settings, "Hallway alarm");
        AppStart.tapMenu(settings, R.id.item_right);
        assertTrue(AppStart.await(() -> "Hallway alarm".equals(value("device:gs01:meta:name"))
                && "GS00A1B2C3".equals(value("device:gs03:meta:parentaddr"))));
        assertEquals(null, value("newdevice:gigaset:GS00A1B2C3:info"));
        // the typed name stays once the app has the alarm and its sensors (the wizard under the sign-in opened settings too)
        assertTrue(AppStart.await(() -> app.getDataCoordinator().getDevices().containsKey("gs03")));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("Hallway alarm", value("device:gs01:meta:name"));
    }

    @Test
    public void theModeChosenOnTheAlarmsControlScreenIsTheAlarmsModeInTheEngineAndItsSensorsShowTheirState() throws Exception {
        linkAccount();
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Gigaset alarm")));

        // a long press on the alarm's tile: its control screen lists its modes and its sensors
        DeviceControlActivity control = home().openControl("gs01");
        View controls = control.getWindow().getDecorView();
        SmartHomeTest.layOutLists(controls);
        assertTrue(AppStart.visibleTexts(controls).containsAll(Arrays.asList("Front door", "Hall movement")));
        press(controls, control.getString(R.string.GigasetAwayMode));
        assertTrue(AppStart.await(() -> "AWAY".equals(value("device:gs01:state:intrusion:mode"))));
        // the away mode's row: its icon before its label, its check after it, all in one line
        SmartHomeTest.layOutLists(controls);
        AppStart.screenshot(control, new java.io.File("target/gigaset-modes.png"));
        View away = row(controls, control.getString(R.string.GigasetAwayMode)), mode = away;
        while (mode.getId() != R.id.action_simple_parent) mode = (View) mode.getParent();
        int[] icon = new int[2], title = new int[2], check = new int[2];
        mode.findViewById(R.id.action_simple_icon_left).getLocationInWindow(icon);
        away.getLocationInWindow(title);
        mode.findViewById(R.id.action_simple_check).getLocationInWindow(check);
        assertTrue(mode.findViewById(R.id.action_simple_check).isShown() && mode.findViewById(R.id.action_simple_check).getHeight() > 0);
        assertTrue(icon[0] < title[0] && title[0] + away.getWidth() <= check[0]);
        assertTrue(Math.abs(icon[1] - title[1]) < away.getHeight() && Math.abs(check[1] - title[1]) < away.getHeight());

        // the front door is opened: its sensor reports it through the gateway, and the list shows it
        home().engine("SET/device:gs02:state:position_state/OPEN", null);
        home().engine("PUBLISH/device:gs02:state:position_state", "OPEN");
        assertTrue(AppStart.await(() -> {
            SmartHomeTest.layOutLists(controls);
            List<String> texts = AppStart.visibleTexts(controls);
            return control.getString(R.string.GigasetSensorPositionStateOpen).equals(texts.get(texts.indexOf("Front door") + 1));
        }));
    }

    @Test
    public void theSirensTurnedOffForAModeInTheAlarmsSettingsAreOffInTheEngine() throws Exception {
        linkAccount();
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Gigaset alarm")));
        assertEquals("ACTIVE", value("device:gs01:state:intrusion:settings:NIGHT:sirens_behavior"));

        // the control screen's settings, the night mode's row: its sirens switch, on, turned off
        DeviceControlActivity control = home().openControl("gs01");
        AppStart.tap(((BaseControlDeviceView<?>) SmartHomeTest.find(control.container, BaseRequiredView.class).childLayout).buttonSettings);
        Activity settings = AppStart.follow(control);
        press(settings.getWindow().getDecorView(), settings.getString(R.string.GigasetNightMode));
        GigasetModeSettingsActivity mode = (GigasetModeSettingsActivity) AppStart.follow(settings);
        assertTrue(mode.exSwitchSiren.isChecked() && mode.exSwitchSiren.getText().length() > 0 && mode.exSwitchPrivacy.getText().length() > 0);
        AppStart.screenshot(mode, new java.io.File("target/gigaset-mode-settings.png"));
        AppStart.tap(mode.exSwitchSiren);
        assertTrue(AppStart.await(() -> "INACTIVE".equals(value("device:gs01:state:intrusion:settings:NIGHT:sirens_behavior"))));
    }

    @Test
    public void theAlarmArmedAndDisarmedOnTheLiveTabsCardIsSoInTheEngine() throws Exception {
        linkAccount();
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Gigaset alarm")));

        // the Live tab's alarm card: its away button arms the alarm, its home button disarms it
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0));
        assertTrue(AppStart.await(() -> SmartHomeTest.find(screen, LiveItemGigaset.class) != null));
        LiveItemGigaset card = SmartHomeTest.find(screen, LiveItemGigaset.class);
        AppStart.screenshot(main, new java.io.File("target/live-alarm-card.png"));
        for (int id : new int[]{ResourceIds.iv_home_mode, ResourceIds.iv_away_mode, ResourceIds.iv_night_mode, ResourceIds.iv_custom_mode}) {
            assertTrue(card.findViewById(id).getWidth() > 0 && card.findViewById(id).getHeight() > 0);
        }
        AppStart.tap(card.findViewById(ResourceIds.iv_away_mode));
        assertTrue(AppStart.await(() -> "AWAY".equals(value("device:gs01:state:intrusion:mode"))));
        assertTrue(AppStart.visibleTexts(card).contains(main.getString(R.string.GigasetAwayMode)));
        AppStart.tap(card.findViewById(ResourceIds.iv_home_mode));
        assertTrue(AppStart.await(() -> "HOME".equals(value("device:gs01:state:intrusion:mode"))));
    }

    /**
     * The account linked as the wizard links it (the sign-in address asked for, the sign-in
     * service's code handed on, the base station paired), straight through the engine's channels.
     */
    void linkAccount() throws Exception {
        SmartHomeTest home = home();
        home.engine("PUBLISH/gateway:gigaset:oauth2:requestnewloginurl", "1");
        assertTrue(AppStart.await(() -> value("gateway:gigaset:oauth2:authorize_url") != null));
        home.engine("PUBLISH/gateway:gigaset:oauth2:authorize_code", "signed-in");
        assertTrue(AppStart.await(() -> value("newdevice:gigaset:GS00A1B2C3:info") != null));
        home.engine("PUBLISH/newdevice:gigaset:GS00A1B2C3:add", "{\"name\":\"Gigaset alarm\"}");
        assertTrue(AppStart.await(() -> value("device:gs03:meta:parentaddr") != null));
    }

    /**
     * Taps the row showing this text in the screen's lists, laid out whole (as scrolled through).
     */
    static void press(View screen, String text) {
        SmartHomeTest.layOutLists(screen);
        TextView shown = row(screen, text);
        assertTrue(text + " not in " + AppStart.visibleTexts(screen), shown != null);
        View target = shown;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        AppStart.tap(target);
        ShadowLooper.idleMainLooper();
    }

    static TextView row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    SmartHomeTest home() {
        SmartHomeTest home = new SmartHomeTest();
        home.port = port;
        home.main = main;
        return home;
    }

    /**
     * A key's value in the engine's store (SmartHomeTest's reading through the webdis face), null when it has none.
     */
    String value(String key) {
        return home().value(key);
    }
}
