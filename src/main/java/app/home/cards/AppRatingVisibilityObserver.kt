/*
 * Shows or hides the APP_RATING card from each observed boolean, and does nothing while the
 * controller has no presenter.
 */
package app.home.cards

import androidx.lifecycle.Observer
import com.dorvovex.internetbox.activities.MainNavigationActivity

class AppRatingVisibilityObserver(
	private val fragment: HomeController,
	@Suppress("unused") private val activity: MainNavigationActivity
) : Observer<Boolean> {
	
	override fun onChanged(value: Boolean) {
		fragment.presenter?.setItemVisible(ListItemType.APP_RATING, value)
	}
}
