/*
 * Connect callback for the installation wizard. A successful connection leads to the main screen
 * only when the application reports the device as busy, and device info is sent through the
 * connection manager first. A failed connection sends the wizard back to its home screen.
 */
package app.ui.welcome;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;

import app.wlan.control.InternetBoxConnectionManager;
import app.ui.callback.ConnectCallbacks;
import app.ui.NavigationUtils;

public class WelcomeInstallationListener implements ConnectCallbacks {

    public final WelcomeIBInstallationWizard wizard;
    public final InternetBoxApplication application;
    public final InternetBoxConnectionManager installHelper;

    public WelcomeInstallationListener(WelcomeIBInstallationWizard wizard, InternetBoxApplication application, InternetBoxConnectionManager installHelper) {
        this.wizard = wizard;
        this.application = application;
        this.installHelper = installHelper;
    }

    @Override
    public void onConnected() {
        // When the device is not busy, a successful connection does nothing and the wizard stays
        // where it is.
        if (application.isDeviceBusy()) {
            // Device info is sent before navigating away from the wizard.
            installHelper.sendDeviceInfo();

            // Open Main activity
            NavigationUtils.navigateToMain();

        }
    }

    /**
     * The timeout flag is not read, so timeouts and other failures both return the wizard to its
     * home screen.
     */
    @Override
    public void onConnectFailed(boolean timeout) {
        // Return to wizard home
        wizard.navigateToHome();
    }
}
