/*
 * Base class for requirement tiles that re-check themselves when availability changes. The
 * constructor registers the tile as an observer of the camera store and onRemoved unregisters it,
 * so a removed tile stops reacting. Only an AVAILABLE_CHANGE notification makes the host retry.
 */
package app.devices.requirements;

import app.connect.ConnectionController;
import app.ui.AppAccessor;

import java.util.Observable;
import java.util.Observer;

public abstract class AvailabilityRequirement extends BaseTile implements Observer {

    public AvailabilityRequirement(TileHost host) {
        super(host);
        AppAccessor.getCameraStore().addObserver(this);
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        AppAccessor.getCameraStore().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (ConnectionController.ControllerEvent.AVAILABLE_CHANGE.equals(arg)) {
            host.retry();
        }
    }
}
