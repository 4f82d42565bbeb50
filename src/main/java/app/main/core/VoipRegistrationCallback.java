package app.main.core;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.callback.ConnectCallbacks;

/**
 * Outcome of the call controller's registration: once registered, the call state is brought up
 * to date; a failure is only logged, the controller retries by itself.
 */
public class VoipRegistrationCallback implements ConnectCallbacks {
    public final InternetBoxApplication app;

    public VoipRegistrationCallback(InternetBoxApplication app) {
        this.app = app;
    }

    @Override
    public void onConnected() {
        app.refreshCallState();
    }

    @Override
    public void onConnectFailed(boolean isError) {
        Log.w(this, "voip registration failed", isError);
    }
}
