/*
 * Central navigation singleton that decides whether a requested screen opens at once, waits for
 * the home device, or first needs a login or a WLAN connection. A request goes in through
 * navigateByName or one of the open methods. captureCurrentActivity records the starting screen
 * and clears pendingActivity, and the caller then stores the target class in pendingActivity.
 * Control then either launches the target immediately or hands a WlanPresenter action to the
 * shared handler. When that action's result comes back through the listener callbacks,
 * onApConnected or resumePendingNavigation launch the stored class, and errors, cancels and
 * failures drop it. So each launch path must set pendingActivity after capturing and must clear it
 * once it is used.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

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
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Disk;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.messaging.AccessPointHandler;
import app.messaging.MarkerInterface;
import app.gateway.GatewayClient;
import app.nas.session.HomeNasController;
import app.nas.session.StorageCacheManager;
import app.wlan.control.WlanPresenter;
import app.wlan.control.WlanStateNotifier;
import app.ui.DialogFactory;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import app.ui.callback.ScreenHost;
import app.connect.ConnectionController;
import app.model.color.BulbColor;
import app.colorpicker.wheel.PaletteType;

/**
 * Implements the access point listener so that results posted to the handler built in the
 * constructor come back to the callbacks below.
 */
public class NavigationManager implements AccessPointHandler.AccessPointListener, MarkerInterface {

    /**
     * Holds the one shared instance; getInstance creates it lazily on first use.
     */
    public static NavigationManager instance;
    public final InternetBoxApplication application;
    /**
     * The screen that was current when the last navigation started. Busy, login and clear-screen
     * checks are made against it rather than against whatever is on top later.
     */
    public ScreenHost flowActivity;
    // activity to open once the required login or connection step has completed
    public Class pendingActivity;

    /**
     * Passed to WlanPresenter.getInstance so that login and access point results are delivered
     * back to this object's callbacks.
     */
    public Handler handler;

    public static NavigationManager getInstance() {
        if (instance == null) {
            instance = new NavigationManager();
        }
        return instance;
    }

    public NavigationManager() {
        application = AppAccessor.getApp();
        handler = new AccessPointHandler(this);
    }

    /**
     * Returns false when there is no current activity or it is not the main navigation screen.
     * Otherwise it asks that screen about its first tab; the two methods below follow the same
     * rule for the other tabs.
     */
    public static boolean isTabOneActive() {
        BaseActivity activity = AppAccessor.getCurrentActivity();
        if (activity != null && activity instanceof MainNavigationActivity) {
            return ((MainNavigationActivity) activity).isTabOneActive();
        }
        return false;
    }

    public static boolean isTabTwoActive() {
        BaseActivity activity = AppAccessor.getCurrentActivity();
        if (activity != null && activity instanceof MainNavigationActivity) {
            return ((MainNavigationActivity) activity).isTabTwoActive();
        }
        return false;
    }

    public static boolean isTabThreeActive() {
        BaseActivity activity = AppAccessor.getCurrentActivity();
        if (activity != null && activity instanceof MainNavigationActivity) {
            return ((MainNavigationActivity) activity).isTabThreeActive();
        }
        return false;
    }

    public void openDeviceSettings(Device device) {
        openDeviceSettingsWithHomeOption(device, false);
    }

    /**
     * Opens the hardware info screen at once, with no connectivity check. The device id goes under
     * DEVICE_INFO, and capturing comes first because it resets pendingActivity.
     */
    public void openDeviceHardwareInfo(Device device) {
        captureCurrentActivity();
        pendingActivity = DeviceHardwareInfoActivity.class;
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", device.getId());
        launchPendingActivityWithBundle(bundle);
    }

    public void openDeviceControl(Device device) {
        openDeviceControlWithAnimationOption(device, null, true);
    }

    /**
     * Only dismisses when a navigation has captured a screen, so a call made before any navigation
     * leaves the visible dialog alone.
     */
    public final void dismissDialog() {
        if (flowActivity != null) {
            DialogFactory.dismissCurrentDialog();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Clears the captured screen; this is the reaction while the device controller is still
     * caching.
     */
    public final void refreshFlowActivity() {
        if (flowActivity != null) {
            flowActivity.clearScreen();
        }
    }

    /**
     * The question dialog has no title and Pair/Cancel buttons. Pair runs
     * GatewayPairingConfirmListener, which asks for a second confirmation.
     */
    public final void showPairingDialog() {
        BaseDialogUtils.showDialog(DialogFactory.showPositiveDialog(null, AppHolder.getString(R.string.AnotherGatewayPairingQuestion), new GatewayPairingConfirmListener(this), R.string.Pair, R.string.Cancel));
    }

    /**
     * Decides what to do when the device is not yet available. A busy captured screen walks the
     * controller states in order: connected gives a not-started error, unreachable or caching give
     * a timeout alert or a cleared screen, known device info may start the access point, and
     * anything else reports the NAS as off. A screen that is not busy but logged in goes straight
     * to the main screen, and otherwise nothing happens.
     */
    public final void navigateByConnectionState() {
        if (flowActivity != null) {
            if (flowActivity.isBusy()) {
                HomeNasController controller = application.getDeviceController();
                if (controller.isConnected()) {
                    showErrorAlert(R.string.ModuleNotYetStarted);
                } else if (controller.isUnreachable()) {
                    onApTimeout();
                } else if (controller.isCaching()) {
                    refreshFlowActivity();
                } else if (application.hasDeviceInfo()) {
                    // Starts the access point only when one is configured and not yet ready. For
                    // example, with device info and an access point that is already ready, the
                    // user gets the timeout alert instead.
                    if (application.hasAccessPoint() && !WlanPresenter.getInstance(handler).isApReady()) {
                        Log.d(this, "<ENCODED>2K2OmKfHv5E9L6i06TcaK+TGR3b0wnIXE68dF7X5auAIJrcdfJAqBIExMagzuU7B</ENCODED>");
                        WlanPresenter.getInstance(handler).processAction(WlanPresenter.ActionType.START_AP);
                    } else {
                        onApTimeout();
                    }
                } else {
                    showErrorAlert(R.string.NASOffGSMOn);
                }
            } else if (flowActivity.isLoggedIn()) {
                Log.d(this, "<ENCODED>CFKKJHElKVtpzRViWu386tBXIAWD6buNYORX5HcF1KOSjN43OxAFZ17YxDGYtx1m</ENCODED>");
                NavigationUtils.navigateToMain();
            }
        }
    }

    /**
     * Pairing is offered only when device info is known; otherwise the user is told that the phone
     * is not on the WLAN, and the pending target is dropped by showErrorAlert.
     */
    public final void ensureWlanForPairing() {
        if (application.hasDeviceInfo()) {
            showPairingDialog();
        } else {
            showErrorAlert(R.string.NotOnWLANMessage);
        }
    }

    /**
     * Runs after LOGIN_SUCCESS. A queued screen is opened; with nothing queued, a controller that
     * still needs a password is moved on through onLoginSuccess.
     */
    public void resumePendingNavigation() {
        final ConnectionController connection = application.getDeviceController();
        if (pendingActivity != null) {
            onApConnected();
        } else if (connection.isPasswordNeeded()) {
            connection.onLoginSuccess();
        }
    }

    /**
     * Resets pendingActivity, so callers must set their target after calling this. The cast
     * requires the current activity to implement ScreenHost, or a ClassCastException is thrown.
     */
    public final void captureCurrentActivity() {
        flowActivity = (ScreenHost) AppHolder.getCurrentActivity();
        pendingActivity = null;
    }

    /**
     * Launches immediately when the device controller reports the device available, and otherwise
     * falls back to the connection-state decision tree, which may drop the pending target.
     */
    public final void navigateWhenReady() {
        if (application.getDeviceController().isDeviceAvailable()) {
            onApConnected();
        } else {
            navigateByConnectionState();
        }
    }

    /**
     * Only needs the phone to be connected to the Internet-Box, not the device controller to be
     * ready; without that connection it offers pairing.
     */
    public final void navigateWhenWlan() {
        if (application.isConnectedToInternetBox()) {
            onApConnected();
        } else {
            ensureWlanForPairing();
        }
    }

    /**
     * Puts the device id under DEVICE_INFO and a flag telling the settings screen whether to
     * return to the home dashboard, then launches at once.
     */
    public void openDeviceSettingsWithHomeOption(Device device, boolean goBackToHome) {
        captureCurrentActivity();
        pendingActivity = DeviceSettingsActivity.class;
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", device.getId());
        bundle.putBoolean("goBackToHomeDashboard", goBackToHome);
        launchPendingActivityWithBundle(bundle);
    }

    /**
     * A login request from the handler is answered by completing the controller's login step.
     */
    @Override
    public void onLoginRequired() {
        application.getDeviceController().onLoginSuccess();
    }

    /**
     * Hands the action to the WlanPresenter only when connected to the Internet-Box. The result
     * message later reaches handleOtherMessage, which opens whatever pendingActivity holds at that
     * time.
     */
    public final void runLoginAction(WlanPresenter.ActionType action) {
        if (application.isConnectedToInternetBox()) {
            WlanPresenter.getInstance(handler).processAction(action);
        } else {
            ensureWlanForPairing();
        }
    }

    /**
     * Shows the connection error alert, which also drops any pending target.
     */
    @Override
    public void onApTimeout() {
        showErrorAlert(R.string.PleaseCheckInternetConnection);
    }

    /**
     * Returns true when the message was consumed. A login success resumes the queued screen, a
     * password-change code opens the set-password screen, and a cancel or failure clears the
     * target so a later launch finds nothing to open.
     */
    @Override
    public boolean handleOtherMessage(Message msg) {
        if (WlanPresenter.ResultCode.LOGIN_SUCCESS.matchesMessage(msg)) {
            resumePendingNavigation();
            return true;
        } else if (WlanPresenter.ResultCode.CHANGE_PASSWORD_CODE.matchesMessage(msg)) {
            application.startSetPasswordActivity();
            return true;
        }
        if (WlanPresenter.ResultCode.ACTION_CANCEL.matchesMessage(msg) || WlanPresenter.ResultCode.ACTION_FAILED.matchesMessage(msg)) {
            Log.d(this, "<ENCODED>+qNQxinGAQi+R3DgzMPcxZTOTdjOyK6FkoHjnc+OFClLw+2RxLKPLVSN/TdYGace</ENCODED>");
            pendingActivity = null;
            return true;
        }
        return false;
    }

    /**
     * Starts the room picker for a result on the current activity, so the chosen room returns to
     * that activity's onActivityResult under requestCode; pendingActivity ends null.
     */
    public void openSelectRoom(String roomId, int requestCode) {
        captureCurrentActivity();
        pendingActivity = SelectRoomsActivity.class;
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        Activity activity = AppHolder.getCurrentActivity();
        Intent intent = new Intent(activity, SelectRoomsActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        pendingActivity = null;
    }

    /**
     * Has the same effect as requestLogin; both forward to runLoginAction.
     */
    public final void startLoginAction(WlanPresenter.ActionType action) {
        runLoginAction(action);
    }

    /**
     * Launches the color picker for a result like openSelectRoom. The color is stored as a
     * Serializable and the palette type as its toString text, so the receiving screen must parse
     * that string back.
     */
    public void openBulbColorPicker(Device bulb, BulbColor bulbColor, PaletteType paletteType, int requestCode) {
        captureCurrentActivity();
        pendingActivity = SelectBulbColorActivity.class;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bulbColor", bulbColor);
        bundle.putString("DEVICE_INFO", bulb.getId());
        bundle.putString("bulbPaletteType", paletteType.toString());
        Activity activity = AppHolder.getCurrentActivity();
        Intent intent = new Intent(activity, SelectBulbColorActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        pendingActivity = null;
    }

    /**
     * Does nothing for devices that cannot be controlled: a vendor whose authorization failed is
     * asked to log in instead. The flag goes under ignoreTransition. openDeviceControl passes true
     * with no transition, and openDeviceControlWithAnimation passes false with one.
     */
    public final void openDeviceControlWithAnimationOption(Device device, androidx.core.app.ActivityOptionsCompat transition, boolean animation) {
        // When the device cannot be controlled, nothing is captured, so flowActivity and
        // pendingActivity keep their earlier values.
        if (application.getDataCoordinator().canStartController(device)) {
            captureCurrentActivity();
            pendingActivity = DeviceControlActivity.class;
            Bundle bundle = new Bundle();
            bundle.putBoolean("ignoreTransition", animation);
            bundle.putString("DEVICE_INFO", device.getId());
            // The transition can be null; openDeviceControl passes null.
            launchPendingActivityWithTransition(bundle, transition);
        }
    }

    public void openDeviceControlWithAnimation(Device device, androidx.core.app.ActivityOptionsCompat transition) {
        openDeviceControlWithAnimationOption(device, transition, false);
    }

    /**
     * Maps a screen name to AppScreen. valueOf throws for an unknown or null name, and that is
     * logged and reported as false; for example "MUSIC" resolves and is routed, and "music" does
     * not match.
     */
    public boolean navigateByName(String targetName) {
        AppScreen target;
        try {
            target = AppScreen.valueOf(targetName);
        } catch (Exception ex) {
            Log.w(this, "<ENCODED>ddOh+DQZ/JFQrN78zv5sCD9Y0GoKH9dlCmlOguf2zjC4O1zyqpfjo6m8kg/nRIPv</ENCODED>", targetName);
            return false;
        }

        return navigateToTarget(target);
    }

    /**
     * Returns true for every constant handled below and false for any AppScreen value without a
     * case. Each case either opens a screen at once, queues it behind navigateWhenReady or a login
     * action, or hands off to GatewayClient. The screen is captured before the switch, which
     * throws a NullPointerException for a null target.
     */
    public boolean navigateToTarget(AppScreen target) {
        boolean status = false;
        captureCurrentActivity();
        switch (target) {
            case MOVIES:
                pendingActivity = VideoListActivity.class;
                navigateWhenReady();
                status = true;
                break;
            case MUSIC:
                pendingActivity = MusicListActivity.class;
                navigateWhenReady();
                status = true;
                break;
            case PHOTOS:
                pendingActivity = ImageListActivity.class;
                navigateWhenReady();
                status = true;
                break;
            // Sets the browsing root first: a single disk becomes the root, and otherwise "/" is
            // registered as the starting location, so the directory list has a place to start.
            case ALL_FILES:
                StorageCacheManager controller = application.getDeviceController();
                Disk root = controller.getSingleDisk();
                if (root != null) {
                    controller.setRootDisk(root);
                } else {
                    controller.addLocationPair("/", null);
                }
                pendingActivity = DirListActivity.class;
                navigateWhenReady();
                status = true;
                break;
            // These guest WLAN actions queue no screen; the WlanPresenter action itself carries
            // out the work, so a login success afterwards opens nothing.
            case GUEST_WLAN:
                requestLogin(WlanPresenter.ActionType.LAUNCH_GUEST_WLAN);
                status = true;
                break;
            case GUEST_WLAN_TOGGLE:
                requestLogin(WlanPresenter.ActionType.GUEST_WLAN_TOGGLE);
                status = true;
                break;
            case GUEST_WLAN_TIMER:
                requestLogin(WlanPresenter.ActionType.GUEST_WLAN_TIMER);
                status = true;
                break;
            case GUEST_WLAN_SHOW_PASSWORD:
                requestLogin(WlanPresenter.ActionType.GUEST_WLAN_SHOW_PASSWORD);
                status = true;
                break;
            // The screen is queued and opened only after the LOGIN action reports success.
            case GUEST_WLAN_SETTINGS:
                pendingActivity = GuestWLANDetailsActivity.class;
                requestLogin(WlanPresenter.ActionType.LOGIN);
                status = true;
                break;
            case IMPORT_CONTACTS:
                pendingActivity = ImportContactsActivity.class;
                startLoginAction(WlanPresenter.ActionType.LOGIN);
                status = true;
                break;
            // Parental control and password recovery need the admin login rather than the plain
            // one.
            case PARENTAL_CONTROL:
                pendingActivity = ParentalControlListActivity.class;
                requestLogin(WlanPresenter.ActionType.LOGIN_AS_ADMIN);
                status = true;
                break;
            case PASSWORD_RECOVERY:
                pendingActivity = PasswordRecoveryActivity.class;
                requestLogin(WlanPresenter.ActionType.LOGIN_AS_ADMIN);
                status = true;
                break;
            case WLAN:
                requestLogin(WlanPresenter.ActionType.CHANGE_WLAN);
                status = true;
                break;
            case WLAN_SETTINGS:
                pendingActivity = WLANDetailsActivity.class;
                requestLogin(WlanPresenter.ActionType.LOGIN);
                status = true;
                break;
            case WLAN_SCHEDULER:
                pendingActivity = WLANScheduleActivity.class;
                requestLogin(WlanPresenter.ActionType.LOGIN);
                status = true;
                break;
            // A paired device that supports the diagnostic info check opens the screen directly;
            // otherwise an admin login comes first.
            case DIAGNOSTIC_INFORMATION:
                if (DeviceInfo.isPairedDeviceNPSupportsSmartvoiceDiagnosticInfo()) {
                    openActivityClass(DiagnosticInformationActivity.class);
                } else {
                    pendingActivity = DiagnosticInformationActivity.class;
                    requestLogin(WlanPresenter.ActionType.LOGIN_AS_ADMIN);
                }
                status = true;
                break;
            case DEVICE_LIST:

                // When the gateway client supports it, the device list is shown by that client;
                // otherwise the local list screen is opened after login. The cast requires the
                // current activity to be an AppCompatActivity.
                if (GatewayClient.getInstance().isDeviceListSupported()) {
                    GatewayClient.getInstance().openDeviceList((AppCompatActivity) AppHolder.getCurrentActivity());
                } else {
                    pendingActivity = DeviceListActivity.class;
                    requestLogin(WlanPresenter.ActionType.LOGIN);
                }
                status = true;
                break;
            // SPEED_TEST opens the speed test unconditionally, while INTERNET_TESTS opens the same
            // screen only after checking the Internet-Box connection.
            case SPEED_TEST:
                openActivityClass(SpeedTestActivity.class);
                status = true;
                break;
            case INTERNET_TESTS:
                pendingActivity = SpeedTestActivity.class;
                navigateWhenWlan();
                status = true;
                break;
            case WLAN_BOX:
            case WLAN_BOX_POOR_CONNECTION:
            case WLAN_BOX_GOOD_CONNECTION:

                // All three WLAN box variants lead to the same gateway launch; the connection
                // quality in the name is not used.
                GatewayClient.getInstance().launchGateway((AppCompatActivity) AppHolder.getCurrentActivity());
                status = true;
                break;
            case WLAN_BOX_INTERNET_BOOSTER:
            case LIVE_WLAN_BOX_INTERNET_BOOSTER:

                GatewayClient.getInstance().openBoosterSetup((AppCompatActivity) AppHolder.getCurrentActivity());
                status = true;
                break;
            // Launches the welcome screen immediately with a flag that selects the installation
            // view.
            case IB_INSTALLATION:
                pendingActivity = WelcomeActivity.class;
                Bundle IBbundle = new Bundle();
                IBbundle.putBoolean("SET_INSTALLATION_VIEW_KEY", true);
                launchPendingActivityWithBundle(IBbundle);
                status = true;
                break;
            case CONDITIONS_OF_USE:
                openActivityClass(GTCActivity.class);
                status = true;
                break;
            // The tracking call runs before the license screen opens.
            case GTC_DORVOVEX:
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DorvovexHomeAppGTC));
                openActivityClass(LicenseActivity.class);
                status = true;
                break;
            case OPEN_SOURCE:
                openActivityClass(OpenSourceActivity.class);
                status = true;
                break;
            case CODE_BLOCK:
                AppAccessor.getApp().showPinProtection();
                status = true;
                break;
            case HOME_APP_INTRODUCTION:
                openActivityClass(OnboardingActivity.class);
                status = true;
                break;
            case HOME_DEVICES_ADD_DORDATIX:
                openActivityClass(DordatixAddActivity.class);
                status = true;
                break;
            case VERSION:
                openActivityClass(DebugInfoActivity.class);
                status = true;
                break;
        }
        return status;
    }

    /**
     * Opens the target with no connectivity check, because onApConnected launches whatever is
     * pending.
     */
    public final void openActivityClass(Class<?> target) {
        pendingActivity = target;
        onApConnected();
    }

    @Override
    public void onApConnected() {
        if (pendingActivity != null) {
            NavigationUtils.changeActivity(pendingActivity);
            pendingActivity = null;
        }
    }

    /**
     * Does nothing when no target is queued, so a second call after a launch is harmless.
     */
    public void launchPendingActivityWithBundle(Bundle bundle) {
        if (pendingActivity != null) {

            BaseNavigationUtils.changeActivity(pendingActivity, bundle);
            pendingActivity = null;
        }
    }

    public void launchPendingActivityWithTransition(Bundle bundle, androidx.core.app.ActivityOptionsCompat transition) {
        if (pendingActivity != null) {
            NavigationUtils.startActivityWithOptions(pendingActivity, bundle, transition);
            pendingActivity = null;
        }
    }

    @Override
    public boolean handleCustomMessage(Message msg) {
        return WlanStateNotifier.getInstance().dispatchMessage(msg);
    }

    /**
     * Clears the target first, so an abandoned flow cannot open its screen after a later success,
     * and closes any open dialog before showing the alert.
     */
    public void showErrorAlert(int messageResourceId) {
        pendingActivity = null;
        dismissDialog();
        DialogFactory.showAlertDialog(AppHolder.getString(messageResourceId));
    }

    public final void requestLogin(WlanPresenter.ActionType action) {
        runLoginAction(action);
    }

}
