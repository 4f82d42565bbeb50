/*
 * Keeps a static handle on the running instance and, when the user removes the app's task from the
 * recents list, releases the application object and stops itself. onCreate sets the handle and
 * onDestroy clears it, so isRunning tracks the service's lifetime.
 */
package com.dorvovex.internetbox.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;

public class OnClearFromRecentService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; only isRunning reads it here.
     */
    public static OnClearFromRecentService instance;

    public static boolean isRunning() {
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        Log.d(this, "<ENCODED>/ADZAKg9am/FdWJOfVXNJrYGoZjho3hukalo6jZrcaokl3PB6iMTgFoPFSbGAsOH</ENCODED>");
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
        
        Log.d(this, "<ENCODED>IRloCa0v6zvq/qXRQM4T+Szr1W7di3Gj4rVK8eK3lqGtnm9fLHjt/qnkqgDvc2y6</ENCODED>");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(this, "<ENCODED>x328n18rmOU1ECAs2NuFwczVr4g15jMy1mtll2i8YMYFO48//mmjem/xLZl/3CD4</ENCODED>");

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; binding to it is not supported.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(this, "<ENCODED>WNSA7l9EW8gadJrVdNvaKekB0fsu7xy6z9zm8aMHEFs=</ENCODED>");
        // Release runs before stopSelf so application resources are freed while the service is
        // still alive.
        AppAccessor.getApp().release();
        stopSelf();
    }
}
