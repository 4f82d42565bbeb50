/*
 * Tile shown while the app is not connected to the internet box. Its layout is bound to the tile
 * itself, which exposes openWifiSettings from WifiTile.
 */
package app.devices.requirements;

import android.view.View;

import app.ui.binding.AbstractLocalConnectionBinding;
import app.ui.AppAccessor;

public class InternetSetupTile extends WifiTile {

    public InternetSetupTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return !AppAccessor.getApp().isConnectedToInternetBox();
    }

    @Override
    public View createView() {
        AbstractLocalConnectionBinding tileBinding = AbstractLocalConnectionBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(this);
        return tileBinding.getRoot();
    }

}
