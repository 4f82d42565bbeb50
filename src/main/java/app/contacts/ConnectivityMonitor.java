/*
 * Keeps one broadcast receiver for the app's two connectivity actions and registers it with the
 * application context when asked. getInstance creates the single monitor lazily under a class
 * lock. register and unregister both check the registered flag, so each Android registration is
 * paired with at most one unregistration.
 */
package app.contacts;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.weldenor.commonutilityandroid.app.AppHolder;

public class ConnectivityMonitor {

    public static ConnectivityMonitor instance;
    public BroadcastReceiver receiver;
    /**
     * Guards both register and unregister, since Android throws when asked to unregister a
     * receiver that is not registered.
     */
    public boolean registered = false;

    public ConnectivityMonitor() {
        receiver = new NetworkStateReceiver(this);
    }

    public synchronized static ConnectivityMonitor getInstance() {
        if (instance == null) {
            instance = new ConnectivityMonitor();
        }
        return instance;
    }

    public void unregister() {
        if (registered) {
            AppHolder.getApp().unregisterReceiver(receiver);
            registered = false;
        }
    }

    public final IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dorvovex.internetbox.internetConnectionAvailable");
        filter.addAction("com.dorvovex.internetbox.internetDisconnected");
        return filter;
    }

    public void register() {
        if (!registered) {
            registered = true;
            AppHolder.getApp().registerReceiver(receiver, createIntentFilter());
        }
    }

    public interface ConnectivityListener {

        void onConnectivityChanged();

    }
}
