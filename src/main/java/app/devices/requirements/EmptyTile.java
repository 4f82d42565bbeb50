/*
 * Tile that never reports itself available. refreshAt therefore always hides it and never calls
 * createView, so its central storage layout is not inflated through refreshing.
 */
package app.devices.requirements;

import android.view.View;

import app.ui.binding.RequirementCentralStorageBinding;

public class EmptyTile extends BaseTile {

    public EmptyTile(TileHost host) {
        super(host);
    }

    @Override
    public View createView() {
        RequirementCentralStorageBinding tileBinding = RequirementCentralStorageBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
