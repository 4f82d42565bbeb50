/*
 * Connect callbacks that, once connected, start the service's pending-open runnable with the
 * stored token; a failed connection is only logged along with its wlan flag.
 */
package app.fcm;

import com.dorvovex.internetbox.fcm.MyFcmListenerService;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.callback.ConnectCallbacks;

public class FcmRegistrationCallback implements ConnectCallbacks {

    public final String token;
    public final MyFcmListenerService service;

    public FcmRegistrationCallback(MyFcmListenerService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public void onConnected() {
        Log.d(this, "<ENCODED>yvmDCVnj9qqr6xTJx7hiJC1OLEMfpcxkZyWooy9Y4Gx3JZBlqheKspNM+/HOskvk</ENCODED>");
        // Creating the inner class this way binds the runnable to this service instance.
        service.new PendingOpenRunnable(token).resetAndRun();
    }

    @Override
    public void onConnectFailed(boolean wlan) {
        Log.d(this, "<ENCODED>YT0Jk5tjUnz8GN7g9lcQg6rj95VSZHQ21Ash2VzbeCpO+NdI3pdrEtP4HYWfM5JF</ENCODED>", wlan);
    }
}
