package com.dorvovex.internetbox;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.weldenor.commonclient.model.Device;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.data.AppDataManager;

import static com.dorvovex.internetbox.AutomationTest.cleared;
import static com.dorvovex.internetbox.AutomationTest.click;
import static com.dorvovex.internetbox.AutomationTest.clickRow;
import static com.dorvovex.internetbox.AutomationTest.nameAndIcon;
import static com.dorvovex.internetbox.AutomationTest.next;
import static com.dorvovex.internetbox.AutomationTest.row;
import static com.dorvovex.internetbox.AutomationTest.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rule kinds that NewRuleActivity offers beside the time and sensor rules (AutomationTest),
 * reached as a user reaches them: logged in, the storage tunnel up, the Home tab's Rules page.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(NewPhoneRunner.class)
public class RuleKindsTest {

    Process box;
    int port;
    Activity main;
    android.view.View screen;
    AutomationTest engine = new AutomationTest();

    @Before
    public void onTheHomeTab() throws Exception {
        box = AppStart.startBox();
        port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        onTheHomeTab(welcome);
    }

    /**
     * Logged in on Welcome, the storage tunnel up, the Home tab chosen: the app loads the engine's state.
     */
    void onTheHomeTab(WelcomeActivity welcome) throws Exception {
        main = AppStart.logIn(welcome, "correct horse");
        InternetBoxApplication app = (InternetBoxApplication) main.getApplication();
        // the storage tunnel comes up (the CommonClient's active callback): its port is the box stand-in's
        app.getDeviceController().onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Coffee machine")));
        engine.port = port;
        engine.screen = screen;
    }

    @After
    public void stopBox() {
        box.destroy();
        // the editor's last step opens the main screen again: nothing of it is left for the next test
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    /**
     * The Rules page's add button opens NewRuleActivity.
     */
    Activity newRule() {
        engine.page(2);
        RecyclerView rules = (RecyclerView) engine.shown("Coffee off").getParent();
        rules.scrollToPosition(rules.getAdapter().getItemCount() - 1);
        AppStart.await(() -> withText(rules, "New time based rule button label") != null);
        click(rules, "New time based rule button label");
        return next(main);
    }

    @Test
    public void aHolidayModeRuleCreatedThroughNewRuleActivityIsStoredInTheEngine() throws Exception {
        // the holiday option: the devices it simulates presence with, then its name and icon
        Activity newRule = newRule();
        AppStart.tap(row(newRule.getWindow().getDecorView(), "During My Holidays").findViewById(R.id.view_home_rule_parent));
        Activity devices = next(newRule);
        clickRow(devices.getWindow().getDecorView(), "Coffee machine");
        click(devices.getWindow().getDecorView(), "Next");
        Activity settings = next(devices);
        // its fourth icon tapped: the strip highlights it
        RecyclerView icons = nameAndIcon(settings, "Away", 3);
        AppStart.screenshot(settings, new java.io.File("target/holiday-icons.png"));
        for (int i = 0; i < icons.getChildCount(); i++) {
            android.widget.ImageView icon = ((com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon) icons.getChildViewHolder(icons.getChildAt(i))).imageView;
            assertTrue(i + " " + icon.getColorFilter(), (i == 3) == new android.graphics.PorterDuffColorFilter(
                    settings.getColor(R.color.water_blue), android.graphics.PorterDuff.Mode.SRC_ATOP).equals(icon.getColorFilter()));
        }
        click(settings.getWindow().getDecorView(), "Done");
        next(settings);
        cleared(newRule, devices, settings);
        // the app's description under each device class it covers, its devices marked as its own
        assertTrue(AppStart.await(() -> engine.engine("GET/app:switch:1:desc").contains("Away")));
        assertTrue(engine.engine("GET/app:bulb:1:desc"), engine.engine("GET/app:bulb:1:desc").contains("{\\\"icon\\\":\\\"glasses\\\",\\\"name\\\":\\\"Away\\\"}"));
        assertTrue(engine.engine("GET/app:switch:1:attributes"), engine.engine("GET/app:switch:1:attributes").contains("true"));
        assertTrue(AppStart.await(() -> engine.engine("GET/device:sw01:app").contains("\"1\"")));
    }

    @Test
    public void aHolidayRuleRemovedStaysRemovedWhenTheAppLoadsTheEnginesStateAgain() throws Exception {
        // the engine holds a holiday rule, as the app stores one: its description, its attributes, the switch its own
        engine.engine("SET/app:switch:1:desc/" + java.net.URLEncoder.encode("{\"icon\":\"glasses\",\"name\":\"Away\"}", "UTF-8"));
        engine.engine("SET/app:switch:1:attributes/" + java.net.URLEncoder.encode("{\"active\":true}", "UTF-8"));
        engine.engine("SET/device:sw01:app/1");
        // Help > Disconnect and log in again: the app loads the engine's state, and the Rules page lists the rule
        onTheHomeTab(AppLoginTest.disconnect(main));
        engine.page(2);
        AppStart.tap(engine.shown("Away").findViewById(R.id.view_home_rule_parent));
        Activity editor = next(main);
        // its Settings, Remove rule: the engine holds the switch as its own no more
        click(editor.getWindow().getDecorView(), "Settings");
        Activity settings = next(editor);
        AppStart.await(() -> withText(settings.getWindow().getDecorView(), "Remove rule") != null);
        click(settings.getWindow().getDecorView(), "Remove rule");
        AppStart.screenshot(settings, new java.io.File("target/holiday-rule.png"));
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(() -> engine.engine("GET/device:sw01:app").equals("{\"GET\":\"\"}")));
        main = next(settings);
        cleared(editor, settings);
        // logged in again, the app loads the engine's state: the Rules page lists the time rule, not the holiday rule
        onTheHomeTab(AppLoginTest.disconnect(main));
        engine.page(2);
        engine.shown("Coffee off");
        assertTrue(row(screen, "Away") == null);
    }

    @Test
    public void aButtonRuleCreatedOnTheButtonsScreenIsStoredInTheEngine() throws Exception {
        // the sample home has no button: one is paired in this test's engine alone (the other tests
        // count the sample's devices), its keys written, then an event on one that the app hears
        SmartHomeTest home = new SmartHomeTest();
        home.port = port;
        home.main = main;
        for (String key : new String[]{"meta:class/button", "meta:vendor/mystrom", "meta:name/Hall%20button",
                "meta:room/living", "meta:indexInRoom/5", "state:online/true"}) {
            home.engine("SET/device:bt01:" + key, null);
        }
        home.engine("SETRANGE/device:bt01:meta:room/0/living", null);
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Hall button")));

        // NewRuleActivity offers no button option: a button's rules are made on its own screen,
        // one a gesture (its tap), then the devices it switches and their actions, Done
        Activity control = home.openControl("bt01");
        assertTrue(AppStart.await(() -> control.findViewById(R.id.tapOption).getHeight() > 0));
        AppStart.screenshot(control, new java.io.File("target/button-control.png"));
        AppStart.tap(control.findViewById(R.id.tapOption));
        Activity devices = next(control);
        clickRow(devices.getWindow().getDecorView(), "Coffee machine");
        click(devices.getWindow().getDecorView(), "Next");
        Activity test = next(devices);
        clickRow(test.getWindow().getDecorView(), "Coffee machine");
        Activity actions = next(test);
        click(actions.getWindow().getDecorView(), "Action Switch Off");
        click(actions.getWindow().getDecorView(), "Rule action apply");
        AppStart.await(() -> actions.isFinishing());
        new android.app.Instrumentation().callActivityOnResume(test);
        AppStart.await(() -> app.rules.editor.EditorHolder.getCurrentEditor().getCurrentScreen() == app.rules.editor.EditorScreen.TEST_ACTIONS);
        click(test.getWindow().getDecorView(), "Done");
        next(test);
        cleared(devices, test, actions);
        assertTrue(AppStart.await(() -> engine.engine("GET/device:bt01:ifttt").contains("sw01")));
        String stored = engine.engine("GET/device:bt01:ifttt");
        assertTrue(stored, stored.contains("action_single"));
        assertTrue(stored, stored.contains("\\\"state\\\":\\\"off\\\""));
    }
}
