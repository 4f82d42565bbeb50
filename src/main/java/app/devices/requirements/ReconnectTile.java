/*
 * Tile shown when the phone is on the paired Wi-Fi, the repository device is not available, and
 * the last attempt failed or the device is unreachable. Its layout is bound to the host, and
 * repository AVAILABLE_CHANGE events trigger a retry.
 */
package app.devices.requirements;

import android.view.View;

import app.nas.session.HomeNasController;
import app.ui.binding.AbstractNasServerConnectedBinding;
import app.ui.AppAccessor;

public class ReconnectTile extends ConnectionObserverTile {

    public ReconnectTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        HomeNasController repository = AppAccessor.getRepository();
        return AppAccessor.getApp().isPairedWifi() && !repository.isDeviceAvailable() && (repository.hasLastAttemptFailed() || repository.isUnreachable());
    }

    @Override
    public View createView() {
        AbstractNasServerConnectedBinding tileBinding = AbstractNasServerConnectedBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }
}
