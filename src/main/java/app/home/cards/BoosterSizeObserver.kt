/*
 * Forwards each observed pair of integers to the controller's setCameraFeedPosition, first then
 * second; handleIntPair only unpacks the pair.
 */
package app.home.cards

import androidx.lifecycle.Observer
import com.dorvovex.internetbox.activities.MainNavigationActivity

class BoosterSizeObserver(
	private val fragment: HomeController,
	@Suppress("unused") private val activity: MainNavigationActivity
) : Observer<Pair<Int, Int>> {
	
	override fun onChanged(value: Pair<Int, Int>) {
		handleIntPair(value)
	}
	
	private fun handleIntPair(value: Pair<Int, Int>) {
		fragment.setCameraFeedPosition(value.first, value.second)
	}
}
