/*
 * Wraps the application object so callers can read its initialization state, connection state and
 * live device info. The stored device info comes from the app data manager instead, whatever the
 * connection state.
 */
package com.dorvovex.internetbox.injection.singleton

import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.model.DeviceInfo

/**
 * Helper class for holding Application object.
 */
class ApplicationHolder(
    private val application: InternetBoxApplication
) {
    val isInitialized: Boolean get() = application.isInitialized()

    val isConnected: Boolean get() = application.isConnectedToInternetBox()

    /**
     * Checks the connection first and yields null while disconnected.
     */
    val deviceInfo: DeviceInfo? get() = if (application.isConnectedToInternetBox()) application.getDeviceInfo() else null

    val storedDeviceInfo: DeviceInfo? get() = AppDataManager.getAppDataManager().deviceInfo

    val logLevel: String? = "INFO"
    private var ready : Boolean = false
    val isReady: Boolean
        get() = ready;
}
