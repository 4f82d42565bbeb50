/*
 * Connect callback used at startup: success stops the call controller, while a failure hands this
 * callback and the error flag to ActiveStateBinder.bind. The class and onConnected are final and
 * cannot be overridden.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.callback.ActiveStateBinder;
import app.ui.callback.ConnectCallbacks;

public final class StartupAction implements ConnectCallbacks {

    private final InternetBoxApplication application;

    public StartupAction(InternetBoxApplication application) {
        this.application = application;
    }

    @Override
    public final void onConnected() {
        InternetBoxApplication.callControllerOf(application).stop();
    }

    @Override
    public void onConnectFailed(boolean error) {
        ActiveStateBinder.bind(this, error);
    }
}
