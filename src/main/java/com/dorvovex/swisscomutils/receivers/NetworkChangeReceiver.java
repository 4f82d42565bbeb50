/*
 * Tracks the device's connection type across connectivity broadcasts in static fields, so the
 * state outlives each receiver call and can be read through the static getters. Each broadcast is
 * classified as Wi-Fi (checked first), mobile or disconnected. Only a change updates status and
 * notifies the single registered listener. A change then either asks the application to restart if
 * needed and re-check the network, or to show its connection-problem alert.
 */
package com.dorvovex.swisscomutils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.interfaces.NetworkChangeListenerInterface;
import com.weldenor.commonutilityandroid.log.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {
	private static final String TAG = "NetworkChangeReceiver";

	public static enum Status {
		WIFI, MOBILE, DISCONNECTED
	}

	/**
	 * Null until the first broadcast is handled here, so isConnected returns false before then.
	 */
	private static Status status;
	/**
	 * Last connection type other than DISCONNECTED that was left; it is compared with status to
	 * decide on a restart.
	 */
	private static Status previousConnection;
	private static String wifiName;
	private static NetworkChangeListenerInterface listener;
	/**
	 * True when the latest change left DISCONNECTED; it is passed inverted to app.restart.
	 */
	private static boolean fromDisconnected;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMgr.getNetworkInfo((ConnectivityManager.TYPE_MOBILE));
		DorvovexApplication app = (DorvovexApplication) context.getApplicationContext();
		// A Wi-Fi network that is only connecting still takes this branch, so the mobile branch is
		// skipped and nothing changes until a later broadcast finds it connected.
		if (wifi != null && wifi.isConnectedOrConnecting()) {
			WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
			String name = wifiInfo.getSSID();

			// A move between two Wi-Fi networks with different SSIDs counts as a change even
			// though the type stays WIFI.
			if (wifi.isConnected() && (!Status.WIFI.equals(status) || !name.equals(wifiName))) {
				// Must run before status is overwritten, because it reads the old value.
				setPreviousConnection();

				status = Status.WIFI;
				wifiName = name;
				Log.d(TAG, "Connected wifi");

				if (listener != null) {
					listener.onConnectionChanged(status, wifiName);
				}

				restartIfNeeded(app);
				app.checkNetwork();
			}
		} else   if (mobile != null && mobile.isConnectedOrConnecting()) {
			if (!Status.MOBILE.equals(status)) {
				setPreviousConnection();

				status = Status.MOBILE;
				wifiName = null;
				Log.d(TAG, "Connected mobile");

				if (listener != null) {
					listener.onConnectionChanged(status, wifiName);
				}

				restartIfNeeded(app);
				app.checkNetwork();
			}
		} else if (!Status.DISCONNECTED.equals(status)) {
			setPreviousConnection();

			status = Status.DISCONNECTED;
			wifiName = null;
			Log.d(TAG, "Disconnected");

			if (listener != null) {
				listener.onConnectionChanged(status, wifiName);
			}

			app.showInternetConnectionProblemAlert();
		}
		
		// Logged on every broadcast, including those that changed nothing.
		Log.d(TAG, "Network connectivity change, status=" + status + ", previous=" + previousConnection + ", wifiName=" + wifiName);
	}

	private void setPreviousConnection() {
		// Example: WIFI, then DISCONNECTED, then MOBILE. Entering DISCONNECTED stores
		// previousConnection as WIFI. Entering MOBILE sets fromDisconnected to true and keeps
		// WIFI, so restartIfNeeded calls restart(false).
		fromDisconnected = Status.DISCONNECTED.equals(status);
		if (status != null && !fromDisconnected) {
			previousConnection = status;
		}
	}

	private void restartIfNeeded(DorvovexApplication app) {
		// A first connection (previousConnection null) or a return to the same type, as in WIFI to
		// DISCONNECTED to WIFI, causes no restart. While isMovedToBackground returns true, the
		// restart is skipped too.
		if (previousConnection != null && !previousConnection.equals(status)) {
			if (!app.isMovedToBackground()) {
				Log.d(TAG, "connection type change - restart needed");
				app.restart(!fromDisconnected);
			}
		}
	}
	
	public static boolean isConnected() {
		return status != null && !status.equals(Status.DISCONNECTED);
	}
	
	public static void setListener(NetworkChangeListenerInterface listener) {
		NetworkChangeReceiver.listener = listener;
	}
	
	public static String getWifiName() { 
		return wifiName;
	}
}
