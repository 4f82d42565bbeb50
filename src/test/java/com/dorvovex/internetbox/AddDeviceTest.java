package com.dorvovex.internetbox;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.wizards.AddDeviceActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;

import app.dialogs.TermsAndConditionsDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab's Add new device wizards, each run by taps from the sample home (its waiting devices)
 * to the device paired by the engine under a name and room, and shown on the grid.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(NewPhoneRunner.class)
public class AddDeviceTest {

    SmartHomeTest home = new SmartHomeTest();
    Activity add;

    @Before
    public void onTheHomeTab() throws Exception {
        home.onTheHomeTab();
        View screen = home.main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Coffee machine")));
    }

    @After
    public void stopBox() {
        home.stopBox();
    }

    @Test
    public void theMyStromBulbButtonsAndASpeakerArePairedThroughTheirWizards() throws Exception {
        // one waiting: its wizard's search finds it and opens its settings
        name(settings(wizard(R.string.MyStromBulb)), "bulb01", "Desk lamp", "Kitchen");
        // two buttons wait (both kinds): the wizard lists them and a tap on one opens its settings; back
        // on the list, its Cancel, then the Add new device list's Button Plus
        AddDeviceActivity wizard = wizard(R.string.MyStromButtonLight);
        AppStart.await(() -> wizard.currentStep == AddDeviceActivity.WizardStep.RecognizedDevices);
        SmartHomeTest.tap(wizard.getWindow().getDecorView(), "myStrom Button");
        name(settings(wizard), "btn01", "Door button", "Living room");
        AppStart.tapMenu(wizard, R.id.item_right);
        // the platform's part: the list below comes to the front again
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(add);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(add);
        name(settings(entry(R.string.MyStromButtonPlus)), "btn02", "Bed button", "Kitchen");
        name(settings(wizard(R.string.Syladex)), "spk03", "Bath speaker", "Living room");
        View screen = home.main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.inRoom(SmartHomeTest.texts(screen), "Desk lamp", "Kitchen", "Living room")
                && SmartHomeTest.inRoom(SmartHomeTest.texts(screen), "Bath speaker", "Living room", "Kitchen")));
        bulbControls("bulb01");

        // no bulb waits any more: Step 1 tells how to make one ready; "not lighting up" ends on "not found"
        Activity step1 = wizard(R.string.MyStromBulb);
        View next = step1.findViewById(R.id.next_button), cancel = step1.findViewById(R.id.cancel_button);
        assertTrue(next.getHeight() > 0 && cancel.getHeight() > 0 && step1.findViewById(R.id.text_2).getHeight() > 0);
        AppStart.screenshot(step1, new File("target/add-device-step1.png"));
        AppStart.tap(cancel);
        assertTrue(step1.findViewById(R.id.text_5).getHeight() > 0 && step1.findViewById(R.id.cancel_button).getHeight() > 0);
        AppStart.screenshot(step1, new File("target/add-device-not-found.png"));
        // its "How ... Reset" tells the reset's steps; Restart Adding Process is Step 1 again
        AppStart.tap(step1.findViewById(R.id.next_button));
        View restart = step1.findViewById(R.id.next_button);
        assertTrue(restart.getHeight() > 0 && step1.findViewById(R.id.cancel_button).getHeight() > 0
                && step1.findViewById(R.id.text_4).getHeight() > 0);
        AppStart.screenshot(step1, new File("target/add-device-reset.png"));
        AppStart.tap(restart);
        assertEquals(AddDeviceActivity.WizardStep.Step1, ((AddDeviceActivity) step1).currentStep);
    }

    @Test
    public void aHueBulbIsPairedThroughItsWaitingBridgeWithNoBridgeNotAvailableOnTheWay() throws Exception {
        // Next shows Step 1 twice, each asking the waiting bridge to pair: the engine pairs it and answers both alike;
        // then the bridge's bulb (an address with colons) is found and its settings open
        AddDeviceActivity wizard = wizard(R.string.PhilipsHue);
        View screen = wizard.getWindow().getDecorView();
        Set<String> seen = new HashSet<>();
        AppStart.await(() -> {
            seen.addAll(AppStart.visibleTexts(screen));
            return shadowOf(wizard).peekNextStartedActivity() != null;
        });
        assertFalse(seen.toString(), seen.toString().toLowerCase().contains("not available"));
        assertEquals("bridge", home.value("device:huebr01:meta:class"));
        AppStart.screenshot(wizard, new File("target/add-device-hue-search.png"));
        name(settings(wizard), "hue03", "Sofa lamp", "Living room");
        View grid = home.main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.inRoom(SmartHomeTest.texts(grid), "Sofa lamp", "Living room", "Kitchen")));
        bulbControls("hue03");
    }

    @Test
    public void anIkeaBulbIsPairedThroughItsGatewayOnceItsCodeIsRight() throws Exception {
        // Step 1's Enter code manually; a wrong code is refused, the gateway's own pairs it
        AddDeviceActivity wizard = wizard(R.string.IkeaTradfri);
        // Step 1's Scan QR code (the camera allowed): the viewfinder lies over the scanner; back to Step 1
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppStart.tap(wizard.findViewById(R.id.next_button));
        assertEquals(AddDeviceActivity.WizardStep.ScanQRCode, wizard.currentStep);
        View scanner = wizard.findViewById(R.id.barcode_scanner), finder = wizard.findViewById(R.id.view_finder);
        assertTrue(finder.getHeight() > 0 && finder.getTop() == scanner.getTop() && finder.getHeight() == scanner.getHeight());
        AppStart.screenshot(wizard, new File("target/add-device-scan-qr.png"));
        wizard.onBackPressed();
        AppStart.tap(wizard.findViewById(R.id.cancel_button));
        View screen = wizard.getWindow().getDecorView();
        EditText code = SmartHomeTest.find(screen, EditText.class);
        // the code field says what it takes
        assertTrue(AppStart.visibleTexts(screen).contains(wizard.getString(R.string.EnterCodeManually)));
        assertEquals(wizard.getString(R.string.SecurityCode), code.getHint().toString());
        AppStart.screenshot(wizard, new File("target/add-device-code.png"));
        code.setText("Wr0ngC0de");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(AppStart.await(() -> AppStart.visibleTexts(screen).contains(wizard.getString(R.string.SecurityCodeIncorrect))));
        assertEquals(null, home.value("device:ikeagw01:meta:auth:psk"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        code.setText("Tr4dfr1C0de2B8x6");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        name(settings(wizard), "ikea01", "Hall bulb", "Kitchen");
        assertTrue(home.value("device:ikeagw01:meta:auth:psk") != null && home.value("device:ikeagw01:meta:auth:identity") != null);
        View grid = home.main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.inRoom(SmartHomeTest.texts(grid), "Hall bulb", "Kitchen", "Living room")));
        bulbControls("ikea01");
    }

    @Test
    public void aVoiceAssistantIsAddedUnderItsNameAndRoomAndShowsOnTheGrid() throws Exception {
        name(settings(wizard(R.string.VoiceAssistant)), "567-1", "Hall assistant", "Kitchen");
        // no field it does not know is stored as the text "null"
        JSONArray keys = new JSONObject(home.engine("KEYS/device:567-1:*", null)).getJSONArray("KEYS");
        for (int i = 0; i < keys.length(); i++) {
            assertNotEquals(keys.getString(i), "null", home.value(keys.getString(i)));
        }
        assertEquals(null, home.value("newdevice:voiceassistant:F8:54:B8:00:00:02:info"));
        View grid = home.main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.inRoom(SmartHomeTest.texts(grid), "Hall assistant", "Kitchen", "Living room")));
    }

    /**
     * The grid's Add new device, the entry, then its intro's Add button (the partner's terms agreed
     * where they are asked).
     */
    AddDeviceActivity wizard(int entry) {
        View screen = home.main.getWindow().getDecorView();
        SmartHomeTest.tap(SmartHomeTest.find(screen, HomeDevicesGridView.class).recyclerView, home.main.getString(R.string.AddNewDevice));
        add = AppStart.follow(home.main);
        return entry(entry);
    }

    AddDeviceActivity entry(int entry) {
        SmartHomeTest.tap(add.getWindow().getDecorView(), add.getString(entry));
        AddDeviceActivity wizard = (AddDeviceActivity) AppStart.follow(add);
        AppStart.tap(wizard.findViewById(R.id.next_button));
        android.app.Dialog terms = TermsAndConditionsDialog.getInstance();
        if (terms != null && terms.isShowing()) {
            SmartHomeTest.tap(terms.getWindow().getDecorView(), wizard.getString(R.string.Agree));
        }
        return wizard;
    }

    /**
     * The paired bulb's control screen shows its brightness and saved colours; the slider moved reaches the engine.
     */
    void bulbControls(String id) throws Exception {
        DeviceControlActivity control = home.openControl(id);
        BulbView bulb = (BulbView) SmartHomeTest.find(control.container, BaseRequiredView.class).childLayout;
        assertTrue(AppStart.await(() -> bulb.mSeekBarHint.getHeight() > 0 && bulb.savedColors.isShown() && bulb.savedColors.dataLoaded));
        SmartHomeTest.drag(bulb.mSeekBarHint, 40);
        assertTrue(AppStart.await(() -> "40".equals(home.state(id, "bri"))));
        home.back(control);
    }

    static DeviceSettingsActivity settings(Activity wizard) {
        AppStart.await(() -> shadowOf(wizard).peekNextStartedActivity() != null);
        return (DeviceSettingsActivity) AppStart.follow(wizard);
    }

    /**
     * The new device's settings: a name and a room, then Done; the engine pairs it under them and
     * the user is back on the Home tab.
     */
    void name(DeviceSettingsActivity settings, String id, String name, String room) {
        SmartHomeTest.typeName(settings, name);
        SmartHomeTest.chooseRoom(settings, settings.getString(R.string.None), room);
        AppStart.tapMenu(settings, R.id.item_right);
        String roomId = room.equals("Kitchen") ? "kitchen" : "living";
        assertTrue(AppStart.await(() -> name.equals(home.value("device:" + id + ":meta:name"))
                && roomId.equals(home.value("device:" + id + ":meta:room"))));
        // the screen closes once the engine has it: back to the wizard's list, or home to the Home tab
        assertTrue(AppStart.await(() -> settings.isFinishing() || shadowOf(settings).peekNextStartedActivity() != null));
        Activity next = AppStart.follow(settings);
        if (next != settings) {
            home.main = next;
            AppStart.tap(((ViewGroup) next.findViewById(R.id.bottom_navigation)).getChildAt(1));
            assertTrue(AppStart.await(() -> SmartHomeTest.texts(next.getWindow().getDecorView()).contains(name)));
        }
    }
}
