/*
 * Gives process-wide static access to the running BaseApplication, its application context and a
 * main-thread Handler, all stored by init. Resource, package and system-service lookups go through
 * the application context. Activity lookups read the application's currentContext. Any getter used
 * before init throws, because the lateinit fields are still unset. BaseApplication.onCreate calls
 * init, so the Handler is bound to the main looper and runOnUiThread posts there.
 */
package com.weldenor.commonutilityandroid.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.weldenor.commonutilityandroid.log.Log

import io.reactivex.Observable

import java.util.Locale

@SuppressLint("StaticFieldLeak")
object AppHolder {

    const val TAG = "AppHolder"

    private lateinit var app: BaseApplication
    private lateinit var context: Context
    private lateinit var handler: Handler

    @JvmStatic
    fun getApp() = app
    @JvmStatic
    fun getContext() = context

    @JvmStatic
    fun areNotificationsEnabled() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    // The label is looked up by resource name in the application's package
    @JvmStatic
    fun getAppName(): String {
        // getIdentifier returns 0 when no string named application_label exists, and getString(0)
        // then throws Resources.NotFoundException.
        val stringID = getResources().getIdentifier("application_label", "string", app.packageName)
        return getResources().getString(stringID)
    }
    @JvmStatic
    fun getAppVersion(): String? = packageInfo?.versionName
    @JvmStatic
    val appVersionCode: Int get() = packageInfo?.versionCode ?: 0
    @JvmStatic
    fun getBoolean(id: Int) = getResources().getBoolean(id)
    @JvmStatic
    fun getColor(id: Int) = ContextCompat.getColor(context, id)
    @JvmStatic
    fun getColorStateList(id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
    @JvmStatic
    val contentResolver: ContentResolver get() = context.contentResolver

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Activity> getCurrentActivity(): T? = app.currentContext as T?
    @JvmStatic
    fun getDimension(id: Int) = getResources().getDimension(id)
    @JvmStatic
    fun getDimensionPixelSize(id: Int) = getResources().getDimensionPixelSize(id)
    @JvmStatic
    val displayMetrics: DisplayMetrics get() = getResources().displayMetrics
    /**
     * The !! throws a NullPointerException if the id cannot be resolved to a drawable.
     */
    @JvmStatic
    fun getDrawable(id: Int): Drawable = AppCompatResources.getDrawable(context, id)!!
    @JvmStatic
    fun getInteger(id: Int) = getResources().getInteger(id)
    // Falls back to English for unsupported languages
    @JvmStatic
    fun getLanguage(): String {
        val language = Locale.getDefault().language
        // For example, a default locale of "es" yields "en", while "fr" is returned unchanged.
        return when(language) {
            "en", "fr", "it", "de" -> language
            else -> "en"
        }
    }
    @JvmStatic
    val layoutInflater: LayoutInflater? get() = getCurrentActivity<Activity>()?.layoutInflater
    @JvmStatic
    val packageInfo: PackageInfo? get() = try {
        app.packageManager.getPackageInfo(app.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        Log.w(TAG, e)
        null
    }
    @JvmStatic
    fun getResources(): Resources = context.resources
    @JvmStatic
    fun getString(id: Int) = getResources().getString(id)
    @JvmStatic
    fun getStringArray(id: Int) = getResources().getStringArray(id)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getSystemService(service: String) = (if (service == Context.LAYOUT_INFLATER_SERVICE) getCurrentActivity<Activity>()!!.getSystemService(service)
    else context.getSystemService(service)) as T
    @JvmStatic
    fun isCurrentActivityActive(): Boolean {
        val activity = getCurrentActivity<Activity>()
        // An activity counts as active only when one is set and it is not finishing.
        return activity != null && !activity.isFinishing
    }
    @JvmStatic
    fun isCurrentActivityClassEquals(cls: Class<*>): Boolean {
        val activity = getCurrentActivity<Activity>()
        // Compares exact runtime classes, so a subclass of cls does not match.
        return activity != null && activity::class.java == cls
    }
    @JvmStatic
    fun observeCurrentActivity(): Observable<Activity> = app.currentActivityObservable
    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        handler.post(runnable)
    }
    fun init(application: BaseApplication) {
        app = application
        context = application.applicationContext
        // Handler() binds to the calling thread's looper, so init must run on the main thread for
        // runOnUiThread to reach the UI thread.
        handler = Handler()
    }
    @JvmStatic
    fun runOnUiThread(runnable: Runnable, delayMillis: Long) {
        // A pending delayed runnable can be cancelled with removeCallbacks before it runs.
        handler.postDelayed(runnable, delayMillis)
    }
}
