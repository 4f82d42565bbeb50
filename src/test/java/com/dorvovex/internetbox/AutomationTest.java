package com.dorvovex.internetbox;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;
import com.google.android.material.tabs.TabLayout;
import com.weldenor.commonclient.model.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import app.data.AppDataManager;
import app.model.color.HsvColor;
import app.ui.AppAccessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab's scenes and rules over the box's engine (redis-server behind the box stand-in's
 * webdis face, the engine stand-in on its command channels), as a user reaches them: logged in,
 * the storage tunnel up, the Home tab chosen, then its Scenes or Rules page.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(NewPhoneRunner.class)
// the editor tests come last: the wizard's screens they leave redraw their menus with no editor left
// unless the test clears them (see cleared) as the platform does when the editor opens the main screen
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AutomationTest {

    Process box;
    int port;
    Activity main;
    View screen;

    @Before
    public void onTheHomeTab() throws Exception {
        box = AppStart.startBox();
        port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        InternetBoxApplication app = (InternetBoxApplication) main.getApplication();
        // the storage tunnel comes up (the CommonClient's active callback): its port is the box stand-in's
        app.getDeviceController().onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Coffee machine")));
    }

    @After
    public void stopBox() {
        box.destroy();
        // the editor's last step opens the main screen again: nothing of it is left for the next test
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void aSceneTappedOnTheScenesPageSwitchesItsDevicesInTheEngine() throws Exception {
        page(1);
        View evening = shown("Evening");
        assertTrue(evening != null);
        AppStart.screenshot(main, new File("target/scenes-page.png"));
        assertTrue(engine("GET/device:hue01:state:on").contains("\"off\""));

        // a tap on the tile (away from its menu dots) runs the scene: while it runs, its spinner shows in its icon's place
        // and the tile keeps its size
        int resting = evening.getHeight();
        View preloader = evening.findViewById(R.id.view_home_scene_preloader), icon = evening.findViewById(R.id.view_home_scene_icon);
        tap(evening, 0.2f, 0.05f);
        assertTrue(AppStart.await(() -> preloader.isShown()));
        AppStart.screenshot(main, new File("target/scene-running.png"));
        assertEquals(resting, evening.getHeight());
        assertTrue(preloader.getHeight() > 0 && preloader.getTop() >= icon.getTop() && preloader.getBottom() <= icon.getBottom());

        assertTrue(AppStart.await(() -> engine("GET/device:hue01:state:on").contains("\"on\"")));
        assertTrue(engine("GET/device:sw01:state:relay").contains("\"off\""));
    }

    @Test
    public void aSceneTappedWhileALampSwitchesElsewhereRunsStill() throws Exception {
        // the Floor lamp goes on elsewhere while the tapped scene's icon fades into its spinner: the list shows it, and runs the scene
        page(1);
        tap(shown("Evening"), 0.2f, 0.05f);
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        engine("SET/device:hue02:state:on/on");
        engine("PUBLISH/device:hue02:state:on/on");
        for (int wait = 0; wait < 400 && !AppAccessor.getNetworkService().findDevice("hue02").isOn(); wait++) {
            Thread.sleep(25);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(AppStart.await(() -> engine("GET/device:hue01:state:on").contains("\"on\"")));
    }

    @Test
    public void aRuleTurnedOffOnItsScreenAndThenDeletedIsSoInTheEngine() throws Exception {
        page(2);
        View rule = shown("Coffee off");
        assertTrue(rule != null);
        AppStart.screenshot(main, new File("target/rules-page.png"));
        assertTrue(engine("GET/schedule").contains("\\\"active\\\":true"));

        // the rule's row opens its screen, whose Active switch is turned off; back saves it
        AppStart.tap(rule.findViewById(R.id.view_home_rule_parent));
        Activity editor = next(main);
        CompoundButton active = SmartHomeTest.find(editor.getWindow().getDecorView(), CompoundButton.class);
        assertTrue(active.isChecked());
        AppStart.tap(active);
        editor.onBackPressed();
        assertTrue(AppStart.await(() -> engine("GET/schedule").contains("\\\"active\\\":false")));

        // opened again: its settings, Remove rule
        Activity home = next(editor);
        screen = home.getWindow().getDecorView();
        AppStart.tap(((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(1));
        page(2);
        AppStart.tap(shown("Coffee off").findViewById(R.id.view_home_rule_parent));
        editor = next(home);
        RecyclerView list = SmartHomeTest.find(editor.getWindow().getDecorView(), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.await(() -> AppStart.visibleTexts(list).contains("Settings"));
        click(editor.getWindow().getDecorView(), "Settings");
        Activity settings = next(editor);
        RecyclerView rows = SmartHomeTest.find(settings.getWindow().getDecorView(), RecyclerView.class);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppStart.await(() -> AppStart.visibleTexts(rows).contains("Remove rule"));
        click(settings.getWindow().getDecorView(), "Remove rule");
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(() -> engine("GET/schedule").contains("[]")));
    }

    /**
     * Clicks the view showing the text (or the nearest clickable view around it).
     */
    static void click(View root, String text) {
        View view = withText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        AppStart.tap(view);
    }

    /**
     * Clicks the list row showing the text (its first clickable view).
     */
    static void clickRow(View root, String text) {
        // the lists laid out whole, as a user scrolls them to the row
        SmartHomeTest.layOutLists(root);
        AppStart.tap(clickable(row(root, text)));
    }

    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTimeRuleCreatedThroughNewRuleActivityIsStoredInTheEngine() throws Exception {
        // the Rules page's add button opens NewRuleActivity; its time option starts the editor's steps
        page(2);
        RecyclerView rules = (RecyclerView) shown("Coffee off").getParent();
        rules.scrollToPosition(rules.getAdapter().getItemCount() - 1);
        AppStart.await(() -> withText(rules, "New time based rule button label") != null);
        click(rules, "New time based rule button label");
        Activity newRule = next(main);
        AppStart.tap(row(newRule.getWindow().getDecorView(), "Time Based Rule Scheduler Type").findViewById(R.id.view_home_rule_parent));
        Activity devices = next(newRule);
        // devices, then each device's action
        clickRow(devices.getWindow().getDecorView(), "Coffee machine");
        click(devices.getWindow().getDecorView(), "Next");
        Activity test = next(devices);
        clickRow(test.getWindow().getDecorView(), "Coffee machine");
        Activity actions = next(test);
        click(actions.getWindow().getDecorView(), "Action Switch Off");
        click(actions.getWindow().getDecorView(), "Rule action apply");
        AppStart.await(() -> actions.isFinishing());
        // the platform resumes the screen below the finished one
        new android.app.Instrumentation().callActivityOnResume(test);
        AppStart.await(() -> app.rules.editor.EditorHolder.getCurrentEditor().getCurrentScreen() == app.rules.editor.EditorScreen.TEST_ACTIONS);
        // hour, days and duration as proposed
        click(test.getWindow().getDecorView(), "Next");
        Activity hour = next(test);
        click(hour.getWindow().getDecorView(), "Next");
        Activity days = next(hour);
        click(days.getWindow().getDecorView(), "Next");
        Activity duration = next(days);
        click(duration.getWindow().getDecorView(), "Next");
        Activity settings = next(duration);
        // a name typed, the first icon chosen, Done
        RecyclerView rows = SmartHomeTest.find(settings.getWindow().getDecorView(), RecyclerView.class);
        AppStart.tap(clickable(rows.getChildAt(1)));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        SmartHomeTest.find(dialog.getWindow().getDecorView(), android.widget.EditText.class).setText("Lights out");
        AppStart.tap(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
        RecyclerView icons = null;
        for (int i = 0; i < rows.getChildCount() && icons == null; i++) {
            icons = SmartHomeTest.find(rows.getChildAt(i), RecyclerView.class);
        }
        AppStart.tap(clickable(icons.getChildAt(0)));
        click(settings.getWindow().getDecorView(), "Done");
        next(settings);
        cleared(newRule, devices, test, actions, hour, days, duration, settings);
        assertTrue(AppStart.await(() -> engine("GET/schedule").contains("Lights")));
        String stored = engine("GET/schedule");
        assertTrue(stored, stored.contains("{\\\"name\\\":\\\"Lightsout\\\",\\\"icon\\\":\\\"wake_up\\\",\\\"active\\\":true"));
        assertTrue(stored, stored.contains("\\\"days\\\":[0,1,2,3,4,5,6],\\\"requiredParserVersion\\\":\\\"2\\\",\\\"actions\\\":[{\\\"target\\\":\\\"device\\\",\\\"id\\\":\\\"sw01\\\",\\\"args\\\":{\\\"state\\\":\\\"off\\\"},\\\"name\\\":\\\"relay\\\"}]"));
    }

    @Test
    public void bSceneCreatedThroughItsEditorIsStoredInTheEngine() throws Exception {
        // the Scenes page's add button starts a new scene's editor: devices (a bulb), each device's action
        page(1);
        RecyclerView scenes = (RecyclerView) shown("Evening").getParent();
        scenes.scrollToPosition(scenes.getAdapter().getItemCount() - 1);
        AppStart.await(() -> withText(scenes, "Create new scene") != null);
        click(scenes, "Create new scene");
        Activity devices = next(main);
        clickRow(devices.getWindow().getDecorView(), "Floor lamp");
        AppStart.screenshot(devices, new File("target/scene-devices.png"));
        click(devices.getWindow().getDecorView(), "Next");
        Activity test = next(devices);
        clickRow(test.getWindow().getDecorView(), "Floor lamp");
        Activity actions = next(test);
        AppStart.screenshot(actions, new File("target/scene-actions.png"));
        click(actions.getWindow().getDecorView(), "Action Switch On");
        // its Brightness row shows its label; the switch beside it unfolds the slider below it
        assertTrue(AppStart.await(() -> withText(actions.getWindow().getDecorView(), "Brightness") != null
                && withText(actions.getWindow().getDecorView(), "Brightness").getHeight() > 0));
        View brightness = withText(actions.getWindow().getDecorView(), "Brightness");
        View action = SmartHomeTest.find((View) brightness.getParent(), CompoundButton.class);
        View options = ((View) brightness.getParent().getParent()).findViewById(R.id.container);
        // while its switch is off, its options are folded away
        assertTrue(AppStart.await(() -> options.getVisibility() == View.GONE));
        AppStart.tap(action);
        assertTrue(AppStart.await(() -> options.getAlpha() == 1 && options.getTop() >= action.getBottom()
                && SmartHomeTest.find(options, android.widget.SeekBar.class).getHeight() > 0));
        // the user touches the slider at about a quarter
        android.widget.SeekBar slider = SmartHomeTest.find(options, android.widget.SeekBar.class);
        long down = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.28f, slider.getHeight() / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, slider.getWidth() * 0.28f, slider.getHeight() / 2f, 0));
        AppStart.frames();
        AppStart.screenshot(actions, new File("target/scene-action-on.png"));
        // its Color switch unfolds the colour picker
        View color = withText(actions.getWindow().getDecorView(), "Color");
        AppStart.tap(SmartHomeTest.find((View) color.getParent(), CompoundButton.class));
        RecyclerView actionList = SmartHomeTest.find(actions.getWindow().getDecorView(), RecyclerView.class);
        actionList.scrollBy(0, actionList.getHeight() / 2);
        AppStart.frames();
        AppStart.screenshot(actions, new File("target/scene-action-colors.png"));
        ViewGroup colors = ((View) color.getParent().getParent()).findViewById(R.id.container);
        assertTrue(colors.getHeight() + " " + colors.getChildAt(0).getHeight(), colors.getHeight() < colors.getChildAt(0).getHeight() + 50);
        // a finger on its palette's magenta: the action takes it, and the marker's dot shows where it lies
        WidgetColorPickerArea picker = SmartHomeTest.find(colors, WidgetColorPickerArea.class);
        assertTrue(AppStart.await(() -> picker.hasBulbView()));
        SmartHomeTest.touch(picker.palette, 0.846f, 0.3f);
        AppStart.screenshot(picker, new File("target/scene-action-palette.png"));
        assertTrue(SmartHomeTest.hueNear((HsvColor) picker.getCurrentBulbColor(), 300) && dotShown(picker));
        int magenta = picker.getCurrentBulbColor().getColor();
        click(actions.getWindow().getDecorView(), "Rule action apply");
        assertTrue(AppStart.await(() -> actions.isFinishing()));
        new android.app.Instrumentation().callActivityOnResume(test);
        assertTrue(AppStart.await(() -> app.rules.editor.EditorHolder.getCurrentEditor().getCurrentScreen() == app.rules.editor.EditorScreen.TEST_ACTIONS));
        // the test step's last row: its Test button, worded, runs the actions
        assertTrue(AppStart.await(() -> withText(test.getWindow().getDecorView(), test.getString(R.string.TestThisScene)) != null
                && withText(test.getWindow().getDecorView(), test.getString(R.string.TestThisScene)).getHeight() > 0));
        AppStart.screenshot(test, new File("target/scene-test-step.png"));
        // its device's row: the picture, the texts and the chevron side by side
        View lamp = row(test.getWindow().getDecorView(), "Floor lamp");
        int[] picture = new int[2], title = new int[2], arrow = new int[2];
        lamp.findViewById(R.id.animation_view).getLocationOnScreen(picture);
        lamp.findViewById(R.id.title).getLocationOnScreen(title);
        lamp.findViewById(R.id.arrow).getLocationOnScreen(arrow);
        int pictureEnd = picture[0] + lamp.findViewById(R.id.animation_view).getWidth(), pictureBottom = picture[1] + lamp.findViewById(R.id.animation_view).getHeight();
        assertTrue(pictureEnd <= title[0] && title[0] < arrow[0] && title[1] < pictureBottom && arrow[1] < pictureBottom);
        // and the action's colour, a dot under its texts
        View dot = lamp.findViewById(R.id.bulb_color);
        assertTrue(dot.getHeight() > 0 && dot.getWidth() < lamp.getWidth() / 8);
        SmartHomeTest.sameColour(magenta, pixel(dot, dot.getWidth() / 2f, dot.getHeight() / 2f), 4);
        View testButton = withText(test.getWindow().getDecorView(), test.getString(R.string.TestThisScene));
        assertTrue(withText(test.getWindow().getDecorView(), test.getString(R.string.res_first)) == null);
        AppStart.tap(testButton);
        assertTrue(AppStart.await(() -> engine("GET/device:hue02:state:on").contains("\"on\"")));
        // then its name and icon, Done
        click(test.getWindow().getDecorView(), "Next");
        Activity settings = next(test);
        nameAndIcon(settings, "Morning");
        AppStart.screenshot(settings, new File("target/scene-icons.png"));
        click(settings.getWindow().getDecorView(), "Done");
        Activity home = next(settings);
        cleared(devices, test, actions, settings);
        assertTrue(AppStart.await(() -> engine("KEYS/scene:*:name").contains(":name")  && sceneNamed("Morning") != null));
        String id = sceneNamed("Morning");
        assertTrue(engine("GET/scene:" + id + ":commands"), engine("GET/scene:" + id + ":commands").contains("\\\"id\\\":\\\"hue02\\\""));
        java.util.regex.Matcher stored = java.util.regex.Pattern.compile("bri\\\\\":(\\d+)").matcher(engine("GET/scene:" + id + ":commands"));
        assertTrue(stored.find() && !stored.group(1).equals("60"));
        String bri = stored.group(1);

        // run from the Scenes page, it sets the bulb's brightness
        screen = home.getWindow().getDecorView();
        AppStart.tap(((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(1));
        page(1);
        // the Test step set that brightness already: the tile's icon turns into its spinner, and back once the scene is run
        View preloader = shown("Morning").findViewById(R.id.view_home_scene_preloader);
        tap(shown("Morning"), 0.2f, 0.05f);
        assertTrue(AppStart.await(() -> preloader.isShown()));
        assertTrue(AppStart.await(() -> !preloader.isShown() && engine("GET/device:hue02:state:bri").contains("\"" + bri + "\"")));

        // its menu opens it in the editor, where the bulb's stored action opens on its brightness; moved up, back keeps it
        View morning = shown("Morning"), dots = morning.findViewById(R.id.view_home_scene_dots);
        tap(morning, (dots.getLeft() + dots.getWidth() / 2f) / morning.getWidth(), (dots.getTop() + dots.getHeight() / 2f) / morning.getHeight());
        Activity editor = next(home);
        clickRow(editor.getWindow().getDecorView(), "Floor lamp");
        Activity edited = next(editor);
        android.widget.SeekBar storedSlider = SmartHomeTest.find(edited.getWindow().getDecorView(), android.widget.SeekBar.class);
        assertTrue(AppStart.await(() -> storedSlider.isShown() && storedSlider.getHeight() > 0));
        assertTrue(storedSlider.getProgress() + " " + bri, bri.equals(String.valueOf(storedSlider.getProgress())));
        AppStart.screenshot(edited, new File("target/scene-stored-action.png"));
        // its colour shows as the marker's dot on the palette where magenta lies
        WidgetColorPickerArea storedPicker = SmartHomeTest.find(edited.getWindow().getDecorView(), WidgetColorPickerArea.class);
        assertTrue(AppStart.await(() -> storedPicker.hasBulbView() && storedPicker.bulbView.isShown() && dotShown(storedPicker)));
        SmartHomeTest.sameColour(magenta, storedPicker.bulbView.currentColor, 4);
        down = SystemClock.uptimeMillis();
        storedSlider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, storedSlider.getWidth() * 0.8f, storedSlider.getHeight() / 2f, 0));
        storedSlider.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, storedSlider.getWidth() * 0.8f, storedSlider.getHeight() / 2f, 0));
        AppStart.frames();
        click(edited.getWindow().getDecorView(), "Rule action apply");
        assertTrue(AppStart.await(() -> edited.isFinishing()));
        new android.app.Instrumentation().callActivityOnResume(editor);
        AppStart.frames();
        AppStart.screenshot(editor, new File("target/scene-editor.png"));
        editor.onBackPressed();
        Activity after = next(editor);
        cleared(editor, edited);
        java.util.regex.Pattern briOf = java.util.regex.Pattern.compile("bri\\\\\":(\\d+)");
        String[] changed = new String[1];
        assertTrue(AppStart.await(() -> {
            java.util.regex.Matcher now = briOf.matcher(engine("GET/scene:" + id + ":commands"));
            return now.find() && !(changed[0] = now.group(1)).equals(bri);
        }));
        // run from the Scenes page, it sets the bulb's new brightness
        screen = after.getWindow().getDecorView();
        AppStart.tap(((ViewGroup) after.findViewById(R.id.bottom_navigation)).getChildAt(1));
        page(1);
        tap(shown("Morning"), 0.2f, 0.05f);
        assertTrue(AppStart.await(() -> engine("GET/device:hue02:state:bri").contains("\"" + changed[0] + "\"")));
    }

    @Test
    public void bSceneRenamedAndRemovedThroughItsEditorIsSoInTheEngine() throws Exception {
        // the scene's menu (a touch on its dots) opens it in the editor; its settings rename it, back saves
        page(1);
        View evening = shown("Evening");
        View dots = evening.findViewById(R.id.view_home_scene_dots);
        tap(evening, (dots.getLeft() + dots.getWidth() / 2f) / evening.getWidth(), (dots.getTop() + dots.getHeight() / 2f) / evening.getHeight());
        Activity editor = next(main);
        Activity settings = settingsOf(editor);
        nameAndIcon(settings, "Night");
        settings.onBackPressed();
        assertTrue(AppStart.await(() -> engine("GET/scene:evening:name").contains("Night")));
        assertTrue(engine("GET/scene:evening:commands").contains("hue01"));

        // its settings again: Remove scene
        new android.app.Instrumentation().callActivityOnResume(editor);
        Activity again = settingsOf(editor);
        RecyclerView rows = SmartHomeTest.find(again.getWindow().getDecorView(), RecyclerView.class);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppStart.await(() -> withText(again.getWindow().getDecorView(), "Remove scene") != null);
        AppStart.screenshot(again, new File("target/scene-settings.png"));
        click(again.getWindow().getDecorView(), "Remove scene");
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Activity home = next(again);
        cleared(editor, settings, again);
        assertTrue(AppStart.await(() -> !engine("KEYS/scene:*").contains("evening")));

        // the Scenes page, empty now: its title above its description
        screen = home.getWindow().getDecorView();
        AppStart.tap(((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(1));
        page(1);
        app.home.sections.ScenesListView scenes = SmartHomeTest.find(screen, app.home.sections.ScenesListView.class);
        assertTrue(AppStart.await(() -> scenes.emptyViewTitle.isShown() && scenes.emptyViewTitle.getHeight() > 0));
        AppStart.screenshot(home, new File("target/scenes-empty.png"));
        assertTrue(home.getString(R.string.NoScenesTitle).contentEquals(scenes.emptyViewTitle.getText()));
        assertTrue(scenes.emptyViewTitle.getBottom() <= scenes.emptyViewDescription.getTop());
    }

    /**
     * The editor's main screen's Settings row (at the end of its list) opens its settings.
     */
    static Activity settingsOf(Activity editor) {
        RecyclerView list = SmartHomeTest.find(editor.getWindow().getDecorView(), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.await(() -> withText(editor.getWindow().getDecorView(), "Settings") != null);
        click(editor.getWindow().getDecorView(), "Settings");
        return next(editor);
    }

    @Test
    public void bSensorRuleCreatedThroughNewRuleActivityIsStoredWithItsEvent() throws Exception {
        // NewRuleActivity's sensor option: the event, the sensor that sees it and its threshold
        page(2);
        RecyclerView rules = (RecyclerView) shown("Coffee off").getParent();
        rules.scrollToPosition(rules.getAdapter().getItemCount() - 1);
        AppStart.await(() -> withText(rules, "New time based rule button label") != null);
        click(rules, "New time based rule button label");
        Activity newRule = next(main);
        AppStart.tap(row(newRule.getWindow().getDecorView(), "Sensor Detects Something").findViewById(R.id.view_home_rule_parent));
        Activity events = next(newRule);
        assertTrue(AppStart.visibleTexts(events.getWindow().getDecorView()).toString(), AppStart.await(() -> withText(events.getWindow().getDecorView(), "Humidity") != null));
        click(events.getWindow().getDecorView(), "Humidity");
        Activity trigger = next(events);
        clickRow(trigger.getWindow().getDecorView(), "Weather station");
        click(trigger.getWindow().getDecorView(), "Next");
        Activity threshold = next(trigger);
        click(threshold.getWindow().getDecorView(), "Next");
        // the devices it switches and their actions
        Activity devices = next(threshold);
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
        // the hours, days and duration as proposed, then its name and icon
        click(test.getWindow().getDecorView(), "Next");
        Activity hours = next(test);
        // it offers always and its custom hours
        View custom = withText(hours.getWindow().getDecorView(), hours.getString(R.string.CustomTimeFrame));
        AppStart.screenshot(hours, new File("target/sensor-rule-hours.png"));
        assertTrue(custom != null && custom.getHeight() > 0);
        click(hours.getWindow().getDecorView(), "Next");
        Activity days = next(hours);
        click(days.getWindow().getDecorView(), "Next");
        Activity duration = next(days);
        click(duration.getWindow().getDecorView(), "Next");
        Activity settings = next(duration);
        nameAndIcon(settings, "Too warm");
        click(settings.getWindow().getDecorView(), "Done");
        next(settings);
        cleared(newRule, events, trigger, threshold, devices, test, actions, hours, days, duration, settings);
        assertTrue(AppStart.await(() -> engine("GET/device:ws01:ifttt").contains("Toowarm")));
        String stored = engine("GET/device:ws01:ifttt");
        assertTrue(stored, stored.contains("humidity"));
        assertTrue(stored, stored.contains("sw01"));
    }

    /**
     * The editor's last step opens the main screen over the screens below it (FLAG_ACTIVITY_CLEAR_TOP):
     * the platform finishes and destroys those once that screen is in front, which the host leaves
     * to the test.
     */
    static void cleared(Activity... screens) {
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        for (Activity screen : screens) {
            instrumentation.callActivityOnPause(screen);
            instrumentation.callActivityOnStop(screen);
            instrumentation.callActivityOnDestroy(screen);
        }
    }

    /**
     * The id of the engine's scene with the name, or null.
     */
    String sceneNamed(String name) {
        for (String key : engine("KEYS/scene:*:name").replaceAll("[\\[\\]{}\"]", "").replace("KEYS:", "").split(",")) {
            if (!key.isEmpty() && engine("GET/" + key).contains(name)) return key.split(":")[1];
        }
        return null;
    }

    /**
     * Types the name into the settings' name dialog and picks the first icon.
     */
    static void nameAndIcon(Activity settings, String name) {
        nameAndIcon(settings, name, 0);
    }

    /**
     * Types the name into the settings' name dialog and taps the strip's icon at the index; gives the strip.
     */
    static RecyclerView nameAndIcon(Activity settings, String name, int icon) {
        RecyclerView rows = SmartHomeTest.find(settings.getWindow().getDecorView(), RecyclerView.class);
        AppStart.tap(clickable(rows.getChildAt(1)));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        SmartHomeTest.find(dialog.getWindow().getDecorView(), android.widget.EditText.class).setText(name);
        AppStart.tap(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
        RecyclerView icons = null;
        for (int i = 0; i < rows.getChildCount() && icons == null; i++) {
            icons = SmartHomeTest.find(rows.getChildAt(i), RecyclerView.class);
        }
        AppStart.tap(clickable(icons.getChildAt(icon)));
        return icons;
    }

    /**
     * The screen the activity opens next.
     */
    static Activity next(Activity activity) {
        AppStart.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return AppStart.follow(activity);
    }

    /**
     * Chooses a page of the Home tab (0 devices, 1 scenes, 2 rules) by its tab.
     */
    void page(int index) {
        TabLayout tabs = SmartHomeTest.find(screen, ui.tabs.HomeTabLayout.class).binding.tabLayout;
        tabs.getTabAt(index).select();
    }

    /**
     * The row showing the text once its list has laid it out (the host draws no frames, so the
     * pager's scroll to a page never runs: where a page's rows lie on the screen tells nothing).
     */
    View shown(String text) {
        AppStart.await(() -> {
            View row = row(screen, text);
            return row != null && row.getWidth() > 0;
        });
        return row(screen, text);
    }

    /**
     * The colour the view draws at the point given (in its pixels).
     */
    static int pixel(View view, float x, float y) {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(picture));
        return picture.getPixel((int) x, (int) y);
    }

    /**
     * The colour picker's marker shows its dot on the palette: the dot's grey rim just below its centre.
     */
    static boolean dotShown(WidgetColorPickerArea picker) {
        app.colorpicker.wheel.ColorPickerView marker = picker.bulbView;
        float rim = (marker.dotRadius + 3 + 0.96f * marker.dotRadius + marker.shadowPaint.getStrokeWidth() / 2) / 2;
        return marker.isShown() && pixel(picker, marker.bounds.left + marker.getX(), marker.bounds.top + marker.getY() + rim) == marker.shadowPaint.getColor();
    }

    /**
     * The list row (a RecyclerView's child) that shows the text.
     */
    static View row(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppStart.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A finger's tap on a list's row at a point of the row (fractions of its width and height).
     */
    static void tap(View row, float fx, float fy) {
        // on the screen (the raw point), and in the list
        int[] list = new int[2];
        ((View) row.getParent()).getLocationOnScreen(list);
        float x = list[0] + row.getLeft() + row.getWidth() * fx;
        float y = list[1] + row.getTop() + row.getHeight() * fy;
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        press.offsetLocation(-list[0], -list[1]);
        release.offsetLocation(-list[0], -list[1]);
        ((View) row.getParent()).dispatchTouchEvent(press);
        ((View) row.getParent()).dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
    }

    /**
     * A request to the engine through the box stand-in's webdis face.
     */
    String engine(String command) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + command + "?service=webdis").openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace(" ", "");
            }
        } catch (Exception e) {
            return e.toString();
        }
    }
}
