/*
 * Opens app screens on request, some at once and some only after a connection or login check. Each
 * entry point first captures the current activity and clears pendingActivity, then records the
 * target class there. It then either starts that class, checks the NAS or box connection, or
 * starts a SettingsLauncher mode through the shared SettingsHandler. Callbacks such as onApReady
 * and handleActivationError later launch the recorded class and clear it, and error paths clear it
 * and show a dialog. Because pendingActivity is one shared field, a new request replaces any
 * earlier one still waiting.
 */
package com.dorvovex.internetbox.controller.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.DeviceHardwareInfoActivity;
import com.dorvovex.internetbox.activities.DeviceListActivity;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.DiagnosticInformationActivity;
import com.dorvovex.internetbox.activities.GuestWLANDetailsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.OpenSourceActivity;
import com.dorvovex.internetbox.activities.SelectRoomsActivity;
import com.dorvovex.internetbox.activities.WLANDetailsActivity;
import com.dorvovex.internetbox.activities.WLANScheduleActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.bulb.SelectBulbColorActivity;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.activities.handlers.SettingsHandler;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.licenses.GTCActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;
import com.dorvovex.internetbox.activities.media.image.ImageListActivity;
import com.dorvovex.internetbox.activities.media.music.MusicListActivity;
import com.dorvovex.internetbox.activities.media.video.VideoListActivity;
import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity;
import com.dorvovex.internetbox.activities.passwordRecovery.PasswordRecoveryActivity;
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity;
import com.dorvovex.internetbox.activities.voip.ImportContactsActivity;
import com.dorvovex.internetbox.activities.wizards.DordatixAddActivity;
import com.dorvovex.internetbox.controller.homebox.HomeBoxController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import app.colorpicker.wheel.PaletteType;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class NavigationController implements SettingsHandler.SettingsHandlerClientInterface {
    /**
     * Created lazily on the first getInstance call and then reused, so the pending target survives
     * across requests.
     */
    private static NavigationController instance = null;
    private final InternetBoxApplication app = IBAppHolder.getApp();
    /**
     * Built with this controller as its client. It is handed to SettingsLauncher, so results of a
     * settings mode come back to the callbacks below.
     */
    protected Handler handler = new SettingsHandler(this);
    /**
     * Activity current at the last prepareNavigation call. It decides how a missing NAS connection
     * is handled and whether dialogs are dismissed.
     */
    private BaseActivityInterface activityInterface;
    /**
     * Activity class waiting to be started; null means nothing is waiting, and the launch methods
     * then do nothing.
     */
    private Class pendingActivity;

    private NavigationController() {
    }

    public Handler getHandler() {
        return this.handler;
    }

    public static NavigationController getInstance() {
        if (instance == null) {
            instance = new NavigationController();
        }

        return instance;
    }

    public void openDeviceSettings(Device device) {
        openDeviceSettingsWithBack(device, false);
    }

    /**
     * Passes the device id, not the device, under DEVICE_INFO, plus the flag. The activity is
     * launched at once, with no connection check.
     */
    public void openDeviceSettingsWithBack(Device device, boolean goBackToHomeScreen) {
        prepareNavigation();
        this.pendingActivity = DeviceSettingsActivity.class;
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", device.getId());
        bundle.putBoolean("goBackToHomeDashboard", goBackToHomeScreen);
        this.launchActivity(bundle);
    }

    public void openDeviceHardwareInfo(Device device) {
        prepareNavigation();
        this.pendingActivity = DeviceHardwareInfoActivity.class;
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", device.getId());
        this.launchActivity(bundle);
    }

    /**
     * Started for a result on the current activity so the choice comes back under
     * selectRoomIntentKey. pendingActivity is cleared right after so no later callback launches
     * the screen again.
     */
    public void openSelectRooms(String roomId, int selectRoomIntentKey) {
        prepareNavigation();
        this.pendingActivity = SelectRoomsActivity.class;
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        Activity activity = AppHolder.getCurrentActivity();
        Intent intent = new Intent(activity, SelectRoomsActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, selectRoomIntentKey);
        this.pendingActivity = null;
    }

    /**
     * The palette type travels as its toString text and the color as a Serializable. The request
     * code is the caller's key, despite the parameter name.
     */
    public void openBulbColorPicker(Device device, BulbColor bulbColor, PaletteType bulbPaletteType, int selectRoomIntentKey) {
        prepareNavigation();
        this.pendingActivity = SelectBulbColorActivity.class;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bulbColor", bulbColor);
        bundle.putString("DEVICE_INFO", device.getId());
        bundle.putString("bulbPaletteType", bulbPaletteType.toString());
        Activity activity = AppHolder.getCurrentActivity();
        Intent intent = new Intent(activity, SelectBulbColorActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, selectRoomIntentKey);
        this.pendingActivity = null;
    }

    /**
     * If the HA engine rejects the device, nothing happens, and even prepareNavigation is skipped.
     */
    private void openDeviceControlWithTransition(Device device, ActivityOptionsCompat options, boolean ignoreAnimation) {
        if (this.app.getHAEngineController().checkDeviceAuthorization(device)) {
            prepareNavigation();
            this.pendingActivity = DeviceControlActivity.class;
            Bundle bundle = new Bundle();
            bundle.putBoolean("ignoreTransition", ignoreAnimation);
            bundle.putString("DEVICE_INFO", device.getId());
            this.launchActivityWithOptions(bundle, options);
        }
    }

    public void openDeviceControlWithOptions(Device device, ActivityOptionsCompat options) {
        openDeviceControlWithTransition(device, options, false);
    }

    public void openDeviceControlNoTransition(Device device) {
        // No options and ignoreTransition true, so the control screen opens without a
        // shared-element animation.
        openDeviceControlWithTransition(device, null, true);
    }

    /**
     * Name matching is exact and case-sensitive through Enum.valueOf. An unknown name, or a null
     * one (which throws NullPointerException), is logged and gives false.
     */
    public boolean navigateByName(String navigationIDStr) {
        NavigationID navigationID;
        try {
            navigationID = NavigationID.valueOf(navigationIDStr);
        } catch (Exception e) {
            Log.w(this, "<ENCODED>I7MF4QwZdySbaVw/94THi7dYa9S71oApTLIU2i7DNlSWMH+j7heJIzPPigDXCZyo</ENCODED>", navigationIDStr);
            return false;
        }
        return navigateTo(navigationID);
    }

    /**
     * Returns whether the ID has a handling branch, not whether a screen opened, since many
     * branches wait on a connection or login. Every current constant has a case, so false comes
     * only from the default, for a constant without one.
     */
    public boolean navigateTo(NavigationID navigationID) {
        prepareNavigation();
        boolean isSupported = true;
        switch (navigationID) {

            // With exactly one disk it is made current; otherwise browsing starts at the root path
            // "/". This is set before the NAS check so the list opens at the right place.
            case ALL_FILES:
                PairNASController pairNASController = this.app.getPairNASController();
                Disk disk = pairNASController.getSingleDisk();
                if (disk != null) {
                    pairNASController.setCurrentDisk(disk);
                } else {
                    pairNASController.pushLocation("/", null);
                }
                this.pendingActivity = DirListActivity.class;
                this.navigateWithNasCheck();
                break;
            case MOVIES:
                this.pendingActivity = VideoListActivity.class;
                this.navigateWithNasCheck();
                break;
            case PHOTOS:
                this.pendingActivity = ImageListActivity.class;
                this.navigateWithNasCheck();
                break;
            case MUSIC:
                this.pendingActivity = MusicListActivity.class;
                this.navigateWithNasCheck();
                break;
            // The guest WLAN modes record no pending activity, so after a successful login only
            // the settings mode acts.
            case GUEST_WLAN:
                this.launchSettingsMode(SettingsLauncher.Mode.LAUNCH_GUEST_WLAN);
                break;
            case GUEST_WLAN_TOGGLE:
                this.launchSettingsMode(SettingsLauncher.Mode.GUEST_WLAN_TOGGLE);
                break;
            case GUEST_WLAN_TIMER:
                this.launchSettingsMode(SettingsLauncher.Mode.GUEST_WLAN_TIMER);
                break;
            case GUEST_WLAN_SHOW_PASSWORD:
                this.launchSettingsMode(SettingsLauncher.Mode.GUEST_WLAN_SHOW_PASSWORD);
                break;
            case IMPORT_CONTACTS:
                // The target is recorded before the login mode starts; a LOGIN_SUCCESS message
                // then launches it through resumePendingNavigation.
                this.pendingActivity = ImportContactsActivity.class;
                this.launchSettingsModeSafe(SettingsLauncher.Mode.LOGIN);
                break;
            case PARENTAL_CONTROL:
                this.pendingActivity = ParentalControlListActivity.class;
                this.launchSettingsMode(SettingsLauncher.Mode.LOGIN_AS_ADMIN);
                break;
            case PASSWORD_RECOVERY:
                this.pendingActivity = PasswordRecoveryActivity.class;
                this.launchSettingsMode(SettingsLauncher.Mode.LOGIN_AS_ADMIN);
                break;
            case WLAN:
                this.launchSettingsMode(SettingsLauncher.Mode.CHANGE_WLAN);
                break;
            case WLAN_SETTINGS:
                this.pendingActivity = WLANDetailsActivity.class;
                this.launchSettingsMode(SettingsLauncher.Mode.LOGIN);
                break;
            case WLAN_SCHEDULER:
                this.pendingActivity = WLANScheduleActivity.class;
                this.launchSettingsMode(SettingsLauncher.Mode.LOGIN);
                break;
            case GUEST_WLAN_SETTINGS:
                this.pendingActivity = GuestWLANDetailsActivity.class;
                this.launchSettingsMode(SettingsLauncher.Mode.LOGIN);
                break;
            case DEVICE_LIST:
                // The HomeBox flow replaces the login path when supported and starts from the
                // current activity directly.
                if (HomeBoxController.getInstance().isDeviceListFlowSupported()) {
                    HomeBoxController.getInstance().startDeviceList((AppCompatActivity) AppHolder.getCurrentActivity());
                } else {
                    this.pendingActivity = DeviceListActivity.class;
                    this.launchSettingsMode(SettingsLauncher.Mode.LOGIN);
                }
                break;

            case SPEED_TEST:
                // Opens with no check, while INTERNET_TESTS opens the same activity only when
                // connected to the box.
                this.launchActivityClass(SpeedTestActivity.class);
                break;
            case INTERNET_TESTS:
                this.pendingActivity = SpeedTestActivity.class;
                this.navigateWithLoginCheck();
                break;
            case IB_INSTALLATION:
                this.pendingActivity = WelcomeActivity.class;
                Bundle bundle = new Bundle();
                // Opens the welcome screen in its installation view through changeActivity with
                // this flag.
                bundle.putBoolean("SET_INSTALLATION_VIEW_KEY", true);

                this.launchActivity(bundle);
                break;
            case DIAGNOSTIC_INFORMATION:
                this.pendingActivity = DiagnosticInformationActivity.class;
                this.launchSettingsMode(SettingsLauncher.Mode.LOGIN_AS_ADMIN);
                break;
            // These cases fall through to one HomeBox start, as do the two booster cases below.
            case WLAN_BOX:
            case WLAN_BOX_GOOD_CONNECTION:
            case WLAN_BOX_POOR_CONNECTION:
                HomeBoxController.getInstance().startApp((AppCompatActivity) AppHolder.getCurrentActivity());
                break;
            case WLAN_BOX_INTERNET_BOOSTER:
            case LIVE_WLAN_BOX_INTERNET_BOOSTER:
                HomeBoxController.getInstance().startBoosterSetup((AppCompatActivity) AppHolder.getCurrentActivity());
                break;
            case GTC_DORVOVEX:
                TrackingHelper.trackAction(AppHolder.getString(R.string.special_gtc));
                this.launchActivityClass(LicenseActivity.class);
                break;
            case CONDITIONS_OF_USE:
                this.launchActivityClass(GTCActivity.class);
                break;
            case OPEN_SOURCE:
                this.launchActivityClass(OpenSourceActivity.class);
                break;
            case CODE_BLOCK:
                // Shows the PIN screen through the application and starts no activity here.
                IBAppHolder.getApp().showPinProtection();
                break;
            case HOME_APP_INTRODUCTION:
                this.launchActivityClass(OnboardingActivity.class);
                break;
            case HOME_DEVICES_ADD_DORDATIX:
                this.launchActivityClass(DordatixAddActivity.class);
                break;
            case VERSION:
                this.launchActivityClass(DebugInfoActivity.class);
                break;
            default:
                isSupported = false;
        }
        return isSupported;
    }

    /**
     * Reuses onApReady so starting and clearing the pending class happen in one place.
     */
    private void launchActivityClass(Class<?> activityClass) {
        this.pendingActivity = activityClass;
        this.onApReady();
    }

    @Override
    public void onApReady() {
        if (this.pendingActivity != null) {
            NavigationUtils.startActivity(this.pendingActivity);
            this.pendingActivity = null;
        }
    }

    /**
     * Like onApReady, but passes the bundle and uses changeActivity instead of startActivity.
     */
    public void launchActivity(Bundle bundle) {
        if (this.pendingActivity != null) {
            NavigationUtils.changeActivity(this.pendingActivity, bundle);
            this.pendingActivity = null;
        }
    }

    public void launchActivityWithOptions(Bundle bundle, ActivityOptionsCompat options) {
        if (this.pendingActivity != null) {
            NavigationUtils.startActivityWithOptions(this.pendingActivity, bundle, options);
            this.pendingActivity = null;
        }
    }

    @Override
    public void onTimeout() {
        this.showErrorDialog(R.string.dialog_error_connection_error);
    }

    @Override
    public void onApNotReady() {
        this.app.getPairNASController().connect(null);
    }

    @Override
    public boolean handleConnectionError(Message message) {
        return WLANStateUpdater.getInstance().dispatchMessage(message);
    }

    @Override
    public boolean handleActivationError(Message message) {
        if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.matchesMessage(message)) {
            this.resumePendingNavigation();
            return true;
        } else if (SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE.matchesMessage(message)) {
            this.app.startSetPasswordActivity();
            return true;
        } else if (SettingsLauncher.ResultCode.ACTION_CANCEL.matchesMessage(message)
                || SettingsLauncher.ResultCode.ACTION_FAILED.matchesMessage(message)) {
            Log.d(this, "<ENCODED>yWXd6yqu/9wjq/KnOf78DZGxwYwNorg/47cYD05vVkZa1vHuCa1LWjMQkd5KsqRf</ENCODED>");
            pendingActivity = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * A waiting target wins. Only when none is waiting does a NAS password requirement trigger a
     * new connect.
     */
    protected void resumePendingNavigation() {
        PairNASController pairNASUtils = this.app.getPairNASController();
        if (this.pendingActivity != null) {
            this.onApReady();
        } else if (pairNASUtils.isPasswordNeeded()) {
            pairNASUtils.connect(null);
        }
    }

    /**
     * Clears the target before showing the message, so dismissing the error leaves nothing to
     * launch.
     */
    public void showErrorDialog(int errorMessageId) {
        this.pendingActivity = null;
        this.dismissDialogs();
        DialogUtils.showMessage(AppHolder.getString(errorMessageId));
    }

    /**
     * Must run before a target is recorded, because it resets pendingActivity; every entry point
     * above calls it first.
     */
    private void prepareNavigation() {
        this.activityInterface = (BaseActivityInterface) AppHolder.getCurrentActivity();
        this.pendingActivity = null;
    }

    /**
     * Connected means the box is reachable; otherwise the user sees a dialog and the target stays
     * recorded.
     */
    private void navigateWithLoginCheck() {
        boolean isConnected = this.app.isConnectedToInternetBox();
        if (isConnected) {
            this.onApReady();
        } else {
            this.checkNetworkOrPrompt();
        }
    }

    /**
     * With a NAS connection the target opens at once; otherwise the connection state decides what
     * follows.
     */
    private void navigateWithNasCheck() {
        boolean isConnectedWithNAS = this.app.getPairNASController().isConnected();
        if (isConnectedWithNAS) {
            this.onApReady();
        } else {
            this.handleDeviceConnection();
        }
    }

    private void launchSettingsMode(SettingsLauncher.Mode mode) {
        checkAndLaunchSettings(mode);
    }

    private void launchSettingsModeSafe(SettingsLauncher.Mode mode) {
        checkAndLaunchSettings(mode);
    }

    /**
     * When connected, the mode runs with this controller's handler, so its outcome returns through
     * handleActivationError or the other callbacks.
     */
    private void checkAndLaunchSettings(SettingsLauncher.Mode mode) {
        boolean isConnected = this.app.isConnectedToInternetBox();
        if (isConnected) {
            SettingsLauncher.getInstance(this.handler).startMode(mode);
        } else {
            this.checkNetworkOrPrompt();
        }
    }

    /**
     * The checks run in order and the first match wins: a connect in progress gives a Wi-Fi error,
     * a communication error a timeout dialog, and a started connection only hides progress. Known
     * device info either starts the access point or shows a timeout, and no device info gives a
     * not-found error. An inactive but visible activity restarts the main activity; a null or
     * hidden one does nothing.
     */
    private void handleDeviceConnection() {
        if (this.activityInterface != null) {
            if (this.activityInterface.isActivityActive()) {
                PairNASController pairNASUtils = this.app.getPairNASController();
                if (pairNASUtils.isConnecting()) {
                    this.showErrorDialog(R.string.error_wifi_connection);
                } else if (pairNASUtils.isCommunicationError()) {
                    this.onTimeout();
                } else if (pairNASUtils.isStarted()) {
                    this.reloadActivity();
                } else if (this.app.hasDeviceInfo()) {
                    // START_AP runs only when the box has an access point that the launcher
                    // reports as not ready.
                    if (this.app.hasAccessPoint() && !SettingsLauncher.getInstance(this.handler).isApReady()) {
                        Log.d(this, "<ENCODED>Tt2gbTqEZGtLhEEEUxx+aFu79+Wd8A5WwGpyyIyhDRTUlqv4ArDYPiL46sm/nahh</ENCODED>");
                        SettingsLauncher.getInstance(this.handler).startMode(SettingsLauncher.Mode.START_AP);
                    } else {
                        this.onTimeout();
                    }
                } else {
                    this.showErrorDialog(R.string.error_internetbox_not_found);
                }
            } else if (this.activityInterface.isVisibleToUser()) {
                Log.d(this, "<ENCODED>7+8jldb7K767l0Dkbq15n8BjOlGkD9I7zAV4hpsPUkf0sdZU+06PdCN5iBpV7SiC</ENCODED>");
                NavigationUtils.restartMainActivity();
            }
        }
    }

    /**
     * Known device info means the box was seen before, so an internet prompt is shown; otherwise
     * the phone's Wi-Fi is blamed.
     */
    private void checkNetworkOrPrompt() {
        if (this.app.hasDeviceInfo()) {
            this.showNoInternetDialog();
        } else {
            this.showErrorDialog(R.string.phone_wifi_error_message);
        }
    }

    /**
     * Only the negative button has a callback here; it opens a second dialog offering to switch
     * Wi-Fi or shut the app down.
     */
    private void showNoInternetDialog() {
        DialogUtils.showDialog(DialogUtils.createTextDialog(null, AppHolder.getString(R.string.dialog_no_internet_access),
                new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        DialogUtils.showLogoutDialog(R.string.dialog_switch_wifi, R.string.dialog_shutdown_app_cta);
                    }
                },
                R.string.no_internet_try_again_cta, R.string.dialog_cancel_cta));
    }

    /**
     * Only hides the progress indicator; the activity itself is not restarted.
     */
    private void reloadActivity() {
        if (this.activityInterface != null) {
            this.activityInterface.hideProgress();
        }
    }

    private void dismissDialogs() {
        // Skipped when no activity was captured, as before any navigation request.
        if (this.activityInterface != null) {
            DialogUtils.dismissCurrentDialog();
        }
    }

    /**
     * False for a null activity or any activity other than MainNavigationActivity; true only when
     * its first tab is active.
     */
    public static boolean isHomeSectionVisible() {
        BaseActivity activity = IBAppHolder.getCurrentActivity();
        return activity != null && activity instanceof MainNavigationActivity && ((MainNavigationActivity) activity).isTabOneActive();
    }

    public static boolean isMainNavigationWithTabX() {
        BaseActivity activity = IBAppHolder.getCurrentActivity();
        return activity != null && activity instanceof MainNavigationActivity && ((MainNavigationActivity) activity).isTabTwoActive();
    }

    public static boolean isMainNavigationWithTabW() {
        BaseActivity activity = IBAppHolder.getCurrentActivity();
        return activity != null && activity instanceof MainNavigationActivity && ((MainNavigationActivity) activity).isTabThreeActive();
    }
}
