package app.devices.requirements;

import android.view.View;

import app.ui.binding.FreeHandsetRequirementBinding;
import app.ui.AppAccessor;

/**
 * Shown only when the camera store is both ready and authorized.
 */
public class RemoteAccessTile extends AvailabilityRequirement {

    public RemoteAccessTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        // Either flag being false hides this tile.
        return AppAccessor.getCameraStore().isVendorReady() && AppAccessor.getCameraStore().isVoipAllowed();
    }

    @Override
    public View createView() {
        FreeHandsetRequirementBinding tileBinding = FreeHandsetRequirementBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }

}
