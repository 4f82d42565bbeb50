package app.main.core;

import com.dorvovex.internetbox.InternetBoxApplication;

import java.util.Observable;
import java.util.Observer;

import app.wlan.control.InternetBoxConnectionManager;

/**
 * Follows the connection manager's events. An authorization registers the call controller's
 * callback and brings the call state up to date; a change of the way the box is reached makes the
 * device sync connect again.
 */
public class StateChangeObserver implements Observer {
    public final InternetBoxApplication app;

    public StateChangeObserver(InternetBoxApplication app) {
        this.app = app;
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (InternetBoxConnectionManager.ConnectionEvent.AUTHORIZED.equals(arg)) {
            InternetBoxApplication.startCallSync(app);
            app.refreshCallState();
        } else if (InternetBoxConnectionManager.ConnectionEvent.INTERNET_PROVIDER_CHANGED.equals(arg)) {
            if (InternetBoxApplication.dataCoordinatorOf(app) != null) {
                InternetBoxApplication.dataCoordinatorOf(app).refresh();
            }
        }
    }
}
