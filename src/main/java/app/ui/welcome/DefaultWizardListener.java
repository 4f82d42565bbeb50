/*
 * Stateless singleton connect callback that returns the app to the welcome screen once a
 * connection succeeds. The private constructor keeps instance as the only copy.
 */
package app.ui.welcome;

import app.ui.callback.ConnectCallbacks;
import app.ui.NavigationUtils;

public final class DefaultWizardListener implements ConnectCallbacks {

    public final static DefaultWizardListener instance = new DefaultWizardListener();

    private DefaultWizardListener() {
    }

    @Override
    public final void onConnected() {
        NavigationUtils.navigateToWelcome();
    }
}
