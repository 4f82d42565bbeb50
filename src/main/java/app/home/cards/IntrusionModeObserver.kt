/*
 * Applies each observed intrusion mode to the presenter's intrusion module; if the controller has
 * no presenter, the value is dropped.
 */
package app.home.cards

import androidx.lifecycle.Observer
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset

class IntrusionModeObserver(
	private val fragment: HomeController,
	@Suppress("unused") private val activity: MainNavigationActivity
) : Observer<DeviceGigaset.IntrusionMode> {
	
	override fun onChanged(value: DeviceGigaset.IntrusionMode) {
		fragment.presenter?.intrusionModule?.applyIntrusionMode(value)
	}
	
}
