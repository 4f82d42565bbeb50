/*
 * Sets each observed string as the max-height image URL of the ADOBE_TARGET card; if that card's
 * view is missing or is not an AdobeTargetImageHolder, nothing happens.
 */
package app.home.cards

import androidx.lifecycle.Observer
import app.home.cards.target.AdobeTargetImageHolder
import com.dorvovex.internetbox.activities.MainNavigationActivity

class AdobeTargetObserver(
		private val fragment: HomeController,
		@Suppress("unused") private val activity: MainNavigationActivity
) : Observer<String> {
	
	override fun onChanged(value: String) {
		(fragment.findItemViewByItemId(ListItemType.ADOBE_TARGET) as? AdobeTargetImageHolder)
				?.imageUrlWithMaxHeight = value
	}
}
