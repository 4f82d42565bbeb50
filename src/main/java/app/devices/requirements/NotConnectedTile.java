package app.devices.requirements;

import android.view.View;

import app.ui.binding.VoipSubscriptionBinding;
import app.ui.AppAccessor;

/**
 * Requirement tile shown while the camera store reports no connection.
 */
public class NotConnectedTile extends AvailabilityRequirement {

    public NotConnectedTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        // Any state other than connected shows this tile.
        return !AppAccessor.getCameraStore().isConnected();
    }

    @Override
    public View createView() {
        VoipSubscriptionBinding tileBinding = VoipSubscriptionBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }

}
