package com.weldenor.homeapi.providers

import android.os.Build

/**
 * Singleton which provides the User Agent header containing the application and OS versions
 */
class HomeUserAgentProvider private constructor() {
    //region Public methods
    fun initUserAgent(appName: String, versionName: String) {
        this.appName = appName
        this.versionName = versionName
        // The numeric SDK level is used when RELEASE is empty, giving "appName/versionName
        // Android/" followed by either value.
        userAgentHeader = "$appName/$versionName Android/" + if (Build.VERSION.RELEASE.isEmpty()) Build.VERSION.SDK_INT else Build.VERSION.RELEASE
    }
    //endregion


    //region Properties
    /**
     * Returns pregenerated user agent string containing version of application and OS
     */
    lateinit var userAgentHeader: String
        /**
         * Reading this before initUserAgent throws UninitializedPropertyAccessException. A later
         * initUserAgent call overwrites it.
         */
        private set
    //endregion


    //region Private fields
    private var appName: String? = null
    private var versionName: String? = null
    //endregion


    //region Singleton
    private object Holder {
        val INSTANCE = HomeUserAgentProvider()
    }

    companion object {
        @JvmStatic
        val instance by lazy {
            Holder.INSTANCE
        }
    }
    //endregion
}
