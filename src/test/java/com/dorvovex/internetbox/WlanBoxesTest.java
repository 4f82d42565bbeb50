package com.dorvovex.internetbox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.data.AppDataManager;
import app.gateway.GatewayClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wi-Fi boxes' screens against the box stand-in, as a user reaches them: logged in, the
 * Internet tab chosen, its Wi-Fi box row tapped (the row shows on a tab built after the app knows
 * the box's type).
 */
@RunWith(NewPhoneRunner.class)
public class WlanBoxesTest {

    Process box;
    Activity main;
    Activity wlan;

    @Before
    public void onWlanBoxes() throws Exception {
        box = AppStart.startBox();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        AppStart.logIn(welcome, "correct horse");
        // The Internet tab shows the row when it is built after the app knows the box's type: the
        // app started again, which goes straight to the main screen.
        AppStart.await(() -> GatewayClient.getInstance().isWlanSetupSupported());
        main = AppStart.launch();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        AppStart.follow(main);
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.wlanBoxSetupVCTitle)));
        wlan = AppStart.follow(main);
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void theWifiBoxesPairedWithTheBoxAreListedWithTheirLink() {
        assertTrue(wlan.toString(), wlan instanceof WlanActivity);
        AppStart.await(() -> InternetTabTest.rowTexts(wlan.getWindow().getDecorView()).contains("Garden"));
        List<String> rows = InternetTabTest.rowTexts(wlan.getWindow().getDecorView());
        String connected = wlan.getString(R.string.wbTopologyNodeConnectedToTemplate) + " Internet-Box";
        assertTrue(rows.toString(), rows.containsAll(List.of("Attic", "Garden", connected)));
    }

    @Test
    public void aWifiBoxIsRenamedItsLedTurnedOffAndItIsUnpaired() throws Exception {
        View screen = wlan.getWindow().getDecorView();
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains("Attic"));
        assertTrue(InternetTabTest.tapRow(screen, "Attic"));
        // the details: the name row opens the rename screen, whose Done sends the new name
        AppStart.await(() -> tapShown(R.id.device_details_name) && wlan.findViewById(R.id.change_name_text) != null);
        EditText name = wlan.findViewById(R.id.change_name_text);
        AppStart.await(() -> "Attic".contentEquals(name.getText()));
        name.setText("Loft");
        // the screens' bar: its button that the rename screen made its Done
        Button done = wlan.findViewById(R.id.wlan_overview_button_one);
        assertEquals(wlan.getString(R.string.done), done.getText().toString());
        done.performClick();
        AppStart.await(() -> "Loft".equals(wlanBox(0).optString("Name")));
        assertEquals("Loft", wlanBox(0).optString("Name"));

        // back on the details: the LED's brightness bar, slid to its start, turns the LED off
        AppStart.await(() -> shown(R.id.device_details_led_brightness) != null);
        SeekBar brightness = (SeekBar) shown(R.id.device_details_led_brightness);
        brightness.setProgress(0);
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 0, true);
        AppStart.await(() -> led(wlanBox(0)) == 0);
        assertEquals(0, led(wlanBox(0)));

        // unpaired once the question is confirmed
        AppStart.await(() -> tapShown(R.id.device_details_unpair_button));
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && AppLoginTest.tap(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), wlan.getString(R.string.device_unpair_dialog_ok)));
        AppStart.await(() -> "Discovered".equals(wlanBox(0).optJSONObject("SSW") == null ? null : wlanBox(0).optJSONObject("SSW").optString("State")));
        assertEquals("Discovered", wlanBox(0).getJSONObject("SSW").optString("State"));
        assertEquals("Paired", wlanBox(1).getJSONObject("SSW").optString("State"));
    }

    @Test
    public void theInternetBoosterShowsItsStatusAndOpensItsReceptionCheck() {
        View tab = main.getWindow().getDecorView();
        AppStart.await(() -> AppLoginTest.tap(tab, main.getString(R.string.InternetBoosterTitle)));
        Activity booster = AppStart.follow(main);
        assertTrue(booster.toString(), booster instanceof WlanActivity && booster != wlan);
        // its status: the booster's mobile line is up, and it is linked to the box by cable
        View screen = booster.getWindow().getDecorView();
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains(booster.getString(R.string.txtLblMobileConnectionStatusUp)));
        List<String> rows = InternetTabTest.rowTexts(screen);
        assertTrue(rows.toString(), rows.containsAll(List.of(booster.getString(R.string.txtLblMobileConnectionStatusUp),
                booster.getString(R.string.txtLblHomeConnectionLinkTypeEthernet))));

        // its reception check opens from there
        assertTrue(AppLoginTest.tap(screen, booster.getString(R.string.res_booster_info_reception)));
        AppStart.await(() -> AppStart.visibleTexts(screen).contains(booster.getString(R.string.InternetBoosterReception)));
        assertTrue(AppStart.visibleTexts(screen).contains(booster.getString(R.string.InternetBoosterReceptionRecommendation)));
    }

    /** The view of this id on the Wi-Fi boxes' screen, its lists laid out, or null. */
    View shown(int id) {
        InternetTabTest.rowTexts(wlan.getWindow().getDecorView());
        View view = wlan.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    boolean tapShown(int id) {
        View view = shown(id);
        return view != null && view.performClick();
    }

    /** The stand-in's WLAN box at this place ({} while it does not answer). */
    static JSONObject wlanBox(int index) {
        try {
            return new JSONObject(AppLoginTest.boxState()).getJSONArray("wlanBoxes").getJSONObject(index);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    static int led(JSONObject wlanBox) {
        JSONArray leds = wlanBox.optJSONObject("SSW") == null ? null : wlanBox.optJSONObject("SSW").optJSONArray("LED");
        return leds == null ? -1 : leds.optJSONObject(0).optInt("Brightness", -1);
    }
}
