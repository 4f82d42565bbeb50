/*
 * Receives wizard events from the welcome screen. Starting the installation acts only while the
 * wizard is shown: it pops a view off the view stack and then calls showLoginView with false.
 * Cancelling the installation goes back.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.WelcomeActivity;

/**
 * Handles wizard events of the welcome screen
 */
public class WelcomeIntroListener implements WelcomeActivity.WizardCommunication {

    public final WelcomeActivity welcomeActivity;

    public WelcomeIntroListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void onInstallationStart() {
        if (welcomeActivity.isWizardShown()) {
            welcomeActivity.viewStack.popView();
            welcomeActivity.showLoginView(false);
        }
    }

    @Override
    public void onInstallationCancel() {
        welcomeActivity.goBack();
    }
}
