/*
 * Base for tiles that depend on the network service. It observes the service from construction
 * until onRemoved and asks the host to retry on each AVAILABLE_CHANGE event. RestoreTile replaces
 * update with its own version.
 */
package app.devices.requirements;

import app.connect.ConnectionController;
import app.ui.AppAccessor;

import java.util.Observable;
import java.util.Observer;

public abstract class StatusObserverTile extends WifiTile implements Observer {

    public StatusObserverTile(TileHost host) {
        super(host);
        AppAccessor.getNetworkService().addObserver(this);
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        AppAccessor.getNetworkService().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (ConnectionController.ControllerEvent.AVAILABLE_CHANGE.equals(arg)) {
            host.retry();
        }
    }

}
