package app.home.cards

import app.util.DeviceUtils
import com.weldenor.redisconnectionlibrary.models.devices.Device
import java.util.Comparator

object DeviceComparator : Comparator<Device> {

	// Indoor station first, outdoor station before additional modules
	override fun compare(a: Device, b: Device): Int {
		// Returns -1 only in the two cases named; every other pair counts as equal, so the sort
		// decides their order.
		when {
			DeviceUtils.isIndoorStation(a)  -> return -1
			DeviceUtils.isOutdoorStation(a) && DeviceUtils.isAdditionalStation(b) -> return -1
			else -> return 0
		}
	}
}
