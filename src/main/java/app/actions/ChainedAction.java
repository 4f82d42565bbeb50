/*
 * Connect callback that logs into the camera session and hands the wrapped callback to that login.
 * A failure is treated exactly like success, because onConnectFailed only calls onConnected.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.callback.ConnectCallbacks;

public class ChainedAction implements ConnectCallbacks {

    public final InternetBoxApplication application;
    public final ConnectCallbacks action;

    public ChainedAction(InternetBoxApplication application, ConnectCallbacks action) {
        this.application = application;
        this.action = action;
    }

    @Override
    public void onConnected() {
        InternetBoxApplication.loginCameraSessionOf(application, action);
    }

    @Override
    public void onConnectFailed(boolean failed) {
        onConnected();
    }
}
