package app.main.core;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.callback.ConnectCallbacks;

/**
 * Wraps the caller's callbacks for a relogin: the login is no longer pending once the outcome is
 * known, and the caller, if any, is told of it.
 */
public class ReloginCallbacks implements ConnectCallbacks {
    public final InternetBoxApplication app;
    public final ConnectCallbacks callbacks;

    public ReloginCallbacks(InternetBoxApplication app, ConnectCallbacks callbacks) {
        this.app = app;
        this.callbacks = callbacks;
    }

    @Override
    public void onConnected() {
        InternetBoxApplication.setLoginPending(app, false);
        if (callbacks != null) {
            callbacks.onConnected();
        }
    }

    @Override
    public void onConnectFailed(boolean isError) {
        InternetBoxApplication.setLoginPending(app, false);
        if (callbacks != null) {
            callbacks.onConnectFailed(isError);
        }
    }
}
