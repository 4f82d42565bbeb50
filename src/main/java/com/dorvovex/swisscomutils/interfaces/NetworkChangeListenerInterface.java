/*
 * Callback given the new connection type and the Wi-Fi name, which the receiver passes as null
 * unless the type is WIFI.
 */
package com.dorvovex.swisscomutils.interfaces;

import com.dorvovex.swisscomutils.receivers.NetworkChangeReceiver;

public interface NetworkChangeListenerInterface {
	public void onConnectionChanged(NetworkChangeReceiver.Status status, String wifiName);
}
