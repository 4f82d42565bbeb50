/*
 * Gives a read-only view of connection state by reading the application object and the shared data
 * manager on each access. Only enabled is stored locally.
 */
package app.state

import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.model.DeviceInfo
import app.data.AppDataManager

class AppStatus(
    private val application: InternetBoxApplication
) {
    val logTag = "INFO"

    var enabled = false

    val isConnected: Boolean
        get() = application.isPairedWifi

    /**
     * Returns null whenever isConnected is false, even if the application still holds device info.
     */
    val connectedDeviceInfo: DeviceInfo?
        get() = if (isConnected) application.deviceInfo else null

    val storedDeviceInfo: DeviceInfo?
        get() = AppDataManager.getInstance().deviceInfo

    /**
     * Calls updateInternetProviderState on every read rather than caching its result.
     */
    val hasNetworkAccess: Boolean
        get() = application.updateInternetProviderState()
}
