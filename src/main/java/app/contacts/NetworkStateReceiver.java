/*
 * Receives the connectivity broadcasts that ConnectivityMonitor registers and forwards them to the
 * activity in front when that activity implements ConnectivityListener. The listener call carries
 * no argument, so the activity must read the connection state itself.
 */
package app.contacts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class NetworkStateReceiver extends BroadcastReceiver {

    public final ConnectivityMonitor monitor;

    public NetworkStateReceiver(ConnectivityMonitor monitor){
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.d(this, "<ENCODED>KLLB5PBtr7QCIxvOgUloNYiVguoln0uwQL7d1i9ZZhuUVJQCfIAwpFebOCUrEFbRJlUBYZK23+Zo60IW9Cdi/g==</ENCODED>" + action);
        // Any other action is only logged.
        if (action.equals("com.dorvovex.internetbox.internetConnectionAvailable")
                || action.equals("com.dorvovex.internetbox.internetDisconnected")) {
            final Activity currentActivity = AppHolder.getCurrentActivity();
            // When there is no current activity, or it does not implement the listener, nothing is
            // notified.
            if (currentActivity instanceof ConnectivityMonitor.ConnectivityListener) {
                ((ConnectivityMonitor.ConnectivityListener) currentActivity).onConnectivityChanged();
            }
        }
    }
}
