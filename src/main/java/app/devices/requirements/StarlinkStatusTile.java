/*
 * Uses the same Starlink pairing check as StarlinkPairedTile but inflates the connected NAS
 * layout, bound to the host. The repository observer inherited from its parent triggers host
 * retries on AVAILABLE_CHANGE.
 */
package app.devices.requirements;

import android.view.View;

import com.dorvovex.internetbox.model.DeviceInfo;

import app.ui.binding.NasStarliteOrStargateConnectedBinding;

import java.util.Observer;

public class StarlinkStatusTile extends ConnectionObserverTile implements Observer {

    public StarlinkStatusTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return DeviceInfo.isPairedWithStarlink();
    }

    @Override
    public View createView() {
        NasStarliteOrStargateConnectedBinding tileBinding = NasStarliteOrStargateConnectedBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }
}
