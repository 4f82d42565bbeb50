package com.dorvovex.internetbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.DeviceEditActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.OptimiseWLANActivity;
import com.dorvovex.internetbox.activities.PositioningTipsActivity;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.WLANScheduleActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.parentalControl.timelimit.ParentalControlTimeLimitActivity;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.views.ScheduleView;
import com.dorvovex.internetbox.views.welcome.ClarificationView;
import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import app.api.InternetBoxConfig;
import app.data.AppDataManager;
import app.dialogs.ConfirmationDialog;
import app.dialogs.SingleChoiceDialog;
import app.gateway.GatewayClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Internet tab's jobs against the box stand-in, as a user does them: logged in, the Internet
 * tab chosen, its rows tapped.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InternetTabTest {

    Process box;
    Activity main;

    @Rule
    public TestName test = new TestName();

    @Before
    public void onInternetTab() throws Exception {
        box = AppStart.startBox(boxOptions(test.getMethodName()));
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2));
        AppStart.follow(main);
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void theDeviceListShowsTheBoxsDevicesAndTheBoxItsTypeAndPublicAddress() throws Exception {
        // the full list once the app knows the box's type
        AppStart.await(() -> GatewayClient.getInstance().isDeviceListSupported());
        picture(main, "internet-tab");
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_device_list)));
        Activity list = opened(main);
        AppStart.await(() -> rowTexts(list.getWindow().getDecorView()).contains("tablet"));

        List<String> rows = rowTexts(list.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.containsAll(List.of("Internet-Box", "Kitchen", "office-pc", "tablet")));
        picture(list, "full-device-list");

        tapRow(list.getWindow().getDecorView(), "Internet-Box");
        AppStart.await(() -> rowTexts(list.getWindow().getDecorView()).contains("198.51.100.7"));
        // its model, its public address and its address on the home network
        assertTrue(rowTexts(list.getWindow().getDecorView()).containsAll(List.of("Internet-Box 3", "198.51.100.7", "192.168.1.1")));
        picture(list, "internet-box-page");
        // its lights' brightness, 80 on the box, on the bar of 0-10
        AppStart.await(() -> findView(list.getWindow().getDecorView(), SeekBar.class).getProgress() == 8);
        assertEquals(8, findView(list.getWindow().getDecorView(), SeekBar.class).getProgress());
    }

    @Test
    public void theDeviceListIsGroupedByNetworkDeviceAndByConnectionType() throws Exception {
        AppStart.await(() -> GatewayClient.getInstance().isDeviceListSupported());
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_device_list)));
        Activity list = opened(main);
        View screen = list.getWindow().getDecorView();
        String byType = list.getString(R.string.deviceListWLANConnectionCategory), byDevice = list.getString(R.string.deviceListNetworkDevicesCategory);
        AppStart.await(() -> rowTexts(screen).contains(byType));
        assertTrue(!rowTexts(screen).contains(byDevice));
        // the grouping dialog: the connection type checked; the network device chosen regroups the list
        group(list, R.id.radioButtonNetworkDevice, R.id.radioButtonConnectionType);
        assertTrue(AppStart.await(() -> rowTexts(screen).contains(byDevice) && !rowTexts(screen).contains(byType)));
        picture(list, "device-list-by-network-device");
        // and back by connection type
        group(list, R.id.radioButtonConnectionType, R.id.radioButtonNetworkDevice);
        assertTrue(AppStart.await(() -> rowTexts(screen).contains(byType) && !rowTexts(screen).contains(byDevice)));
    }

    /** Opens the list's grouping dialog, which shows the current choice checked, and chooses another. */
    static void group(Activity list, int choice, int checked) throws Exception {
        AppStart.tapMenu(list, R.id.action_grouping);
        assertTrue(AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(choice) != null));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.RadioButton) dialog.findViewById(checked)).isChecked());
        AppStart.screenshot(dialog.getWindow().getDecorView(), new File("target/device-list-grouping.png"));
        AppStart.tap(dialog.findViewById(choice));
        AppStart.tap(dialog.findViewById(R.id.dialog_grouping_button));
        assertTrue(AppStart.await(() -> !dialog.isShowing()));
    }

    @Test
    public void aRenamedDeviceIsSavedOnTheBoxAndListedWithItsNewIcon() throws Exception {
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_device_list)));
        Activity list = opened(main);
        AppStart.await(() -> tapRow(list.getWindow().getDecorView(), "tablet"));
        picture(list, "device-list");
        DeviceEditActivity edit = (DeviceEditActivity) AppStart.follow(list);
        StorageFilesTest.away(list);
        AppStart.await(() -> edit.detailsMac.getHeight() > 0);
        picture(edit, "device-edit");
        assertTrue(edit.deviceName.getHeight() > 0 && edit.detailsMac.getHeight() > 0);
        // the box's type for it, a tablet, is its icon at first
        assertEquals(R.drawable.icon_home_tablet, ((com.dorvovex.internetbox.model.listitems.GridItemIcon) edit.iconItems.get(edit.selectedIconIndex)).getIconId());
        edit.deviceName.setText("kids-tablet");
        AppStart.tapItem(edit.gridView, null, 0, 0);
        AppStart.tapMenu(edit, R.id.item_accept);

        AppStart.await(() -> device("A0:B1:C2:10:00:02").optString("Name").equals("kids-tablet"));
        assertEquals("kids-tablet", device("A0:B1:C2:10:00:02").getString("Name"));
        assertEquals("laptop", device("A0:B1:C2:10:00:02").getString("DeviceType"));
        assertEquals("office-pc", device("A0:B1:C2:10:00:01").getString("Name"));
        // the list, back in front when the edit closes, loads again and shows the new name
        AppStart.await(edit::isFinishing);
        StorageFilesTest.back(list);
        AppStart.await(() -> rowTexts(list.getWindow().getDecorView()).contains("kids-tablet"));
        assertTrue(rowTexts(list.getWindow().getDecorView()).contains("kids-tablet"));
    }

    @Test
    public void aWifiBoxsIconIsChosenFromItsDetails() throws Exception {
        Activity list = details(main, "Garden");
        String icon = list.getString(R.string.full_details_icon_info_title);
        AppStart.await(() -> rowTexts(list.getWindow().getDecorView()).contains(icon));
        picture(list, "device-details");
        // the icon row opens the icons: one tapped reaches the box as the device's type
        assertTrue(tapRow(list.getWindow().getDecorView(), icon));
        AppStart.await(() -> list.findViewById(R.id.full_details_icon_list) != null
                && ((RecyclerView) list.findViewById(R.id.full_details_icon_list)).getChildCount() > 1);
        picture(list, "device-icons");
        AppStart.tap(((RecyclerView) list.findViewById(R.id.full_details_icon_list)).getChildAt(1).findViewById(R.id.full_icon_list));
        AppStart.await(() -> !device("A0:B1:C2:20:00:02").optString("DeviceType", "SSW").equals("SSW"));
        assertEquals("computer", device("A0:B1:C2:20:00:02").getString("DeviceType"));
    }

    @Test
    public void afterTheBoxRestartsARenamedDeviceReachesItAtTheFirstTry() throws Exception {
        // The Internet tab shows the booster's row when it is built after the app knows the box's type: the app
        // started again, which goes straight to the main screen (as in WlanBoxesTest).
        AppStart.await(() -> GatewayClient.getInstance().isBoosterSetupSupported());
        main = AppStart.launch();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2));
        AppStart.follow(main);
        // the tab, once the app has asked the box for the booster's state, shows the booster's row
        assertTrue(AppStart.await(() -> AppStart.visibleTexts(main.getWindow().getDecorView()).contains(main.getString(R.string.InternetBoosterTitle))));
        // the box restarts on its addresses: it keeps the users it held (the app's own too) and forgets its sessions
        Path state = stateCopy();
        Path users = state.resolve("box.json");
        Files.writeString(users, new JSONObject(Files.readString(users)).put("users", new JSONObject(AppLoginTest.boxState()).get("users")).toString());
        box.destroy();
        box.waitFor();
        box = AppStart.startBoxAgain("--state", state.toString());
        Thread.sleep(1000);
        AppStart.frames();

        // a second later the tablet is renamed from its details: its name row opens the rename screen
        Activity list = details(main, "tablet");
        assertTrue(AppStart.await(() -> tapRow(list.getWindow().getDecorView(), list.getString(R.string.Name))));
        WlanBoxesTest.rename(list, "tablet", "kids-tablet");
        AppStart.await(() -> device("A0:B1:C2:10:00:02").optString("Name").equals("kids-tablet"));
        assertEquals("kids-tablet", device("A0:B1:C2:10:00:02").getString("Name"));
        // its details show the new name, and no connection-lost dialog came on the way
        AppStart.await(() -> rowTexts(list.getWindow().getDecorView()).contains("kids-tablet"));
        picture(list, "device-renamed-after-the-box-restarts");
        String lost = main.getString(R.string.deviceDetailsConnectionLostTitle);
        assertTrue("dialogs: " + shownDialogs(), shownDialogs().stream().noneMatch(texts -> texts.contains(lost)));
    }

    /** Opens the device list and, once it lists this device, the device's details: the list's screen. */
    static Activity details(Activity main, String device) {
        // the full list once the app knows the box's type
        AppStart.await(() -> GatewayClient.getInstance().isDeviceListSupported());
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_device_list)));
        Activity list = opened(main);
        AppStart.await(() -> rowTexts(list.getWindow().getDecorView()).contains(device));
        // a list that never came: what the phone showed instead
        assertTrue("dialogs: " + shownDialogs() + ", screen: " + AppStart.visibleTexts(list.getWindow().getDecorView()),
                tapRow(list.getWindow().getDecorView(), device));
        return list;
    }

    @Test
    public void aNewWifiNameIsSavedOnTheBoxForBothBands() throws Exception {
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_wlan_settings)));
        Activity wifi = opened(main);
        AppStart.await(() -> tapRow(wifi.getWindow().getDecorView(), "Home-Network"));
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        // the dialog's own two buttons only
        assertEquals(2, buttons(name.getWindow().getDecorView()));
        findView(name.getWindow().getDecorView(), EditText.class).setText("Attic-Network");
        AppStart.tap(name.getActionButton(DialogAction.POSITIVE));
        AppStart.tapMenu(wifi, R.id.item_accept);

        AppStart.await(() -> vap("wl1").optString("SSID").equals("Attic-Network"));
        assertEquals("Attic-Network", vap("wl0").getString("SSID"));
        assertEquals("Attic-Network", vap("wl1").getString("SSID"));
        assertEquals("home-wifi-secret", vap("wl0").getJSONObject("Security").getString("KeyPassPhrase"));
        assertEquals("Home-Guest", vap("wlguest2").getString("SSID"));
    }

    @Test
    public void onMobileDataANewWifiNameIsSavedThroughTheStorageTunnel() throws Exception {
        // logged in on the box's Wi-Fi, the storage tunnel up and the app's own box user logged in (a second after the
        // login creates it; its login ends the admin session); then the phone goes over to mobile data
        InternetBoxApplication app = (InternetBoxApplication) main.getApplication();
        AppStart.await(() -> app.getDeviceController().getDiskCount() > 0 && app.isLocalAuthorized());
        onMobileData();
        AppStart.await(app::isInitialized);
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_wlan_settings)));
        Activity wifi = opened(main);
        assertTrue(AppStart.await(() -> tapRow(wifi.getWindow().getDecorView(), "Home-Network")));
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        findView(name.getWindow().getDecorView(), EditText.class).setText("Attic-Network");
        AppStart.tap(name.getActionButton(DialogAction.POSITIVE));
        AppStart.tapMenu(wifi, R.id.item_accept);

        AppStart.await(() -> vap("wl0").optString("SSID").equals("Attic-Network"));
        assertEquals("Attic-Network", vap("wl0").getString("SSID"));
        assertTrue(app.isInitialized());
    }

    /**
     * The phone leaves the box's Wi-Fi for mobile data: off its Wi-Fi the box's address answers nothing (a closed port
     * of this machine), the connectivity shadow reports mobile data and the system's broadcast goes out.
     */
    static void onMobileData() throws Exception {
        String nowhere;
        try (ServerSocket closed = new ServerSocket(0)) {
            nowhere = "127.0.0.1:" + closed.getLocalPort();
        }
        InternetBoxConfig.setHomeHost(nowhere);
        InternetBoxConfig.resetHost();
        BaseHttpFactory.setInternetboxHost(nowhere);
        BaseHttpFactory.resetHost();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void twoWifiNamesAreMergedIntoOneOnTheBox() throws Exception {
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_wlan_settings)));
        Activity wifi = opened(main);
        AppStart.await(() -> tapRow(wifi.getWindow().getDecorView(), main.getString(R.string.OptimiseWLAN)));
        Activity optimise = AppStart.follow(wifi);
        // the screen shows nothing while its Wi-Fi settings load, and Merge takes them as loaded: the user waits a moment
        Field settings = OptimiseWLANActivity.class.getDeclaredField("presenter");
        settings.setAccessible(true);
        assertTrue(AppStart.await(() -> {
            try {
                return ((WLANSettingsHelper) settings.get(optimise)).getCurrentModel() != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }));
        AppStart.tap(optimise.findViewById(R.id.merge_btn));
        // the 2.4 GHz band's name for both, and the devices to join again
        AppLoginTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Home-Network");
        AppLoginTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.MergeWLANNetworksTitle));

        AppStart.await(() -> wifi().optBoolean("ConfigurationMode"));
        AppStart.await(() -> vap("wl1").optString("SSID").equals("Home-Network"));
        assertTrue(wifi().getBoolean("ConfigurationMode"));
        assertEquals("Home-Network", vap("wl0").getString("SSID"));
        assertEquals("Home-Network", vap("wl1").getString("SSID"));
    }

    @Test
    public void guestWifiSwitchedOnForSixHours() throws Exception {
        String guest = main.getString(R.string.wlan_main_menu_guest_wlan);
        AppStart.await(() -> row(main.getWindow().getDecorView(), guest) != null);
        AppStart.tap(findView(row(main.getWindow().getDecorView(), guest), CompoundButton.class));
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof SingleChoiceDialog);
        // the timer's choice opens on its first entry, six hours
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        AppStart.await(() -> vap("wlguest2").optBoolean("up"));
        assertTrue(vap("wlguest2").getBoolean("up"));
        double hoursLeft = (wifi().getDouble("guestTimerEnds") - System.currentTimeMillis() / 1000.0) / 3600;
        assertTrue("hours left: " + hoursLeft, hoursLeft > 5.9 && hoursLeft <= 6);

        // the timer's row opens the timer's choice again: 24 hours reach the box
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        AppStart.await(() -> tapRow(main.getWindow().getDecorView(), main.getString(R.string.IsActive)));
        AppStart.await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog timer = (MaterialDialog) ShadowDialog.getLatestDialog();
        View choices = timer.getRecyclerView();
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 1920);
        assertTrue(AppLoginTest.tap(choices, main.getResources().getStringArray(R.array.timer_array)[1]));
        AppStart.tap(timer.getActionButton(DialogAction.POSITIVE));
        AppStart.await(() -> (wifi().optDouble("guestTimerEnds") - System.currentTimeMillis() / 1000.0) / 3600 > 23.9);

        // its settings: a new password saved on the box
        AppStart.await(() -> tapRow(main.getWindow().getDecorView(), main.getString(R.string.GuestWlanSettings)));
        Activity settings = opened(main);
        StorageFilesTest.away(main);
        AppStart.await(() -> tapRow(settings.getWindow().getDecorView(), main.getString(R.string.guest_wlan_password_label)));
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        findView(password.getWindow().getDecorView(), EditText.class).setText("guest-secret-2");
        AppStart.tap(password.getActionButton(DialogAction.POSITIVE));
        AppStart.tapMenu(settings, R.id.item_accept);
        AppStart.await(() -> vap("wlguest2").optJSONObject("Security").optString("KeyPassPhrase").equals("guest-secret-2"));
        assertEquals("guest-secret-2", vap("wlguest2").getJSONObject("Security").getString("KeyPassPhrase"));
        assertEquals("home-wifi-secret", vap("wl0").getJSONObject("Security").getString("KeyPassPhrase"));

        // back on the tab (the settings closed), the password screen: the box's name and new password, and the QR code joins with them
        settings.onBackPressed();
        StorageFilesTest.back(main);
        String show = main.getString(R.string.ShowActivationCode);
        AppStart.await(() -> row(main.getWindow().getDecorView(), show) != null);
        AppLoginTest.tap(main.getWindow().getDecorView(), show);
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity shown = AppStart.follow(main);
        AppStart.await(() -> rowTexts(shown.getWindow().getDecorView()).contains("guest-secret-2"));
        List<String> rows = rowTexts(shown.getWindow().getDecorView());
        assertTrue(shown + ": " + rows, rows.containsAll(List.of("Home-Guest", "guest-secret-2")));
        assertEquals("WIFI:S:Home-Guest;T:WPA2;P:guest-secret-2;;", qrCode(shown.getWindow().getDecorView()));
    }

    @Test
    public void aNewBoxPlacedBadlyShowsThePositioningTipsAfterTheInstallation() throws Exception {
        AppStart.await(() -> tapRow(main.getWindow().getDecorView(), main.getString(R.string.IBInstallationHeader)));
        WelcomeActivity welcome = (WelcomeActivity) AppStart.follow(main);
        WelcomeIBInstallationWizard wizard = welcome.findViewById(R.id.wizzard);
        picture(welcome, "installation-first-step");
        NewBoxWizardTest.next(wizard);
        AppStart.tap(((ClarificationView) wizard.currentView).newBtn);
        for (int step = 0; step < 30 && wizard.currentStep != WelcomeIBInstallationWizard.InstallationStep.CONNECT_WLAN_NEW_IB; step++) {
            if (wizard.currentView instanceof ClarificationView) {
                RecyclerView options = ((ClarificationView) wizard.currentView).clarificationRecyclerView;
                layOut(options);
                AppStart.tap(options.getChildAt(0));
            } else {
                NewBoxWizardTest.next(wizard);
            }
        }
        NewBoxWizardTest.next(wizard);
        AppStart.await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        SetInternetBoxPasswordActivity setPassword = (SetInternetBoxPasswordActivity) AppStart.follow(welcome);
        // the new box's password, once its button is pressed
        AppLoginTest.pressTheBoxsButton();
        assertTrue(AppStart.await(() -> setPassword.passwordPreview.getVisibility() == View.GONE));
        setPassword.newPasswordEditText.setText("NewHorse42");
        setPassword.confirmPasswordEditText.setText("NewHorse42");
        AppStart.tap(setPassword.setNewPassword);
        AppStart.await(() -> shadowOf(setPassword).peekNextStartedActivity() != null);
        Activity tabs = AppStart.follow(setPassword);
        assertEquals(MainNavigationActivity.class, tabs.getClass());

        // the box reports it stands badly: the dialog offers the tips
        AppStart.await(() -> WarningDialog.instance != null && WarningDialog.instance.isShowing());
        assertTrue(WarningDialog.instance.isShowing());
        assertTrue(AppLoginTest.tap(WarningDialog.instance.getView(), main.getString(R.string.ShowPositioningTips)));
        AppStart.await(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        Activity tips = AppStart.follow(tabs);
        assertEquals(PositioningTipsActivity.class, tips.getClass());
        picture(tips, "positioning-tips");
    }

    /** The text of the QR code the screen shows. */
    static String qrCode(View screen) throws Exception {
        RecyclerView list = findView(screen, RecyclerView.class);
        layOut(list);
        Bitmap code = ((BitmapDrawable) findView(list, ImageView.class).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                java.util.Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void aDevicesDailySurfTimeIsSavedOnTheBox() throws Exception {
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.main_menu_parental)));
        Activity list = opened(main);
        // the device with hours off is on, with what is left of today's two hours (45 minutes used)
        AppStart.await(() -> rowTexts(list.getWindow().getDecorView()).contains("tablet"));
        List<String> rows = rowTexts(list.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.containsAll(List.of("tablet", "office-pc"))
                && rows.stream().anyMatch(text -> text.startsWith("1 h 15 min")));

        tapRow(list.getWindow().getDecorView(), "tablet");
        Activity schedule = AppStart.follow(list);
        AppStart.await(() -> AppStart.visibleTexts(schedule.getWindow().getDecorView()).contains("2 h"));
        AppStart.tap(schedule.findViewById(R.id.daily_surf_time_limit));
        ParentalControlTimeLimitActivity limit = (ParentalControlTimeLimitActivity) AppStart.follow(schedule);
        // the box's two hours shown once the screen's Loading has gone (its load sets the picker again), then the hour and
        // the minutes turned one after the other (each is saved)
        assertTrue(AppStart.await(() -> limit.timePicker.getHour() == 2 && !ShadowDialog.getLatestDialog().isShowing()));
        limit.timePicker.setHour(1);
        assertTrue(AppStart.await(() -> surfTime().has("allowedTime") && surfTime().optJSONObject("allowedTime").optInt("Sun") == 60));
        limit.timePicker.setMinute(30);

        // the same for every day while the schedule is one for the whole week
        AppStart.await(() -> surfTime().has("allowedTime") && surfTime().optJSONObject("allowedTime").optInt("Sun") == 90);
        JSONObject allowed = surfTime().getJSONObject("allowedTime");
        for (String day : List.of("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")) {
            assertEquals(day, 90, allowed.getInt(day));
        }
    }

    @Test
    public void aDevicesParentalControlSwitchedOnByItsSwitchReachesTheBoxEnabled() throws Exception {
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.main_menu_parental)));
        Activity list = opened(main);
        boolean listed = AppStart.await(() -> AppStart.visibleTexts(list.getWindow().getDecorView()).contains("office-pc"));
        picture(list, "parental-list");
        // a list that never came: what the phone showed instead (an error's dialog opens in a window of its own)
        assertTrue("dialogs: " + shownDialogs() + ", started: " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity(), listed);
        tapRow(list.getWindow().getDecorView(), "office-pc");
        Activity schedule = AppStart.follow(list);
        View row = schedule.findViewById(R.id.parental_control_switch);
        AppStart.await(() -> "office-pc".contentEquals(schedule.getTitle()) && findView(row, CompoundButton.class) != null);
        AppStart.tap(findView(row, CompoundButton.class));
        markMidnightToThree(schedule.findViewById(R.id.schedule_scheduler));

        AppStart.await(() -> parentalControl("A0:B1:C2:10:00:01").optBoolean("enable"));
        picture(schedule, "parental-schedule");
        assertTrue(parentalControl("A0:B1:C2:10:00:01").toString(), parentalControl("A0:B1:C2:10:00:01").getJSONArray("schedule").length() > 0);
    }

    /** The texts of the dialogs showing (an error's dialog opens in a window of its own). */
    static List<List<String>> shownDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(dialog -> AppStart.visibleTexts(dialog.getWindow().getDecorView())).collect(Collectors.toList());
    }

    /** The box stand-in's parental control schedule of the device with this address ({} while it has none). */
    static JSONObject parentalControl(String address) {
        try {
            JSONArray all = new JSONObject(AppLoginTest.boxState()).getJSONObject("schedules").getJSONArray("ToD");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("ID").equals(address)) {
                    return all.getJSONObject(i);
                }
            }
        } catch (Exception e) {
            // not answering yet
        }
        return new JSONObject();
    }

    /** The buttons a user sees on the screen: shown, with a size and a word. */
    static int buttons(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return 0;
        }
        int count = view instanceof android.widget.TextView && !(view instanceof EditText) && view.isClickable()
                && ((android.widget.TextView) view).getText().length() > 0 ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += buttons(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void theDiagnosticsShowTheBoxAndItsLine() throws Exception {
        // the tab's Files page, and back on its first page
        View tabs = main.findViewById(R.id.tab_layout);
        AppLoginTest.tap(tabs, main.getString(R.string.Files));
        // the tab's pager turns to the Files page (it moves into place as the screen is drawn)
        androidx.viewpager.widget.ViewPager pages = StorageFilesTest.find((View) tabs.getParent(), androidx.viewpager.widget.ViewPager.class);
        assertTrue(AppStart.await(() -> pages.getCurrentItem() == 1));
        picture(main, "files-page");
        AppLoginTest.tap(tabs, main.getString(R.string.InternetBoxData));
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.DiagnosticInformation)));
        Activity diagnostics = opened(main);
        AppStart.await(() -> rowTexts(diagnostics.getWindow().getDecorView()).contains("SB3000000001"));
        List<String> rows = rowTexts(diagnostics.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.containsAll(List.of("SB3000000001", "12.04.20", "102400 kbit/s", "20480 kbit/s", "9.5 dB")));
    }

    @Test
    public void theWifiScheduleSendsItsHoursOffToTheBox() throws Exception {
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_wlan_scheduler)));
        WLANScheduleActivity schedule = (WLANScheduleActivity) opened(main);
        AppStart.await(() -> schedule.originalState != null);
        AppStart.tap(schedule.masterSwitch);
        AppStart.await(() -> schedule.weekScheduleView != null && schedule.weekScheduleView.getWidth() > 0);
        picture(schedule, "wifi-schedule");
        assertTrue(schedule.findViewById(R.id.sliding_tabs).getHeight() > 0 && schedule.weekScheduleView.getHeight() > 0);

        // a drag along the week's ring from midnight to three: those hours off every day
        markMidnightToThree(schedule.weekScheduleView);
        AppStart.tapMenu(schedule, R.id.item_accept);
        // at night the Wi-Fi goes off at once: that is asked first
        if (ShadowDialog.getLatestDialog() instanceof ConfirmationDialog && ShadowDialog.getLatestDialog().isShowing()) {
            AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        }

        AppStart.await(() -> wifiSchedule().optBoolean("enable"));
        JSONArray entries = wifiSchedule().getJSONArray("schedule");
        java.util.Set<String> off = new java.util.TreeSet<>(), everyNight = new java.util.TreeSet<>();
        for (int i = 0; i < entries.length(); i++) {
            off.add(entries.getJSONObject(i).getInt("begin") + "-" + entries.getJSONObject(i).getInt("end"));
        }
        for (int day = 0; day < 7; day++) {
            everyNight.add(day * 86400 + "-" + (day * 86400 + 3 * 3600));
        }
        assertEquals(everyNight, off);
    }

    @Test
    public void theWifiSchedulesDaysTabSendsTheHoursOffUnderTheirDays() throws Exception {
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_wlan_scheduler)));
        WLANScheduleActivity schedule = (WLANScheduleActivity) opened(main);
        AppStart.await(() -> schedule.originalState != null);
        AppStart.tap(schedule.masterSwitch);
        AppStart.await(() -> AppLoginTest.tap(schedule.getWindow().getDecorView(), main.getString(R.string.scheduler_days)));
        AppStart.await(() -> schedule.dayMode && schedule.daysScheduleView.getWidth() > 0);
        // the third and the seventh day's buttons, each day's ring marked from midnight to three
        for (String day : List.of(main.getString(R.string.day_short_wednesday), main.getString(R.string.day_short_sunday))) {
            assertTrue(day, AppLoginTest.tap(schedule.getWindow().getDecorView(), day));
            markMidnightToThree(schedule.daysScheduleView);
        }
        picture(schedule, "wifi-schedule-days");
        AppStart.tapMenu(schedule, R.id.item_accept);
        if (ShadowDialog.getLatestDialog() instanceof ConfirmationDialog && ShadowDialog.getLatestDialog().isShowing()) {
            AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        }

        AppStart.await(() -> wifiSchedule().optBoolean("enable"));
        JSONArray entries = wifiSchedule().getJSONArray("schedule");
        java.util.Set<String> off = new java.util.TreeSet<>();
        for (int i = 0; i < entries.length(); i++) {
            off.add(entries.getJSONObject(i).getInt("begin") + "-" + entries.getJSONObject(i).getInt("end"));
        }
        assertEquals(new java.util.TreeSet<>(List.of("172800-183600", "518400-529200")), off);
    }

    /** The screen that a tap on the tab opens, once it has started: the tab's rows open theirs after the box has answered a login. */
    static Activity opened(Activity tab) {
        assertTrue(AppStart.await(() -> shadowOf(tab).peekNextStartedActivity() != null));
        return AppStart.follow(tab);
    }

    /** A picture of the screen in target/, laid out again at its own size (the lists' texts are read at another). */
    static void picture(Activity screen, String name) throws Exception {
        relayout(screen.getWindow().getDecorView());
        AppStart.frames();
        AppStart.screenshot(screen, new File("target/" + name + ".png"));
    }

    static void relayout(View view) {
        view.requestLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                relayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A drag along a schedule's ring from midnight to three. */
    static void markMidnightToThree(ScheduleView ring) {
        float radius = ring.diameter / 2f - ring.strokeWidth;
        for (int slot = 0; slot <= 6; slot++) {
            double angle = Math.toRadians(slot == 6 ? 6 * 7.5 : slot * 7.5 + 3.75);
            int action = slot == 0 ? MotionEvent.ACTION_DOWN : slot == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ring.dispatchTouchEvent(MotionEvent.obtain(0, slot * 10, action,
                    (float) (ring.centerX + radius * Math.sin(angle)), (float) (ring.centerY - radius * Math.cos(angle)), 0));
        }
    }

    @Test
    public void theInternetTestsMeasureTheLineAndTheWifiAgainstTheBox() throws Exception {
        speedTestOnThisMachine(main);
        String title = main.getString(R.string.InternetTestsTitle);
        AppStart.await(() -> row(main.getWindow().getDecorView(), title) != null);
        tapRow(main.getWindow().getDecorView(), title);
        Activity tests = AppStart.follow(main);
        AppStart.screenshot(tests, new File("target/speed-test-running.png"));
        AppStart.await(() -> speedTest().has("lanResult"));
        AppStart.await(() -> rowTexts(tests.getWindow().getDecorView()).contains(main.getString(R.string.SpeedTestRepeatTest)));

        // the line's figures as the box measured them, the Wi-Fi's as the phone's engine did over the bytes it moved
        JSONObject line = speedTest().getJSONObject("line");
        JSONObject wifi = speedTest().getJSONObject("lanResult");
        List<String> rows = rowTexts(tests.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.containsAll(List.of((int) line.getJSONObject("download").getDouble("max") + " Mbit/s",
                (int) line.getJSONObject("upload").getDouble("max") + " Mbit/s", wifi.getInt("downSpeed") + " Mbit/s", wifi.getInt("upSpeed") + " Mbit/s")));
        assertTrue(speedTest().toString(), speedTest().getLong("downloaded") > 4 << 20 && speedTest().getLong("uploaded") > 4 << 20
                && wifi.getInt("downSpeed") > 0 && wifi.getInt("upSpeed") > 0);
        // near the sample line's rates (102400 and 20480 kbit/s)
        assertTrue(line.toString(), Math.abs(line.getJSONObject("download").getDouble("average") - 102.4) < 5
                && Math.abs(line.getJSONObject("upload").getDouble("average") - 20.48) < 1);
    }

    /** The Wi-Fi's gateway, where the app finds the box's speed-test server at its ports: this machine. */
    static void speedTestOnThisMachine(Activity main) throws Exception {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) main.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        NetworkChangeReceiver.updateGatewayIp();
    }

    /** The box stand-in's speed-test server ({} while it does not answer). */
    static JSONObject speedTest() {
        try {
            return new JSONObject(AppLoginTest.boxState()).getJSONObject("speedtest");
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The box stand-in's Wi-Fi schedule ({} while it does not answer). */
    static JSONObject wifiSchedule() {
        try {
            return new JSONObject(AppLoginTest.boxState()).getJSONObject("schedules").getJSONArray("WLAN").getJSONObject(0);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * The box stand-in's options for a test: its own state, or a copy of it for the device edit (an Internet-Box light,
     * product class SLK, whose devices the app lists on its own list screen) and for the merge (the bands apart, the
     * 5 GHz band with a name of its own).
     */
    static String[] boxOptions(String test) throws Exception {
        boolean light = test.equals("aRenamedDeviceIsSavedOnTheBoxAndListedWithItsNewIcon");
        if (!light && !test.equals("twoWifiNamesAreMergedIntoOneOnTheBox")) {
            return new String[0];
        }
        Path folder = stateCopy();
        String name = light ? "box.json" : "internet.json";
        JSONObject state = new JSONObject(Files.readString(folder.resolve(name)));
        if (light) {
            state.getJSONObject("deviceInfo").put("ProductClass", "SLK").put("ModelName", "Internet-Box light");
        } else {
            state.getJSONObject("wifi").put("ConfigurationMode", false)
                    .getJSONObject("vaps").getJSONObject("wl1").put("SSID", "Home-Network-5G");
        }
        Files.writeString(folder.resolve(name), state.toString());
        return new String[] {"--state", folder.toString()};
    }

    /** A copy of the box stand-in's sample state, in a folder of its own. */
    static Path stateCopy() throws Exception {
        Path folder = Files.createTempDirectory("box-state");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/box/state"), "*.json")) {
            for (Path file : files) {
                Files.copy(file, folder.resolve(file.getFileName()));
            }
        }
        return folder;
    }

    /** The box stand-in's device or WLAN box with this key ({} while it does not answer). */
    static JSONObject device(String key) {
        try {
            JSONObject state = new JSONObject(AppLoginTest.boxState());
            JSONArray devices = state.getJSONArray("devices");
            for (int i = 0; i < state.getJSONArray("wlanBoxes").length(); i++) {
                devices.put(state.getJSONArray("wlanBoxes").get(i));
            }
            for (int i = 0; i < devices.length(); i++) {
                if (devices.getJSONObject(i).getString("Key").equals(key)) {
                    return devices.getJSONObject(i);
                }
            }
        } catch (Exception e) {
            // not answering yet
        }
        return new JSONObject();
    }

    /** The box stand-in's Wi-Fi, as it holds it now ({} while it does not answer). */
    static JSONObject wifi() {
        try {
            return new JSONObject(AppLoginTest.boxState()).getJSONObject("wifi");
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The box stand-in's daily surf time of the tablet ({} while it does not answer). */
    static JSONObject surfTime() {
        try {
            return new JSONObject(AppLoginTest.boxState()).getJSONArray("surfTime").getJSONObject(0);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    static JSONObject vap(String name) {
        JSONObject vap = wifi().optJSONObject("vaps");
        return vap == null ? new JSONObject() : vap.optJSONObject(name);
    }

    /** Lays out the lists of the screen tall enough to hold all their rows, and gives the rows' texts. */
    static List<String> rowTexts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        if (view instanceof RecyclerView) {
            layOut((RecyclerView) view);
            texts.addAll(AppStart.visibleTexts(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(rowTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the row of a list on the screen that shows this text. */
    static boolean tapRow(View view, String text) {
        View row = row(view, text);
        return row != null && AppLoginTest.tap(row, text);
    }

    /** The row of a list on the screen that shows this text, or null. */
    static View row(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppStart.visibleTexts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = row(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 3000);
    }

    static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
