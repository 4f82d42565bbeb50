/*
 * Splits each observed pair and hands the intrusion mode and the string to the controller's
 * updateGigasetIntrusion, in that order. Unlike the mode-only observer, this calls the controller
 * directly.
 */
package app.home.cards

import androidx.lifecycle.Observer
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset

class IntrusionPairObserver(
	private val fragment: HomeController,
	@Suppress("unused") private val activity: MainNavigationActivity
) : Observer<Pair<DeviceGigaset.IntrusionMode, String>> {
	
	override fun onChanged(value: Pair<DeviceGigaset.IntrusionMode, String>) {
		handleIntrusionPair(value)
	}
	
	private fun handleIntrusionPair(value: Pair<DeviceGigaset.IntrusionMode, String>) {
		fragment.updateGigasetIntrusion(value.first, value.second)
	}
}
