/*
 * Handles a page selection by storing the new index on the item, then refreshing its page
 * indicator.
 */
package app.home.cards

import com.dorvovex.internetbox.views.liveview.LiveItemDordatix

class DordatixPagerListener(
	private val dordatix: LiveItemDordatix
) : LiveItemDordatix.PagerSelectionListener {
	
	override fun selectPage(pageId: Int) {
		dordatix.setPagerIndex(pageId)
		LiveItemDordatix.refreshIndicator(dordatix)
	}
}
