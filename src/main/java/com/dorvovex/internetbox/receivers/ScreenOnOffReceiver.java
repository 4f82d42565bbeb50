/*
 * Reacts to screen on and off broadcasts to keep the VoIP connection alive. When the screen goes
 * off and VoIP should run, it takes a wake lock if the controller is already available, or else
 * schedules the background network alarm. When the screen comes on, it releases the wake lock.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.swisscomutils.utils.Log;

public class ScreenOnOffReceiver extends BroadcastReceiver {

	private final static String TAG = "ScreenOnOffReceiver";


	@Override
	public void onReceive(final Context context, final Intent intent) {
		Log.d(TAG, "onReceive");
		// The context is cast straight to the application class, so this receiver must be
		// registered on the application context.
		RemoteNAS app = (RemoteNAS) context;
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			Log.d(TAG, "screen off");
			if (app.shouldRunVoipService()) {
				if (app.getVoipController().isAvailable()) {
					// voip service connection hopefully already establish => acquire wakelock
					app.acquireVoipServiceWakeLock();
				} else {
					// establish connection in alarm
					app.scheduleVoipBackgroundRefreshNetworkAlarm();
				}
			}
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			Log.d(TAG, "screen on");
			// release wake lock
			app.releaseVoipServiceWakeLock();
		}
	}
}
