/*
 * Function object that maps a Device to its name property.
 */
package app.ui

import com.weldenor.redisconnectionlibrary.models.devices.Device

object DeviceNameFunction : (Device) -> String {
    override fun invoke(it: Device): String = it.name
}
