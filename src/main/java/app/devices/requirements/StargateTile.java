/*
 * Tile shown when the device info says the pairing is not of the stargate type. Its layout is
 * bound to the host, and repository AVAILABLE_CHANGE events trigger a host retry through the
 * parent.
 */
package app.devices.requirements;

import android.view.View;

import com.dorvovex.internetbox.model.DeviceInfo;

import app.ui.binding.NasStargateConnectedBinding;

import java.util.Observer;

public class StargateTile extends ConnectionObserverTile implements Observer {


    public StargateTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return !DeviceInfo.isPairedWithStargateType();
    }

    @Override
    public View createView() {
        NasStargateConnectedBinding tileBinding = NasStargateConnectedBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }
}
