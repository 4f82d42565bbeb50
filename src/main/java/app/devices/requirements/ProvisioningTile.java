/*
 * Tile shown only when the network service reports the device as both not available and
 * unreachable, so a device that is unavailable but reachable does not show it. It is bound to
 * itself to expose openWifiSettings.
 */
package app.devices.requirements;

import android.view.View;

import app.sync.redis.RedisDeviceSync;
import app.ui.binding.InternetConnectionRequirementBinding;
import app.ui.AppAccessor;

public class ProvisioningTile extends StatusObserverTile {

    public ProvisioningTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        RedisDeviceSync redis = AppAccessor.getNetworkService();
        return !redis.isDeviceAvailable() && redis.isUnreachable();
    }

    @Override
    public View createView() {
        InternetConnectionRequirementBinding tileBinding = InternetConnectionRequirementBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(this);
        return tileBinding.getRoot();
    }

}
