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
}
