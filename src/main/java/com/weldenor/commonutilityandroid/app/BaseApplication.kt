/*
 * Base Application that registers itself with AppHolder in onCreate and tracks the foreground
 * activity. Setting currentContext to a non-null activity pushes it into a one-item replay
 * subject, so observers of currentActivityObservable get the latest activity straight away.
 * Subclasses supply the push token and device-status broadcast.
 */
package com.weldenor.commonutilityandroid.app

import android.app.Activity
import android.app.Application
import android.content.Intent

import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

import java.util.Date

abstract class BaseApplication : Application() {
    private val activitySubject = ReplaySubject.createWithSize<Activity>(1)
    val currentActivityObservable: Observable<Activity> = activitySubject
    open var isMovedToBackground: Boolean = true
    open var isMovedToPreview: Boolean = false
    var movedToBackgroundTime: Date? = Date()

    val appVersion: String?
        get() = AppHolder.getAppVersion()

    abstract val pushNotificationToken: String

    open var currentContext: Activity? = null
        set(activity) {
            field = activity
            // Null is never passed to onNext, because RxJava subjects reject null items.
            if (activity != null) {
                activitySubject.onNext(activity)
            } else {
                activitySubject.cleanupBuffer()
            }
        }

    override fun onCreate() {
        super.onCreate()
        AppHolder.init(this)
    }

    fun removeCurrentContext(currentContext: Activity) {
        // Clears only when the given activity is still current, so a late call from an old
        // activity keeps a newer one in place.
        if (currentContext == this.currentContext) this.currentContext = null
    }

    abstract fun sendDeviceStatusBroadcast(intent: Intent)
}
