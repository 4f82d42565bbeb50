/*
 * Requirement tile for the VoIP screens: it reports itself available only while the camera store
 * says the device is not VoIP capable, and it inflates its view into the host's container.
 */
package app.devices.requirements;

import android.view.View;

import app.ui.AppAccessor;
import app.ui.binding.ViewRequirementVoipActivatedBinding;
import app.ui.callback.VisibilityCallback;

public class ConnectedRequirement extends AvailabilityRequirement {

    public ConnectedRequirement(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return !AppAccessor.getCameraStore().isVoipCapable();
    }

    @Override
    public View createView() {
        ViewRequirementVoipActivatedBinding binding =
                ViewRequirementVoipActivatedBinding.inflate(inflater, host.getContainer(), true);
        // The host is cast to VisibilityCallback, so any host given to this tile must implement
        // that interface or view creation throws ClassCastException.
        binding.setData((VisibilityCallback) host);
        return binding.getRoot();
    }
}
