/*
 * Shows or hides the Gigaset item on the live view based on the first device of that type found by
 * the network service, and keeps that device so its control screen can be opened and intrusion
 * modes sent to it. loadGigaset has to find a DeviceGigaset first; until it does, persistDevice
 * and applyIntrusionMode do nothing.
 */
package app.live.gigaset

import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import app.home.cards.ListItemType
import app.home.cards.LiveViewPresenter
import app.navigation.NavigationManager
import app.ui.AppAccessor

class GigasetController(private val liveTabController: LiveViewPresenter) {
    private var gigasetDevice: DeviceGigaset? = null

    fun loadGigaset() {
        var isOnline = false

        val devices = AppAccessor.getNetworkService().getDevicesByType(DeviceType.GIGASET)

        if (devices.isNotEmpty()) {
            // Only the first device is looked at, and its online state is logged even when it is
            // not a DeviceGigaset.
            isOnline = devices[0].isOnline
            val dev = devices[0]
            gigasetDevice = if (dev is DeviceGigaset) {
                dev
            } else {
                null
            }
            // If the first device is not a DeviceGigaset, gigasetDevice becomes null and the
            // item's visibility is left as it was.
            gigasetDevice?.let { device ->
                if (device.isOnline) {
                    liveTabController.showItem(ListItemType.GIGASET)
                    // Publishes (intrusion mode, device name) so the item can show the device's
                    // current mode.
                    liveTabController.liveView.viewModel?.intrusionModeDetail?.setValue(Pair(device.intrusionMode, device.name))
                } else {
                    liveTabController.hideItem(ListItemType.GIGASET)
                }
            }
        } else {
            // The item is hidden when no Gigaset device exists.
            liveTabController.hideItem(ListItemType.GIGASET)
        }

        Log.d(this, "<ENCODED>MuLmYKJIlSRcHDSbtKTzPyiHl94r68eKz8JHJYGng4VXEtegMFbc+23qZG0gFf+U</ENCODED>", isOnline)
    }

    fun persistDevice() {
        gigasetDevice?.let {
            NavigationManager.getInstance().openDeviceControl(it)
        }
    }

    fun applyIntrusionMode(intrusionMode: DeviceGigaset.IntrusionMode?) {
        gigasetDevice?.let {
            it.sendCurrentIntrusionMode(intrusionMode)
        }
    }
}
