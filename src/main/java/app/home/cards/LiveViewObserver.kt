/*
 * Routes each java.util.Observable notification to the presenter by the sender's type: sync events
 * go to handleEvent, connection-manager events to handleProviderEventObject, and WLAN and camera
 * senders to their refresh methods.
 */
package app.home.cards

import app.camera.control.LogitechAuth
import app.camera.control.QBeeCameraController
import app.sync.redis.RedisDeviceSync
import app.wlan.control.InternetBoxConnectionManager
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.model.events.GuestWLANStateChange
import com.dorvovex.internetbox.model.events.WLANStateChange
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix
import java.util.Observable
import java.util.Observer

class LiveViewObserver(	private val presenter: LiveViewPresenter) : Observer {

	override fun update(observable: Observable, data: Any?) {

		// A sender of none of the listed types is ignored, and only the first matching branch
		// runs.
		when (observable) {
            is RedisDeviceSync -> presenter.handleEvent(data)
            is Device -> {
                // A device sender rebuilds the list only when the data marks a connection update;
                // other device changes are dropped.
                if (Device.isDeviceConnectionUpdated(data)) {
                    presenter.refreshDevicesList()
                }
            }
            is WLANStateChange -> presenter.refreshWlanStatus()
            is GuestWLANStateChange -> presenter.refreshGuestWlanStatus()
            is InternetBoxConnectionManager -> presenter.handleProviderEventObject(data)
            is QBeeCameraController -> presenter.refreshCamera()
            is LogitechAuth -> presenter.refreshCamera()
            is DeviceDordatix -> if (data is DeviceUpdateEvent && data.eventType == RedisDeviceSync.EventType.DEVICE_DELETED) {
                // Dordatix and Gigaset senders react only to deletion events; other updates are
                // dropped.
                presenter.refreshDordatix()
            }
            is DeviceGigaset -> if (data is DeviceUpdateEvent && data.eventType == RedisDeviceSync.EventType.DEVICE_DELETED) {
                presenter.intrusionModule.loadGigaset()
            }
        }
	}
}
