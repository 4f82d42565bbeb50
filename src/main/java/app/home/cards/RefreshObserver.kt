/*
 * Each emission carries no data in its Unit value and makes the controller refresh its
 * recommendations.
 */
package app.home.cards

import androidx.lifecycle.Observer
import com.dorvovex.internetbox.activities.MainNavigationActivity

class RefreshObserver(
		private val fragment: HomeController,
		@Suppress("unused") private val activity: MainNavigationActivity
) : Observer<Unit> {
	
	override fun onChanged(value: Unit) {
		fragment.refreshRecommendations()
	}
	
}
