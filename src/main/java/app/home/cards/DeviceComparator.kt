package app.home.cards

import app.util.DeviceUtils
import com.weldenor.redisconnectionlibrary.models.devices.Device
import java.util.Comparator

object DeviceComparator : Comparator<Device> {

	// Indoor station first, outdoor station before additional modules
	override fun compare(a: Device, b: Device): Int {
		// Orders by rank: indoor station, then outdoor station, then every other device; devices
		// of the same rank count as equal, so the sort keeps their order.
		when {
			rank(a) < rank(b) -> return -1
			rank(a) > rank(b) -> return 1
			else -> return 0
		}
	}

	private fun rank(d: Device): Int = when {
		DeviceUtils.isIndoorStation(d) -> 0
		DeviceUtils.isOutdoorStation(d) -> 1
		else -> 2
	}
}
