/*
 * Connect callback that refreshes the application after a re-login whatever the outcome, since a
 * failure simply calls onConnected and the failure flag is dropped.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.callback.ConnectCallbacks;

public class RefreshAction implements ConnectCallbacks {

    public final InternetBoxApplication application;

    public RefreshAction(InternetBoxApplication application) {
        this.application = application;
    }

    @Override
    public void onConnected() {
        InternetBoxApplication.refreshAfterRelogin(application);
    }

    @Override
    public void onConnectFailed(boolean failed) {
        onConnected();
    }
}
