/*
 * Runs an ongoing call as a foreground service. Callers use start or stop, which send an intent
 * carrying the action and, for START, the number, optional caller name and incoming flag;
 * onStartCommand routes these to handleStart or handleStop. The first START acquires a partial
 * wake lock and shows an incoming or outgoing call notification from the app's call notifier,
 * while later STARTs only forward new caller details. STOP releases the lock, leaves the
 * foreground, clears the notifier's active flag and stops the service, with isStarted tracking
 * which state the service is in.
 */
package com.dorvovex.internetbox.services

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log

class CallForegroundService : Service() {
    /**
     * Null until the first START; held from then until STOP.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Set by the first START and cleared by STOP, so repeated STARTs don't take a second lock and
     * a STOP with no START before it does nothing.
     */
    private var isStarted = false

    override fun onCreate() {
        super.onCreate()
        Log.d(this, "<ENCODED>hh6FhVRZ9ZWzBfH66borWExgi4HDacXkYKTjIorjNKzkE+KHEPM82NoghB3WbBDX</ENCODED>")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(this, "<ENCODED>RYffgDgKuOIezk1NpGtF4y92cG3kIf2Kxn3KNeSpLfVIdUxQKlrF9GFB2grNQXK3mSe/Fa9ydSzY5mXpUw7Eow==</ENCODED>")
    }

    /**
     * A null intent or an unknown action is only logged.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(this, "<ENCODED>3XeWiB77DmFmEOz4Wp6RPs4LTC0UF3Pynh0uDydrT/3KJkiycGTFRoj4HCF7Ad/kaqZfW0ckKSc2Ok8ZfTdNiA==</ENCODED>" + startId + "<ENCODED>IWKBL2nhN21RdQjk6g+AwAQiXaKc9QJNChCXdZPkgz8=</ENCODED>")

        if (intent != null) {
            val action = intent.action
            Log.d(this, "<ENCODED>wvMxgrAeAWiG33CvrZzEn81rAwcE3kszdtsXUDLgqSfZU9EKXnUrmsc045Ti/4Tt</ENCODED>" + action + "<ENCODED>hQ8mO/9uhjLtVSz1BBdW3BHitlZIXyNV9PygyDH7cPw=</ENCODED>")

            when (action) {
                START -> handleStart(intent)
                STOP -> handleStop()
                else -> Log.e(this, "<ENCODED>YZGeK+/LL62rkNkIVklukZ3JyjXkOyGLOkxGPY8mF1RY1hq0pfXna7HtHMHsGbXUeJnfK7Zsfw0dWxiSL9IOC8f41xWbljSGO29ezhrARL8=</ENCODED>")
            }
        } else {
            Log.d(this, "<ENCODED>YCzAwPiQEpaweBCFYdxS4Nof+Zj4eo5Tbso1zP5WH8zyp/bNoJwv0cenPtLAdeTu43NYZ+z8njI5DpO5+XlaRePSjjHgPB1CrCzF1/Rzj0wAz9rHuqr4YjDNXBDqV1xB</ENCODED>")
        }

        // the system does not restart the service after killing it
        return START_NOT_STICKY
    }

    private fun handleStart(intent: Intent) {
        if (isStarted) {
            Log.d(this, "<ENCODED>GPXEZsoHBjfiPYnV5ym4NbJFlZkLnodlP4vXOWMiLO1clCxTmODUkFiB1YFGpNOQqWP+X8sDJh4XUEf++lNR5cSBrEvAXPcEOhKu+TtUx9s=</ENCODED>")
            // Already in the foreground, so no second notification is posted; name or number may
            // be null when sendAction left them out.
            IBAppHolder.getApp().getCallNotifier().onCallUpdate(intent.getStringExtra(CallForegroundService.callerName), intent.getStringExtra(CallForegroundService.NUMBER))
        } else {
            Log.d(this, "<ENCODED>OR6h+4QVUnnvFYErYy8TI5UoZ9vI2msbexlH2SJvRrrs4LHnFM05jtHmaOPL4iC03+DeFBSKmNGdKzQxos03xA==</ENCODED>")

            isStarted = true

            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            // A partial lock keeps the CPU running with the screen off; it has no timeout, so it
            // stays held until handleStop releases it.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CallForegroundService::lock").apply {
                acquire()
            }

            showNotification(intent)
        }
    }

    private fun showNotification(intent: Intent) {
        // A missing isIncoming extra reads as false, so that START shows the outgoing-call
        // notification.
        val notification: Notification = if (intent.getBooleanExtra(CallForegroundService.isIncoming, false)) {
            IBAppHolder.getApp().getCallNotifier().createIncomingNotification(intent.getStringExtra(CallForegroundService.callerName), intent.getStringExtra(CallForegroundService.NUMBER))
        } else {
            IBAppHolder.getApp().getCallNotifier().createCallingNotification(intent.getStringExtra(CallForegroundService.callerName), intent.getStringExtra(CallForegroundService.NUMBER))
        }

        // On Android O and later, a service started with startForegroundService must call
        // startForeground soon after, which this first START does.
        startForeground(IBAppHolder.getApp().getCallNotifier().getNotificationId(), notification)
    }

    private fun handleStop() {
        if (isStarted) {
            Log.d(this, "<ENCODED>AHESB81sbAqtgOmWqEDDYUSaoaBtNSrhdQ+PYv28a3UiMQfvqm/5VdT0oEkVI3WowdCnNJumNCw/qTc8x908fw==</ENCODED>")

            try {
                // Checking isHeld keeps release from being called on a lock that is not held,
                // which would throw.
                if (wakeLock != null && wakeLock!!.isHeld)
                    wakeLock?.release()

                // Passing true also removes the call notification.
                stopForeground(true)

                IBAppHolder.getApp().getCallNotifier().active = false

                stopSelf()
            } catch (e: Exception) {
                Log.e(this, "<ENCODED>0XSq0LI7Gbk+WjTxTYTLjnHW5UZtGe+uKMDKuNvOua4iQJrI9pv0PfGy3kcnle/3v9K68tSakBFzUpQWSPV6uqp0ERLoOJUzwEuVni2fqxY=</ENCODED>")
            }

            // Cleared even if teardown threw, so the next START runs the full start path again.
            isStarted = false
        }
    }

    companion object {
        private const val callerName = "contactName"
        private const val NUMBER = "number"
        private const val isIncoming = "isIncoming"

        private const val START = "START"
        private const val STOP = "STOP"

        @JvmStatic
        fun start(isIncoming: Boolean, number: String, callerName: String?, context: Context) {
            sendAction(isIncoming, number, callerName, START, context)
        }

        @JvmStatic
        fun stop(context: Context) {
            sendAction(null, null, null, STOP, context)
        }

        /**
         * Only non-null arguments become extras, so a STOP intent carries just its action.
         */
        fun sendAction(isIncoming: Boolean?, number: String?, callerName: String?, actionToPerform: String, context: Context) {
            val intent = Intent(context, CallForegroundService::class.java)
            intent.action = actionToPerform
            if (number != null) intent.putExtra(CallForegroundService.NUMBER, number)
            if (callerName != null) intent.putExtra(CallForegroundService.callerName, callerName)
            if (isIncoming != null) intent.putExtra(CallForegroundService.isIncoming, isIncoming)

            // On Android O and later, START must go through startForegroundService because a plain
            // service may not be started from the background; STOP uses startService to reach the
            // running instance.
            if (actionToPerform == START && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d(this, "<ENCODED>/JOz2HVdnNmogtQOIfVGuhCpgz7GXcyvahn7W8T7LT3LFbIIjqRZA2wtmJIXS6UmavRQ1VJwUP2Rbl2I97CSmw==</ENCODED>")
                context.startForegroundService(intent)
            } else {
                Log.d(this, "<ENCODED>GrPpXuT+vQyXAV3u8hIMtzXPInRqHt7nxIvqMEmXKkRb9YRabLXoqGu4pgcdWMgwMm6c58PeDVxWuMDMB1eAVA==</ENCODED>")
                context.startService(intent)
            }
        }
    }
}
