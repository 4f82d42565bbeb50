/*
 * Requirement tile shown when the phone has network but is not on the paired Wi-Fi, the repository
 * status is none, and the last try failed or the device is unreachable.
 */
package app.devices.requirements;

import android.view.View;

import app.nas.session.HomeNasController;
import app.ui.binding.RequirementDataAccessBinding;
import app.ui.AppAccessor;
import app.ui.MobileUtils;

public class CloudBackupTile extends ConnectionObserverTile {

    public CloudBackupTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        HomeNasController repository = AppAccessor.getRepository();
        // Example: with network up, not on paired Wi-Fi, status none and unreachable, this gives
        // true. Being on the paired Wi-Fi alone makes it false.
        return MobileUtils.isNetworkConnected() && !AppAccessor.getApp().isPairedWifi() && repository.isStatusNone() && (repository.hasLastAttemptFailed() || repository.isUnreachable());
    }

    @Override
    public View createView() {
        RequirementDataAccessBinding tileBinding = RequirementDataAccessBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(host);
        return tileBinding.getRoot();
    }
}
