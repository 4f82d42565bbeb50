/*
 * Shows each observed string as a single-line description on the WLAN_BOX_INTERNET_BOOSTER row; if
 * that row's view is missing or is not a LiveItemRowView, both calls are skipped.
 */
package app.home.cards

import androidx.lifecycle.Observer
import app.ui.switchmap.LiveItemRowView
import com.dorvovex.internetbox.activities.MainNavigationActivity

class WlanBoosterDescriptionObserver(
	private val fragment: HomeController,
	@Suppress("unused") private val activity: MainNavigationActivity
) : Observer<String> {
	
	override fun onChanged(value: String) {
		val rowView = fragment.findItemViewByItemId(ListItemType.WLAN_BOX_INTERNET_BOOSTER) as? LiveItemRowView
		rowView?.setDescriptionAsSingleLine(true)
		rowView?.setDescriptionText(value)
	}
	
}
