/*
 * Result consumer for a device edit request. A successful response closes the edit screen without
 * reading the body. Errors are sorted by type: an ApiException that reports unauthorized refreshes
 * the screen, and every other error clears it.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.DeviceEditActivity;

import app.json.ApiException;
import app.json.ErrorConsumer;

import okhttp3.ResponseBody;

/**
 * Closes the edit screen on success
 */
public class DeviceEditCallback extends ErrorConsumer<ResponseBody> {

    public final DeviceEditActivity deviceEditActivity;

    public DeviceEditCallback(DeviceEditActivity deviceEditActivity) {
        this.deviceEditActivity = deviceEditActivity;
    }

    @Override
    public void onSuccess(ResponseBody devicesResponse) {
        deviceEditActivity.finish();
    }

    @Override
    public void handleError(Throwable error) {
        // For example, an unauthorized ApiException leads to refreshScreen. An ApiException with
        // any other status, or an IOException, leads to clearScreen.
        if (error instanceof ApiException) {
            if (((ApiException) error).isUnauthorized()) {
                deviceEditActivity.refreshScreen();
            } else
                deviceEditActivity.clearScreen();
        } else {
            deviceEditActivity.clearScreen();
        }
    }
}
