/*
 * Handles the result of a main WLAN on or off request for a WlanStateManager. On success it
 * records the new WLAN state and reports it through onCombinedChanged, which the presenter turns
 * into WLAN_TOGGLE_ON or WLAN_TOGGLE_OFF. On error, the base handler runs before the listener's
 * onCancelled.
 */
package app.wlan.control;

import com.dorvovex.internetbox.model.WLANEventType;

import app.json.ErrorConsumer;

import okhttp3.ResponseBody;

public class WlanToggleSubscriber extends ErrorConsumer<ResponseBody> {

    public final boolean enable;
    public final WlanStateManager wlanController;

    public WlanToggleSubscriber(WlanStateManager controller, Callback2 dialogController, boolean enable) {
        super(dialogController);
        this.wlanController = controller;
        this.enable = enable;
    }

    @Override
    public void onSuccess(ResponseBody data) {

        // The state is stored before notifying, so a listener that reads the manager sees the new
        // value.
        wlanController.setOn(WLANEventType.WLAN, enable);
        WlanStateManager.getListener(wlanController).onCombinedChanged(enable);
    }

    @Override
    public void handleError(Throwable error) {
        // The base ErrorConsumer handling runs first, with the Callback2 passed in the
        // constructor, and only then is the listener told that the toggle failed.
        super.handleError(error);
        WlanStateManager.getListener(wlanController).onCancelled();
    }
}
