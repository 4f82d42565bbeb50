/*
 * First link of a logout chain: on either connect outcome it logs a debug message and registers a
 * LogoutRequestAction, wrapping itself, with the call controller, so the chain continues when that
 * controller reports back.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.callback.ConnectCallbacks;

public class CheckLoginAction implements ConnectCallbacks {

    public final InternetBoxApplication application;
    /**
     * Callback that LogoutAction runs once the stored data has been cleared.
     */
    public final ConnectCallbacks action;

    public CheckLoginAction(InternetBoxApplication application, ConnectCallbacks action) {
        this.application = application;
        this.action = action;
    }

    @Override
    public void onConnected() {
        Log.d(this, "<ENCODED>Zu6ezIh8LCRou4xzdKM9594JPuziAzIUN+kj1nIJkE4=</ENCODED>");
        InternetBoxApplication.callControllerOf(application).addListener(new LogoutRequestAction(this));
    }

    @Override
    public void onConnectFailed(boolean failed) {
        onConnected();
    }
}
