/*
 * Base for tiles that depend on the repository. It observes the repository from construction until
 * onRemoved and asks the host to retry whenever an AVAILABLE_CHANGE event arrives.
 */
package app.devices.requirements;

import app.connect.ConnectionController;
import app.ui.AppAccessor;

import java.util.Observable;
import java.util.Observer;

public abstract class ConnectionObserverTile extends WifiTile implements Observer {

    public ConnectionObserverTile(TileHost host) {
        super(host);
        AppAccessor.getRepository().addObserver(this);
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        AppAccessor.getRepository().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (ConnectionController.ControllerEvent.AVAILABLE_CHANGE.equals(arg)) {
            host.retry();
        }
    }
}
