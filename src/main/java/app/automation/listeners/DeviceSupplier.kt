/*
 * Function object that looks up the device whose id comes from the given activity each time it is
 * invoked. It may return null.
 */
package app.automation.listeners

import app.ui.AppAccessor
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity
import com.weldenor.redisconnectionlibrary.models.devices.Device

class DeviceSupplier(private val activity: SelectedDeviceActionsActivity) : () -> Device? {
  override fun invoke() = AppAccessor.getNetworkService().findDevice(SelectedDeviceActionsActivity.getDeviceIdOf(activity))
}
