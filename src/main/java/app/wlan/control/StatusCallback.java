/*
 * Connect result for a WlanPresenter: success opens the guest WLAN dialog, and failure closes the
 * current dialog.
 */
package app.wlan.control;

import app.ui.callback.ConnectCallbacks;

public class StatusCallback implements ConnectCallbacks {

    public final WlanPresenter owner;

    public StatusCallback(WlanPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected() {
        owner.showGuestWlanDialog();
    }

    @Override
    public void onConnectFailed(boolean unauthorized) {
        owner.closeDialog();
    }
}
