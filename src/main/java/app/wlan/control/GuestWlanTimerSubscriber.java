/*
 * Reacts to the result of a guest WLAN timer request for a WlanStateManager. On success it stores
 * the enable flag and timer index, converts that index's GuestWLANTimer into remaining seconds,
 * and passes the flag to the listener's onFailure(boolean) callback. In the presenter, that
 * callback posts a guest WLAN update. On error it passes the error to the base handler, then calls
 * the listener's onSuccess(), which in the presenter dismisses the dialog.
 */
package app.wlan.control;

import com.dorvovex.internetbox.model.GuestWLANTimer;

import app.ui.WlanUtils;
import app.json.ErrorConsumer;

import okhttp3.ResponseBody;

public class GuestWlanTimerSubscriber extends ErrorConsumer<ResponseBody> {

    public final WlanStateManager wlanController;
    public final boolean enable;
    public final int timerIndex;

    public GuestWlanTimerSubscriber(WlanStateManager manager, boolean enabled, int timerIndex) {
        super();
        this.wlanController = manager;
        this.enable = enabled;
        this.timerIndex = timerIndex;
    }

    @Override
    public void onSuccess(ResponseBody data) {
        // The state is written before the remaining time is computed, so the listener sees both
        // the timer index and its seconds when it is notified.
        WlanStateManager.getGuestState(wlanController).setTimer(enable, timerIndex);
        GuestWLANTimer timerObject = GuestWLANTimer.getGuestWLANTimerByIndex(timerIndex);
        long remainingTime = WlanUtils.timerToSeconds(timerObject);
        WlanStateManager.getGuestState(wlanController).setRemainingTime(remainingTime);
        WlanStateManager.getListener(wlanController).onFailure(enable);
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        WlanStateManager.getListener(wlanController).onSuccess();
    }

}
