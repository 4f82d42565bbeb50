/*
 * Login result handler for the welcome screen. Both outcomes reset the moved-to-preview flag. On
 * success, the activity stack is replaced with the main navigation screen. On failure, the screen
 * is cleared when clear is true and the welcome view is refreshed when it is false; in both cases
 * the current dialog is then dismissed.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.WelcomeActivity;

import app.ui.callback.ConnectCallbacks;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;

/**
 * Login success or failure from Welcome screen
 */
public class WelcomeCallback implements ConnectCallbacks {

    public final WelcomeActivity welcomeActivity;

    public WelcomeCallback(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void onConnected() {
        welcomeActivity.application.setMovedToPreview(false);
        NavigationUtils.changeActivityClearAll(NavigationUtils.getMainNavigationClass());
    }

    @Override
    public void onConnectFailed(boolean clear) {
        welcomeActivity.application.setMovedToPreview(false);
        if (clear) {
            welcomeActivity.clearScreen();
        } else {
            welcomeActivity.refreshWelcomeView();
        }
        DialogFactory.dismissCurrentDialog();
    }
}
