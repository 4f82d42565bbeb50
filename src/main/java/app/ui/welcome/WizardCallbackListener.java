package app.ui.welcome;

import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;

import app.ui.callback.ConnectCallbacks;

/**
 * On a successful connection, this wizard moves on to password setup.
 */
public final class WizardCallbackListener implements ConnectCallbacks {

    private final WelcomeIBInstallationWizard wizard;

    public WizardCallbackListener(WelcomeIBInstallationWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public final void onConnected() {
        wizard.openPasswordSetup();
    }

    /**
     * A new box has no admin password the app knows: the box answers that one is needed, and the
     * wizard goes on to set it. A box that can't be reached leaves the wizard where it is.
     */
    @Override
    public final void onConnectFailed(boolean isError) {
        if (!isError) {
            wizard.openPasswordSetup();
        }
    }
}
