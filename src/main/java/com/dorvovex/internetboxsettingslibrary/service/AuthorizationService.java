/*
 * Polls the box from a background thread to check that the login session is still valid.
 * ACTION_START reads the context, session and device IDs from shared preferences, clears the
 * volatile paused flag and starts a SessionCheckTask unless one already exists. ACTION_PAUSE and
 * onDestroy only set the flag, so the thread stops at its next loop check. A failed check pauses
 * polling and tells the bound listener whether the session was invalidated or the box could not be
 * reached.
 */
package com.dorvovex.internetboxsettingslibrary.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.speedtestlibrary.utils.HttpUtils;
import com.dorvovex.swisscomutils.DorvovexApplication;
import com.weldenor.commonutilityandroid.log.Log;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;

public class AuthorizationService extends Service {
    public static final String TAG = "AuthorizationService";

    public static final String ACTION_START = "START";
    public static final String ACTION_PAUSE = "PAUSE";

    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
	public AuthorizationService getService() {
	    return AuthorizationService.this;
	}
    }

    private class SessionCheckTask extends Thread {
	public void run() {
	    try {
		// Each round posts one time request and then sleeps five seconds; any status other than
		// 401, 404 or 200 is ignored and polling goes on.
		while(!paused) {
		    HttpClient httpClient = HttpClientFactory.getDefaultClient(3000);
		    HttpPost postRequest = HttpRequestFactory.getTimePost(contextID, sessionID, deviceID);

		    HttpResponse httpResponse = httpClient.execute(postRequest);
		    switch (httpResponse.getStatusLine().getStatusCode()) {
			case HttpStatus.SC_UNAUTHORIZED:
					Log.d(TAG, "SessionCheckTask HttpStatus.SC_UNAUTHORIZED");
			    onError(true);
			    break;

			case HttpStatus.SC_NOT_FOUND:
					Log.d(TAG, "SessionCheckTask HttpStatus.SC_NOT_FOUND");
			    onError(false);
			    break;

			case HttpStatus.SC_OK:
			    JSONObject jsonObject = HttpUtils.readJsonObject(httpResponse);
			    // A 200 reply whose "data" is missing or null counts as an expired session.
			    if(jsonObject.isNull("data")) {
						onError(true);
			    } else {
						Log.i(TAG, "Session OK!");
			    }

			    break;
		    }

		    Thread.sleep(5000L);
		}
	    } catch (Exception ex) {
				// Any exception, such as a failed connection, ends the loop and is reported as the
				// box not being found.
				Log.d(TAG, "Exception in SessionCheckTask " + ex.getMessage());
		onError(false);
	    }

	    // Holds the same lock as onStartCommand: if a start arrived after the loop saw paused, a
	    // replacement thread resumes polling; otherwise the slot is cleared so that the next start
	    // creates a thread.
	    synchronized (AuthorizationService.this) {
		sessionCheckTask = null;
		if(!paused) {
		    sessionCheckTask = new SessionCheckTask();
		    sessionCheckTask.start();
		}
	    }
			Log.d(TAG, "SessionCheckTask stopped");
	}

	private void onError(boolean sessionInvalidated) {
	    // Only the first error while running notifies the listener; it also sets paused, so the
	    // loop exits after its current sleep.
	    if(!paused) {
		pauseSessionCheckTask();

		if(listener != null) {
		    if(sessionInvalidated) {
					Log.d(TAG, "Session invalidated!");
			listener.sessionInvalidated();
		    } else {
					Log.d(TAG, "Connection error");
			listener.internetBoxNotFound();
		    }
		}
	    }
	}
    }

    private String contextID, sessionID, deviceID;
    private SessionCheckTask sessionCheckTask;
    private volatile boolean paused = true;

    private SessionCheckListener listener;

    public interface SessionCheckListener {
	/**
	 * Session was invalidated.
	 */
	void sessionInvalidated();

	/**
	 * Internet box was not found.
	 */
	void internetBoxNotFound();

	void goBackToHome();

	/**
	 * Provides access to underlying instance of {@linkplain DorvovexApplication}
	 * @return app instance
	 */
	DorvovexApplication getApp();
    }

    public void setListener(SessionCheckListener listener) {
	this.listener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
	return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
	// Returning false means onRebind is not called on later binds.
	listener = null;

	return false;
    }

    @Override
    public void onCreate() {
	super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
	if(ACTION_START.equals(intent.getAction())) {
	    SharedPreferences prefSettings = getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs", MODE_PRIVATE);
	    contextID = prefSettings.getString("CONTEXT_ID", null);
	    sessionID = prefSettings.getString("SESSION_ID", null);
	    deviceID = prefSettings.getString("DEVICE_ID", null);

	    paused = false;

	    synchronized (this) {
	    // A paused thread that is still sleeping is kept, since it will see the cleared flag and
	    // go on polling.
	    if(sessionCheckTask == null) {
			sessionCheckTask = new SessionCheckTask();
	        sessionCheckTask.start();

            Log.i(TAG, "Started");
        }
	    }

	} else if(ACTION_PAUSE.equals(intent.getAction())) {
	    pauseSessionCheckTask();
	}

	return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
	pauseSessionCheckTask();

	super.onDestroy();
    }

    private void pauseSessionCheckTask() {
	paused = true;

        Log.i(TAG, "pauseSessionCheckTask");
    }
}
