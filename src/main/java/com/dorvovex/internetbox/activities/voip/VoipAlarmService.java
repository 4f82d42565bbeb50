/*
 * Handles the intents started by VoipAlarmReceiver. When the app is in the background or the
 * screen is off, it takes the VoIP wake lock and, if Wi-Fi is connected, asks the app to check the
 * network. Without Wi-Fi it swaps the wake lock for a rescheduled alarm. It ends by completing the
 * wakeful intent, which releases the wake lock the receiver took.
 */
package com.dorvovex.internetbox.activities.voip;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.receivers.VoipAlarmReceiver;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.internetbox.utils.MobileUtils;

public class VoipAlarmService extends IntentService {
	private final static String TAG = "VoipAlarmService";


	/**
	 * The system needs this no-argument constructor to create the service, and the name labels the
	 * IntentService worker thread.
	 */
	public VoipAlarmService() {
		super("VoipAlarmService");
	}


	public VoipAlarmService(final String name) {
		super(name);
	}


	private RemoteNAS app;


	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d(TAG, "onHandleIntent");
		app = ((RemoteNAS) this.getApplication());
		// In the foreground with the screen on, the only thing done is releasing the receiver's
		// wake lock below.
		if (app.isMovedToBackground() || !MobileUtils.isScreenOn()) {
			// wake device
			app.acquireVoipServiceWakeLock();
			ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// getNetworkInfo can return null on a device without Wi-Fi, which the null check below
			// handles.
			NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mWifi != null && mWifi.isConnected()) {
				Log.d(TAG, "onHandleIntent: wifi connected, checkNetwork");
				app.checkNetwork();
			} else {
				Log.d(TAG, "onHandleIntent: no wifi connection");
				// release wakelock and reschedule
				app.replaceVoipWakeLockWithAlarm();
			}
		}
		Log.d(TAG, "onHandleIntent:end - completeWakefulIntent");
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		VoipAlarmReceiver.completeWakefulIntent(intent);
	}
}
