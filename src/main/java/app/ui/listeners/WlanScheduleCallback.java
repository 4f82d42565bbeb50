/*
 * Result consumer for saving a WLAN schedule. A response reports success to the activity without
 * its body being read. Any error is handed unchanged to the activity's failure handler, so
 * WLANScheduleActivity makes every decision about the result.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.WLANScheduleActivity;

import app.json.ErrorConsumer;

import okhttp3.ResponseBody;

/**
 * Passes the result of a WLAN schedule request back to the activity
 */
public class WlanScheduleCallback extends ErrorConsumer<ResponseBody> {

    public final WLANScheduleActivity wlanActivity;

    public WlanScheduleCallback(WLANScheduleActivity wlanActivity) {
        this.wlanActivity = wlanActivity;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        WLANScheduleActivity.onSaveSucceeded(wlanActivity);
    }

    @Override
    public void handleError(Throwable error) {
        WLANScheduleActivity.onSaveFailed(wlanActivity, error);
    }
}
