package com.dorvovex.internetbox.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.dorvovex.internetbox.activities.voip.VoipAlarmService;
import com.dorvovex.swisscomutils.utils.Log;

/**
 * The device is held awake from onReceive until VoipAlarmService calls completeWakefulIntent with
 * the intent it was started with.
 */
public class VoipAlarmReceiver extends WakefulBroadcastReceiver {

	private final static String TAG = "VoipAlarmReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "onReceive");
		// Explicitly specify that VoipAlarmService will handle the intent.
		Intent service = new Intent(context, VoipAlarmService.class);
		// Start the service, keeping the device awake while it is launching.
		startWakefulService(context, service);
	}

}
