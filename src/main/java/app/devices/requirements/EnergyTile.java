/*
 * Tile shown while the phone has no network connection. It inflates the internet connection layout
 * with itself as view model, which exposes openWifiSettings from WifiTile.
 */
package app.devices.requirements;

import android.view.View;

import app.ui.binding.InternetConnectionRequirementBinding;
import app.ui.MobileUtils;

public class EnergyTile extends WifiTile {

    public EnergyTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return !MobileUtils.isNetworkConnected();
    }

    @Override
    public View createView() {
        InternetConnectionRequirementBinding tileBinding = InternetConnectionRequirementBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(this);
        return tileBinding.getRoot();
    }

}
