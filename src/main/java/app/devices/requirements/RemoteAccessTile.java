package app.devices.requirements;

import android.view.View;

import app.ui.binding.FreeHandsetRequirementBinding;
import app.ui.AppAccessor;

/**
 * Shown when the box has no free handset for the phone (the VoIP setup ended with NO_FREE_HANDSET).
 */
public class RemoteAccessTile extends AvailabilityRequirement {

    public RemoteAccessTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return AppAccessor.getCameraStore().isNoFreeHandset();
    }

    @Override
    public View createView() {
        FreeHandsetRequirementBinding tileBinding = FreeHandsetRequirementBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }

}
