package app.home.cards

import com.weldenor.redisconnectionlibrary.models.devices.Device

/**
 * Lets the controller's Dordatix update be passed as a (List<Device>) -> Unit callback.
 */
class DordatixDevicesReference(private val controller: HomeController) : (List<Device>) -> Unit {

    fun onDordatixDevicesChanged(list: List<Device>) {
        controller.updateDordatix(list)
    }

    override fun invoke(list: List<Device>) {
        onDordatixDevicesChanged(list)
    }
}
