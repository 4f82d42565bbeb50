/*
 * Tile shown while no device sync is pending, with the devices-loading layout bound to the host.
 * It retries on AVAILABLE_CHANGE from the network service.
 */
package app.devices.requirements;

import android.view.View;

import app.device.util.DeviceUtils;
import app.ui.binding.RequirementDevicesLoadingBinding;

public class PlatformTile extends StatusObserverTile {

    public PlatformTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return !DeviceUtils.hasPendingSync();
    }

    @Override
    public View createView() {
        RequirementDevicesLoadingBinding tileBinding = RequirementDevicesLoadingBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }

}
