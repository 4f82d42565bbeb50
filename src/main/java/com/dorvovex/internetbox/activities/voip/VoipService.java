/*
 * Keeps the VoIP background tasks running while the app says the service should run, and mirrors
 * that in the static RUNNING flag. onStartCommand either starts the tasks and returns
 * START_STICKY, or stops the service when VoIP is not configured. onDestroy stops the tasks and
 * resets the controller session.
 */
package com.dorvovex.internetbox.activities.voip;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.swisscomutils.utils.Log;

public class VoipService extends Service {
	private static final String TAG = "VoipService";


	public VoipService() {
	}


	/**
	 * Set to true only when the tasks are started, and to false when the service declines to run
	 * or is destroyed.
	 */
	public static boolean RUNNING = false;//status


	private RemoteNAS app;


	@Override
	public IBinder onBind(Intent intent) {
		// This is a started-only service, so binding is not supported.
		return null;
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "*** onStartCommand");
		this.app = (RemoteNAS) this.getApplication();
		if (app.shouldRunVoipService()) {
			RUNNING = true;
			app.startVoipBackgroundTasks();
			return START_STICKY;
		} else {
			RUNNING = false;
			Log.d(TAG, "voip not configured, service stopped");
			stopSelf();
		}
		return START_NOT_STICKY;
	}


	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		RUNNING = false;
		// onDestroy uses the app reference stored in onStartCommand.
		app.stopVoipBackgroundTasks();
		VoipController vc = app.getVoipController();
		if (vc != null) {
			vc.resetSession();
		}
		super.onDestroy();
	}

}
