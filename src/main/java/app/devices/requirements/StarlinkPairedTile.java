/*
 * Tile shown while the device info reports pairing with Starlink. It inflates the VoIP-unsupported
 * layout bound to the host, and repository AVAILABLE_CHANGE events make the host retry.
 */
package app.devices.requirements;

import android.view.View;

import com.dorvovex.internetbox.model.DeviceInfo;

import app.ui.binding.VoipStarlinkUnsupportedBinding;

import java.util.Observer;

public class StarlinkPairedTile extends ConnectionObserverTile implements Observer {

    public StarlinkPairedTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return DeviceInfo.isPairedWithStarlink();
    }

    @Override
    public View createView() {
        VoipStarlinkUnsupportedBinding tileBinding = VoipStarlinkUnsupportedBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }
}
