/*
 * Bridges connect results to a WlanPresenter: on success the presenter is handed to
 * WlanUtils.handleGuestWlan, and on failure a result code is reported to it.
 */
package app.wlan.control;

import app.ui.WlanUtils;
import app.ui.callback.ConnectCallbacks;

public class ActionCallback implements ConnectCallbacks {

    public final WlanPresenter owner;

    public ActionCallback(WlanPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected() {
        WlanUtils.handleGuestWlan(owner);
    }

    @Override
    public void onConnectFailed(boolean unauthorized) {
        // An unauthorized failure reports ACTION_ERROR, and any other failure reports
        // ACTION_FAILED.
        owner.onEvent(unauthorized ? WlanPresenter.ResultCode.ACTION_ERROR : WlanPresenter.ResultCode.ACTION_FAILED);
    }
}
