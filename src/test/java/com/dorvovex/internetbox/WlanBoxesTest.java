package com.dorvovex.internetbox;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import app.data.AppDataManager;
import app.gateway.GatewayClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Wi-Fi boxes' screens against the box stand-in, as a user reaches them: logged in, the
 * Internet tab chosen, its Wi-Fi box row tapped (the row shows on a tab built after the app knows
 * the box's type).
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WlanBoxesTest {

    Process box;
    Activity main;
    Activity wlan;

    @Rule
    public TestName test = new TestName();

    @Before
    public void onWlanBoxes() throws Exception {
        box = AppStart.startBox(test.getMethodName().matches("theWifiTest.*|aNewWifiBoxJoinsByWifi.*") ? phoneOnTheBoxsWifi() : boxOptions(test.getMethodName()));
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        AppStart.logIn(welcome, "correct horse");
        // The Internet tab shows the row when it is built after the app knows the box's type: the
        // app started again, which goes straight to the main screen.
        AppStart.await(() -> GatewayClient.getInstance().isWlanSetupSupported());
        main = AppStart.launch();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2));
        AppStart.follow(main);
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.wlanBoxSetupVCTitle)));
        wlan = InternetTabTest.opened(main);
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
        AppStart.await(() -> tapShown(R.id.device_details_name));
        rename(wlan, "Attic", "Loft");
        AppStart.await(() -> "Loft".equals(wlanBox(0).optString("Name")));
        assertEquals("Loft", wlanBox(0).optString("Name"));

        // back on the details: the LED's brightness bar, slid to its start, turns the LED off, and to its end full on
        AppStart.await(() -> wlan.findViewById(R.id.device_details_led_brightness) != null);
        // its WLAN row: the band of the box's Wi-Fi it is linked on (wl1, on the 5 GHz radio)
        String wlanLabel = wlan.getString(R.string.full_details_list_information_label_wlan);
        assertTrue(AppStart.await(() -> InternetTabTest.row(wlan.getWindow().getDecorView(), wlanLabel) != null));
        assertEquals(List.of(wlanLabel, wlan.getString(R.string.deviceDetailsInformationValue5GHz)),
                AppStart.visibleTexts(InternetTabTest.row(wlan.getWindow().getDecorView(), wlanLabel)));
        AppStart.screenshot(wlan, new File("target/wifi-box-details.png"));
        slide(R.id.device_details_led_brightness, false);
        AppStart.await(() -> led(wlanBox(0)) == 0);
        assertEquals(0, led(wlanBox(0)));
        slide(R.id.device_details_led_brightness, true);
        AppStart.await(() -> led(wlanBox(0)) == 100);
        assertEquals(100, led(wlanBox(0)));

        // unpaired once the question is confirmed
        AppStart.await(() -> tapShown(R.id.device_details_unpair_button));
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null);
        AppStart.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new File("target/wifi-box-unpair.png"));
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && AppLoginTest.tap(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), wlan.getString(R.string.device_unpair_dialog_ok)));
        AppStart.await(() -> "Discovered".equals(wlanBox(0).optJSONObject("SSW") == null ? null : wlanBox(0).optJSONObject("SSW").optString("State")));
        assertEquals("Discovered", wlanBox(0).getJSONObject("SSW").optString("State"));
        assertEquals("Paired", wlanBox(1).getJSONObject("SSW").optString("State"));
    }

    @Test
    public void aWeakWifiBoxsConnectionRowOpensItsPositioningTipsAndBackReturnsToItsDetails() throws Exception {
        View screen = wlan.getWindow().getDecorView();
        for (String name : List.of("Attic", "Garden")) {
            AppStart.await(() -> InternetTabTest.rowTexts(screen).contains(name));
            assertTrue(InternetTabTest.tapRow(screen, name));
            // its own connection row, a weak link (Attic -84 dBm, Garden -87 dBm), offers the positioning tips
            assertTrue(AppStart.await(() -> weakLink() != null));
            AppStart.tap(weakLink());
            assertTrue(AppStart.await(() -> onTop(DevicePlacementView.class)));
            AppStart.screenshot(wlan, new File("target/wifi-box-tips.png"));
            assertEquals(wlan.getString(R.string.connectionQualityTipsVCTitle), barTitle());
            // the bar's back button: its details again, under their own title
            AppStart.tap(barBack());
            assertTrue(AppStart.await(() -> onTop(DeviceDetailsHolderView.class) && weakLink() != null));
            AppStart.screenshot(wlan, new File("target/wifi-box-details-after-tips.png"));
            assertEquals(wlan.getString(R.string.device_details_main_title), barTitle());
            // and the bar's back again: the Wi-Fi box list
            AppStart.tap(barBack());
            assertTrue(AppStart.await(() -> onTop(DeviceLoadingView.class) && InternetTabTest.rowTexts(screen).contains(name)));
            assertEquals(wlan.getString(R.string.wlanBoxSetupVCTitle), barTitle());
        }
    }

    @Test
    public void anOfflineWifiBoxOpensItsScreenWhereItIsUnpaired() throws Exception {
        View screen = wlan.getWindow().getDecorView();
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains(wlan.getString(R.string.wbTopologyNodeOffline)));
        assertTrue(InternetTabTest.tapRow(screen, "Garden"));
        assertTrue(AppStart.await(() -> shown(R.id.device_details_unpair_button) != null));
        AppStart.screenshot(wlan, new File("target/wifi-box-offline.png"));
        assertEquals(wlan.getString(R.string.topologyNodeDetailsVCTitle), barTitle());
        // the bar's back returns to the list, where the box opens its screen again
        AppStart.tap(barBack());
        assertTrue(AppStart.await(() -> onTop(DeviceLoadingView.class) && InternetTabTest.rowTexts(screen).contains("Garden")));
        assertEquals(wlan.getString(R.string.wlanBoxSetupVCTitle), barTitle());
        assertTrue(InternetTabTest.tapRow(screen, "Garden"));
        assertTrue(AppStart.await(() -> shown(R.id.device_details_unpair_button) != null));
        assertTrue(shown(R.id.device_details_ledbehaviour_button) != null);
        AppStart.tap(shown(R.id.device_details_unpair_button));
        assertTrue(AppStart.await(() -> ShadowDialog.getLatestDialog() != null && AppLoginTest.tap(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), wlan.getString(R.string.deviceDetailsUnpairConfirm))));
        assertTrue(AppStart.await(() -> wlanBox(1).optJSONObject("SSW") != null && "Discovered".equals(wlanBox(1).optJSONObject("SSW").optString("State"))));
        assertEquals("Paired", wlanBox(0).getJSONObject("SSW").optString("State"));
    }

    String barTitle() {
        return ((android.widget.TextView) wlan.findViewById(R.id.wlan_overview_toolbar_title)).getText().toString();
    }

    /** The back button of the screens' bar. */
    View barBack() {
        ViewGroup bar = wlan.findViewById(R.id.wlan_overview_toolbar);
        View up = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) up = bar.getChildAt(i);
        return up;
    }

    /** The details' connection row that offers the positioning tips (a weak Wi-Fi link), or null. */
    View weakLink() {
        InternetTabTest.rowTexts(wlan.getWindow().getDecorView());
        return tappable(wlan.getWindow().getDecorView(), R.id.device_details_node);
    }

    static View tappable(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners() && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theWifiTestFollowsASpeedTestWithAWeakWifi() throws Exception {
        // the internet tests on the tab: the Wi-Fi measured slower than the line, so they recommend the Wi-Fi test
        InternetTabTest.speedTestOnThisMachine(main);
        View tab = main.getWindow().getDecorView();
        String title = main.getString(R.string.InternetTestsTitle), recommended = main.getString(R.string.SpeedTestGoToBriviVik);
        AppStart.await(() -> InternetTabTest.row(tab, title) != null);
        InternetTabTest.tapRow(tab, title);
        Activity tests = AppStart.follow(main);
        AppStart.await(() -> InternetTabTest.rowTexts(tests.getWindow().getDecorView()).contains(recommended));
        // the line's test ended on its 12 Mbit/s uplink; the Wi-Fi's figures follow the phone's links (40 and 8 Mbit/s),
        // the download within two of the stand-in's 64 KiB blocks (5.2 Mbit/s each in the app's best 100 ms window)
        AppStart.await(() -> InternetTabTest.speedTest().has("lanResult") && InternetTabTest.speedTest().has("line"));
        JSONObject line = InternetTabTest.speedTest().getJSONObject("line"), wifi = InternetTabTest.speedTest().getJSONObject("lanResult");
        assertTrue(line.toString(), Math.abs(line.getJSONObject("upload").getDouble("average") - 12.288) < 1);
        assertTrue(wifi.toString(), Math.abs(wifi.getInt("downSpeed") - 40) <= 11 && Math.abs(wifi.getInt("upSpeed") - 8) <= 1);
        AppLoginTest.tap(tests.getWindow().getDecorView(), recommended);

        // the Wi-Fi test: the phone's weak link to the box
        Activity wifiTest = AppStart.follow(tests);
        View screen = wifiTest.getWindow().getDecorView();
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains("phone"));
        List<String> rows = InternetTabTest.rowTexts(screen);
        assertTrue(rows.toString(), rows.containsAll(List.of(wifiTest.getString(R.string.briviVikDetailsConnectionWeak), "Internet-Box 3", "phone")));

        // the test row's link: the phone's signal, and the band and channel of the radio its access point (wl0) runs on
        AppStart.tap(screen.findViewById(R.id.wlan_test_test_link));
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog link = ShadowDialog.getLatestDialog();
        AppStart.screenshot(link.getWindow().getDecorView(), new File("target/wifi-test-link.png"));
        assertEquals(List.of("-82 dBm", wifiTest.getString(R.string.deviceDetailsInformationValue24GHz), "6"), List.of(R.id.wlan_test_dialog_signal,
                R.id.wlan_test_dialog_wlan_frequency, R.id.wlan_test_dialog_wlan_channel).stream().map(id -> ((android.widget.TextView) link.findViewById(id)).getText().toString()).toList());
        AppStart.tap(link.findViewById(R.id.wlan_test_dialog_button));

        // the phone's row opens its improvements: for a device on the box's own Wi-Fi, the box's status
        AppStart.tap(InternetTabTest.row(screen, "phone").findViewById(R.id.wlan_test_connection));
        AppStart.follow(wifiTest);
        AppStart.await(() -> AppStart.visibleTexts(screen).contains(wifiTest.getString(R.string.wlanSelectImprovementTypeVCTitle)));
        assertEquals("phone", ((android.widget.TextView) wifiTest.findViewById(R.id.wlan_test_improvement_title_text)).getText().toString());
        assertEquals(View.VISIBLE, wifiTest.findViewById(R.id.wlan_test_ib_status).getVisibility());
        assertEquals(View.GONE, wifiTest.findViewById(R.id.wlan_test_cable_text).getVisibility());
        assertEquals(View.GONE, wifiTest.findViewById(R.id.wlan_test_wlan_position).getVisibility());
        AppStart.tap(wifiTest.findViewById(R.id.wlan_test_ib_status));
        AppStart.follow(wifiTest);
        assertTrue(((androidx.fragment.app.FragmentActivity) wifiTest).getSupportFragmentManager().getFragments().stream().anyMatch(
                view -> view instanceof com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView));
    }

    /**
     * The box stand-in's state with the phone on the box's Wi-Fi: a station at the phone's address (this machine's, as the
     * app reads it), with a weak signal and slow Wi-Fi links; the box's speed-test server knows it as the phone's station.
     * The line's uplink is 12 Mbit/s.
     */
    static String[] phoneOnTheBoxsWifi() throws Exception {
        String address = null;
        for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress each : Collections.list(face.getInetAddresses())) {
                if (address == null && !each.isLoopbackAddress() && each instanceof Inet4Address) {
                    address = each.getHostAddress();
                }
            }
        }
        Path folder = Files.createTempDirectory("box-state");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/box/state"), "*.json")) {
            for (Path file : files) {
                Files.copy(file, folder.resolve(file.getFileName()));
            }
        }
        JSONObject state = new JSONObject(Files.readString(folder.resolve("internet.json")));
        state.getJSONArray("devices").put(new JSONObject().put("Key", "A0:B1:C2:10:00:09").put("Name", "phone")
                .put("DeviceType", "Mobile").put("PhysAddress", "A0:B1:C2:10:00:09").put("Active", true)
                .put("IPv4Address", new JSONArray().put(new JSONObject().put("Address", address).put("Status", "reachable")))
                .put("Tags", "lan edev mac physical wifi ipv4").put("InterfaceName", "wl0").put("SignalStrength", "-82")
                .put("LastDataDownlinkRate", 40000).put("LastDataUplinkRate", 8000));
        state.getJSONObject("speedtest").put("station", "A0:B1:C2:10:00:09");
        state.getJSONObject("line").getJSONObject("mibs").getJSONObject("dslline").getJSONObject("dsl0").put("Line_UpstreamCurrRate", 12288);
        Files.writeString(folder.resolve("internet.json"), state.toString());
        return new String[] {"--state", folder.toString()};
    }

    @Test
    public void theInternetBoosterShowsItsStatusAndOpensItsReceptionCheck() throws Exception {
        View tab = main.getWindow().getDecorView();
        AppStart.await(() -> AppLoginTest.tap(tab, main.getString(R.string.InternetBoosterTitle)));
        Activity booster = InternetTabTest.opened(main);
        assertTrue(booster.toString(), booster instanceof WlanActivity && booster != wlan);
        // its status: the booster's mobile line is up, and it is linked to the box by cable
        View screen = booster.getWindow().getDecorView();
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains(booster.getString(R.string.txtLblMobileConnectionStatusUp)));
        List<String> rows = InternetTabTest.rowTexts(screen);
        assertTrue(rows.toString(), rows.containsAll(List.of(booster.getString(R.string.txtLblMobileConnectionStatusUp),
                booster.getString(R.string.txtLblHomeConnectionLinkTypeEthernet))));
        // the box's row below it, under its name
        assertTrue(rows.toString(), rows.contains(booster.getString(R.string.app_name)));
        AppStart.screenshot(booster, new File("target/booster-status.png"));

        // its LED behaviour opens under its title, and the toolbar's up button closes it
        assertTrue(AppLoginTest.tap(screen, booster.getString(R.string.boosterStatusLEDBehaviourBtnTitle)));
        Activity led = AppStart.follow(booster);
        AppStart.screenshot(led, new File("target/booster-led.png"));
        android.widget.TextView title = led.findViewById(R.id.wlan_overview_toolbar_title);
        android.graphics.Rect titleAt = new android.graphics.Rect(), doneAt = new android.graphics.Rect();
        assertTrue(title.getGlobalVisibleRect(titleAt) && booster.getString(R.string.boosterLEDBehaviourVCTitle).contentEquals(title.getText()));
        assertTrue(!led.findViewById(R.id.wlan_overview_button_right).getGlobalVisibleRect(doneAt) || !android.graphics.Rect.intersects(titleAt, doneAt));
        ViewGroup bar = led.findViewById(R.id.wlan_overview_toolbar);
        View up = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) up = bar.getChildAt(i);
        assertTrue(up != null && up.isShown() && up.getWidth() > 0 && ((android.widget.ImageButton) up).getDrawable() != null);
        AppStart.tap(up);
        assertTrue(led.isFinishing());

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

    /** Slides the bar of this id on the Wi-Fi boxes' screen to its start or its end, as a finger does. */
    void slide(int id, boolean toEnd) {
        AppStart.await(() -> shown(id) != null);
        SeekBar bar = (SeekBar) shown(id);
        float x = toEnd ? bar.getWidth() : 0, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    boolean tapShown(int id) {
        View view = shown(id);
        return view != null && view.performClick();
    }

    /** On the rename screen, once it shows the old name, types the new one and taps Done. */
    static void rename(Activity screen, String from, String to) {
        AppStart.await(() -> screen.findViewById(R.id.change_name_text) != null);
        EditText name = screen.findViewById(R.id.change_name_text);
        AppStart.await(() -> from.contentEquals(name.getText()));
        name.setText(to);
        // the screens' bar: its button that the rename screen made its Done
        Button done = screen.findViewById(R.id.wlan_overview_button_one);
        assertEquals(screen.getString(R.string.done), done.getText().toString());
        AppStart.tap(done);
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

    @Test
    public void aNewWifiBoxIsAddedThroughTheWizardAndPaired() throws Exception {
        View screen = wlan.getWindow().getDecorView();
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains("Attic"));
        assertTrue(tapShown(R.id.device_list_add_button));
        // the package, extending the Wi-Fi, connected by cable
        next(PrileNoView.class);
        // the wizard's step with its Cancel in the bar, whole, once laid out
        Button cancel = wlan.findViewById(R.id.wlan_overview_button_right);
        AppStart.await(() -> onTop(VeldeLorView.class) && cancel.getWidth() > 0 && !cancel.getRootView().isLayoutRequested());
        AppStart.screenshot(wlan, new File("target/wifi-box-wizard-step.png"));
        assertTrue(cancel.getText().length() > 0 && cancel.getWidth() >= cancel.getPaint().measureText(cancel.getText().toString()));
        next(VeldeLorView.class);
        next(CalteTixView.class);
        // the box's Wi-Fi check: its WPS is off, and the wizard switches it on
        next(IssueDetailsView.class);
        AppStart.await(() -> wifiWps());
        assertTrue(wifiWps());
        // cables and power
        next(SysaVelView.class);
        next(IxteRelView.class);
        next(PowerUpView.class);
        // pairing: the box takes the WLAN box that waits for it
        AppStart.await(() -> onTop(PairingView.class));
        AppStart.await(() -> "Paired".equals(newWlanBox().optString("State")));
        // the app looks the paired box up in the topology (a second) before its start button ends the pairing
        AppStart.await(() -> settled(2000));
        next(PairingView.class);
        AppStart.await(() -> wlanBoxDialog() != null && ((DialogPictureView) wlanBoxDialog()).dialogOkButton.isShown());
        AppStart.tap(((DialogPictureView) wlanBoxDialog()).dialogOkButton);
        // done: back on the list, which shows the new box
        next(SyraVanView.class);
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains("WLAN-Box"));
        assertTrue(InternetTabTest.rowTexts(screen).toString(), InternetTabTest.rowTexts(screen).contains("WLAN-Box"));
        assertEquals("Paired", newWlanBox().optString("State"));
        assertEquals(0, new JSONObject(AppLoginTest.boxState()).getJSONArray("wlanBoxesWaiting").length());
    }

    @Test
    public void aNewWifiBoxJoinsByWifiBesideTheTvBox() throws Exception {
        View screen = wlan.getWindow().getDecorView();
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains("Attic"));
        assertTrue(tapShown(R.id.device_list_add_button));
        // the package, a TV box to connect, by Wi-Fi; the box's Wi-Fi check switches WPS on
        next(PrileNoView.class);
        other(VeldeLorView.class);
        other(CalteTixView.class);
        next(IssueDetailsView.class);
        AppStart.await(() -> wifiWps());
        // placement, then the connection test: the phone, where the box is to stand, has a poor link
        next(SysaVelView.class);
        next(ConnectionTestView.class);
        String poor = wlan.getString(R.string.connection_alert_poor_connection_title);
        AppStart.await(() -> onTop(LorviViaView.class) && AppStart.visibleTexts(screen).contains(poor));
        other(LorviViaView.class);
        // power and pairing by WPS: the box takes the WLAN box that waits for it
        next(PowerUpView.class);
        AppStart.await(() -> onTop(PairingView.class));
        AppStart.await(() -> "Paired".equals(newWlanBox().optString("State")));
        AppStart.await(() -> settled(2000));
        next(PairingView.class);
        AppStart.await(() -> wlanBoxDialog() != null && ((DialogPictureView) wlanBoxDialog()).dialogOkButton.isShown());
        AppStart.tap(((DialogPictureView) wlanBoxDialog()).dialogOkButton);
        // the TV box, then done: the list shows the new box on the box's Wi-Fi
        next(DalreDexView.class);
        next(SyraVanView.class);
        AppStart.await(() -> InternetTabTest.rowTexts(screen).contains("WLAN-Box"));
        assertTrue(InternetTabTest.rowTexts(screen).toString(), InternetTabTest.rowTexts(screen).contains("WLAN-Box"));
        assertEquals("Paired", newWlanBox().optString("State"));
    }

    /** Once the wizard's screen of this type is on top, taps the bar's second button. */
    void other(Class<? extends Fragment> type) {
        AppStart.await(() -> onTop(type) && ((View) wlan.findViewById(R.id.wlan_overview_button_two)).isShown()
                && wlan.findViewById(R.id.wlan_overview_button_two).isEnabled());
        assertTrue(type.getSimpleName(), onTop(type));
        AppStart.tap(wlan.findViewById(R.id.wlan_overview_button_two));
    }

    /** Once the wizard's screen of this type is on top, taps the bar's main button. */
    void next(Class<? extends Fragment> type) {
        AppStart.await(() -> onTop(type) && ((View) wlan.findViewById(R.id.wlan_overview_button_one)).isShown());
        assertTrue(type.getSimpleName(), onTop(type));
        AppStart.tap(wlan.findViewById(R.id.wlan_overview_button_one));
    }

    boolean onTop(Class<? extends Fragment> type) {
        List<Fragment> fragments = ((FragmentActivity) wlan).getSupportFragmentManager().getFragments();
        Fragment top = null;
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof DialogFragment)) {
                top = fragment;
            }
        }
        return type.isInstance(top) && top.isResumed();
    }

    /** The wizard's picture dialog that is showing, or null. */
    Fragment wlanBoxDialog() {
        for (Fragment fragment : ((FragmentActivity) wlan).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogPictureView && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return fragment;
            }
        }
        return null;
    }

    long since;

    /** True once this many milliseconds have passed since it first returned false. */
    boolean settled(long millis) {
        if (since == 0) {
            since = System.currentTimeMillis();
        }
        return System.currentTimeMillis() - since >= millis;
    }

    /** The SSW part (its pairing state) of the sample's waiting WLAN box once it is among the stand-in's WLAN boxes, else {}. */
    static JSONObject newWlanBox() {
        try {
            JSONArray boxes = new JSONObject(AppLoginTest.boxState()).getJSONArray("wlanBoxes");
            for (int i = 0; i < boxes.length(); i++) {
                if ("A0:B1:C2:20:00:03".equals(boxes.getJSONObject(i).optString("Key"))) {
                    return boxes.getJSONObject(i).getJSONObject("SSW");
                }
            }
        } catch (Exception e) {
            // not answering yet
        }
        return new JSONObject();
    }

    static boolean wifiWps() {
        try {
            return new JSONObject(AppLoginTest.boxState()).getJSONObject("wifi").optBoolean("WPSEnable");
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void theBoosterReceptionCheckRanksTheDirectionsTheAppServerRecommends() throws Exception {
        Process cloud = CamerasTest.startCloud();
        try {
            View tab = main.getWindow().getDecorView();
            AppStart.await(() -> AppLoginTest.tap(tab, main.getString(R.string.InternetBoosterTitle)));
            Activity booster = InternetTabTest.opened(main);
            View screen = booster.getWindow().getDecorView();
            AppStart.await(() -> InternetTabTest.rowTexts(screen).contains(booster.getString(R.string.txtLblMobileConnectionStatusUp)));
            assertTrue(AppLoginTest.tap(screen, booster.getString(R.string.res_booster_info_reception)));
            // the app server's directions, fastest first: south-east 42, west 30, north 18
            String first = "1. " + booster.getString(R.string.SouthEast);
            AppStart.await(() -> InternetTabTest.rowTexts(screen).contains(first));
            List<String> rows = InternetTabTest.rowTexts(screen);
            assertTrue(rows.toString(), rows.containsAll(List.of(first, "2. " + booster.getString(R.string.West),
                    "3. " + booster.getString(R.string.North), booster.getString(R.string.Optimal), booster.getString(R.string.Good))));
            assertTrue(rows.indexOf(first) < rows.indexOf("3. " + booster.getString(R.string.North)));
        } finally {
            cloud.destroy();
        }
    }

    @Test
    public void aBoxWithoutABoosterSetsOneUpFromItsHelp() throws Exception {
        Activity booster = boosterSetupUpToItsLink();
        next(BoosterConnectionTypeView.class);
        next(BoosterDirectConnectionView.class);
        // the cable step: the booster's cable plugged into the box, it starts; Next waits until it is in service
        AppStart.await(() -> onTop(BoosterCableConnView.class));
        AppLoginTest.standIn("/stand-in/plug");
        next(BoosterCableConnView.class);
        boosterInService(booster);
    }

    @Test
    public void aBoosterSetUpOverWifiComesOnline() throws Exception {
        Activity booster = boosterSetupUpToItsLink();
        other(BoosterConnectionTypeView.class);
        // the Wi-Fi pairing step: the pairing buttons of box and booster pressed, it joins; Next waits until it is in service
        AppStart.await(() -> onTop(BoosterPairingView.class));
        AppLoginTest.standIn("/stand-in/wps");
        next(BoosterPairingView.class);
        AppStart.await(() -> wlanBoxDialog() != null && ((DialogPictureView) wlanBoxDialog()).dialogOkButton.isShown());
        AppStart.screenshot(((DialogFragment) wlanBoxDialog()).getDialog().getWindow().getDecorView(), new File("target/booster-paired.png"));
        assertEquals("wl0", new JSONObject(AppLoginTest.boxState()).getJSONArray("boosters").getJSONObject(0).getString("InterfaceName"));
        boosterInService(booster);
    }

    /** From the tab, the booster's help and its setup's steps up to the choice of its link to the box. */
    Activity boosterSetupUpToItsLink() {
        View tab = main.getWindow().getDecorView();
        AppStart.await(() -> AppLoginTest.tap(tab, main.getString(R.string.InternetBoosterTitle)));
        Activity booster = InternetTabTest.opened(main);
        // no booster yet on a box whose mobile line waits for one: the help offers to add one
        View screen = booster.getWindow().getDecorView();
        AppStart.await(() -> AppStart.visibleTexts(screen).contains(booster.getString(R.string.txtBtnAddInternetBooster)));
        Button add = booster.findViewById(R.id.wlan_overview_button_one);
        assertEquals(booster.getString(R.string.txtBtnAddInternetBooster), add.getText().toString());
        AppStart.tap(add);
        // the setup's steps (the wizard's helpers work on the booster's screen)
        wlan = booster;
        for (Class<? extends Fragment> step : List.of(BoosterPreparationView.class, BoosterReceptionCheckView.class,
                BoosterWindowPrepView.class, BoosterAttentionView.class, BoosterPositioningView.class,
                BoosterOutsidePositioningView.class, BoosterAntennaConnView.class, BoosterIndoorPositioningView.class,
                BoosterSwitchonView.class)) {
            next(step);
        }
        return booster;
    }

    /** The pairing's success once the booster is in service; its Next leads to the setup's end. */
    void boosterInService(Activity booster) throws Exception {
        AppStart.await(() -> wlanBoxDialog() != null && ((DialogPictureView) wlanBoxDialog()).dialogOkButton.isShown());
        assertTrue(new JSONObject(AppLoginTest.boxState()).getJSONArray("boosters").getJSONObject(0).getBoolean("Active"));
        AppStart.tap(((DialogPictureView) wlanBoxDialog()).dialogOkButton);
        AppStart.await(() -> onTop(BoosterSyraVanView.class));
        assertTrue(String.valueOf(topOf(booster)), topOf(booster) instanceof BoosterSyraVanView);
    }

    static Fragment topOf(Activity activity) {
        Fragment top = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof DialogFragment)) {
                top = fragment;
            }
        }
        return top;
    }

    /**
     * The box stand-in's state for a test: for the booster's help, the sample box whose booster waits to be set up; for
     * the tips, Attic's and Garden's Wi-Fi links weak; for the offline box, Garden offline.
     */
    static String[] boxOptions(String test) throws Exception {
        boolean weak = test.matches("aWeakWifiBox.*|anOfflineWifiBox.*");
        if (!weak && !test.matches("aBoxWithoutABoosterSetsOneUpFromItsHelp|aBoosterSetUpOverWifiComesOnline")) {
            return new String[0];
        }
        Path folder = Files.createTempDirectory("box-state");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/box/state"), "*.json")) {
            for (Path file : files) {
                Files.copy(file, folder.resolve(file.getFileName()));
            }
        }
        JSONObject state = new JSONObject(Files.readString(folder.resolve("wlanboxes.json")));
        if (test.startsWith("aWeakWifiBox")) {
            state.getJSONArray("wlanBoxes").getJSONObject(0).put("SignalStrength", "-84");
            state.getJSONArray("wlanBoxes").getJSONObject(1).put("InterfaceName", "wl0").put("SignalStrength", "-87");
        } else if (weak) {
            state.getJSONArray("wlanBoxes").getJSONObject(1).put("Active", false);
        } else {
            state.put("boostersWaiting", state.get("boosters")).put("boosters", new JSONArray());
        }
        Files.writeString(folder.resolve("wlanboxes.json"), state.toString());
        return new String[] {"--state", folder.toString()};
    }
}
