package app.devices.requirements;

import android.view.View;

import app.connect.ConnectionController;
import app.ui.binding.VoipSubscriptionBinding;
import app.ui.AppAccessor;

/**
 * Requirement tile shown when the box has no telephony for the phone (the VoIP setup ended with
 * TELEFONIE_NOT_AVAILABLE).
 */
public class NotConnectedTile extends AvailabilityRequirement {

    public NotConnectedTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return ConnectionController.ConnectionState.TELEFONIE_NOT_AVAILABLE.equals(AppAccessor.getCameraStore().state);
    }

    @Override
    public View createView() {
        VoipSubscriptionBinding tileBinding = VoipSubscriptionBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }

}
