/*
 * Wrapping connect callback. On success it navigates to the welcome screen first and then forwards
 * success to the wrapped callback. On failure it forwards a failure with the flag forced to true,
 * whatever flag it received.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.NavigationUtils;
import app.ui.callback.ConnectCallbacks;

public class ConfirmAction implements ConnectCallbacks {

    public final InternetBoxApplication application;
    public final ConnectCallbacks action;

    public ConfirmAction(InternetBoxApplication application, ConnectCallbacks action) {
        this.application = application;
        this.action = action;
    }

    @Override
    public void onConnected() {
        NavigationUtils.navigateToWelcome();
        action.onConnected();
    }

    @Override
    public void onConnectFailed(boolean failed) {
        action.onConnectFailed(true);
    }
}
