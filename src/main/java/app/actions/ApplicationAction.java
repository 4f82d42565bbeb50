/*
 * Connect callback bound to the application: a successful connection starts the application's
 * state flow, while a failure finishes the login as unsuccessful and passes the received failure
 * flag along.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.callback.ConnectCallbacks;

public class ApplicationAction implements ConnectCallbacks {

    public final InternetBoxApplication application;

    public ApplicationAction(InternetBoxApplication application) {
        this.application = application;
    }

    @Override
    public void onConnected() {
        InternetBoxApplication.triggerStateFlow(application);
    }

    @Override
    public void onConnectFailed(boolean failed) {
        InternetBoxApplication.finishLoginOf(application, false, failed);
    }
}
