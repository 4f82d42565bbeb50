package app.main.core;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.callback.ConnectCallbacks;

/**
 * Outcome of the camera session login. The login is no longer pending either way; on success the
 * box connection starts with the caller's callbacks, otherwise they are told of the failure.
 */
public class CameraLoginCallback implements ConnectCallbacks {
    public final InternetBoxApplication app;
    public final ConnectCallbacks callbacks;

    public CameraLoginCallback(InternetBoxApplication app, ConnectCallbacks callbacks) {
        this.app = app;
        this.callbacks = callbacks;
    }

    @Override
    public void onConnected() {
        InternetBoxApplication.setLoginPending(app, false);
        app.startConnection(callbacks);
    }

    @Override
    public void onConnectFailed(boolean isError) {
        InternetBoxApplication.setLoginPending(app, false);
        InternetBoxApplication.setPendingCallback(app, callbacks);
        InternetBoxApplication.finishLoginOf(app, false, isError);
    }
}
