package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.DeviceInfo;

import app.contacts.ContactsManager;
import app.dordatix.DordatixChartsPresenter;
import app.ui.AppAccessor;
import app.ui.callback.ConnectCallbacks;
import app.wlan.control.InternetBoxConnectionManager;

/**
 * Static shortcuts the screens use for the application's session state.
 */
public class AppSessions {

    /**
     * Continues a start that is already under way.
     */
    public interface StartupHandler {
        void proceed();
    }

    /**
     * Shared by the password screens: true while a password is shown in clear.
     */
    public static boolean passwordShown;

    public static InternetBoxApplication getApp() {
        return AppAccessor.getApp();
    }

    /**
     * A login was started and has not finished yet, so the start goes on with it instead of
     * routing to a start screen.
     */
    public static boolean hasPendingStartup() {
        return getApp().loginPending;
    }

    /**
     * The login waits for the box session again, with the callback that is still waiting for it.
     */
    public static StartupHandler getStartupHandler() {
        return () -> getApp().loginWhenReady(getApp().pendingCallback);
    }

    public static DordatixChartsPresenter getDordatixChartsPresenter() {
        return getApp().getDordatixChartsPresenter();
    }

    /**
     * Having the box's device info is treated as being on its network, as the installation wizard
     * does.
     */
    public static boolean isInLocalNetwork() {
        return getApp().hasDeviceInfo();
    }

    public static void setMovedToPreview(boolean movedToPreview) {
        getApp().setMovedToPreview(movedToPreview);
    }

    public static InternetBoxConnectionManager getObservable() {
        return getApp().getStateObservable();
    }

    public static boolean isStargate() {
        return getApp().isStargate();
    }

    public static boolean isStarlink() {
        return getApp().isStarlinkDevice();
    }

    public static boolean isStarlite() {
        return getApp().isStarliteDevice();
    }

    /**
     * The box of device type STARGATE, which the gateway client reports as the Internet-Box plus.
     */
    public static boolean isInternetBoxPlus() {
        DeviceInfo info = getInternetBox();
        return info != null && info.isStargate();
    }

    public static DeviceInfo getInternetBox() {
        return getApp().getDeviceInfo();
    }

    public static void reconnect(ConnectCallbacks callbacks) {
        getApp().startConnection(callbacks);
    }

    public static ContactsManager getContactsRepository() {
        return getApp().getContactsManager();
    }

    public static boolean isApMode() {
        return getApp().hasAccessPoint();
    }

    /**
     * The server choice is offered only in dev mode.
     */
    public static boolean isServerSettingsEnabled() {
        return getApp().isDevModeEnabled();
    }

    public static boolean isPasswordShown() {
        return passwordShown;
    }

    public static void setPasswordShown(boolean shown) {
        passwordShown = shown;
    }
}
