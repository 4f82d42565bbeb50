/*
 * Tile shown when the app state is not loaded yet or the engine is not supported; either one is
 * enough. Its layout is bound to the host, and it observes nothing itself.
 */
package app.devices.requirements;

import android.view.View;

import app.ui.binding.FirmwareRequirementBinding;
import app.ui.AppAccessor;

public class SettingsIncompleteTile extends BaseTile {

    public SettingsIncompleteTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return !AppAccessor.getApp().isStateLoaded() || !AppAccessor.getApp().isHAEngineSupported();
    }

    @Override
    public View createView() {
        FirmwareRequirementBinding tileBinding = FirmwareRequirementBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }

}
