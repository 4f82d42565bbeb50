/*
 * Feeds page selections of the Dordatix pager back to the item: each selected page is logged as an
 * analytics action and passed to the item's pager listener. Scroll and scroll-state callbacks are
 * ignored.
 */
package app.home.cards

import androidx.viewpager.widget.ViewPager
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.liveview.LiveItemDordatix
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class DordatixPageChangeListener(private val dordatix: LiveItemDordatix) :
	ViewPager.OnPageChangeListener {
	
	@Override
	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		// do nothing
	}
	
	@Override
	override fun onPageSelected(position: Int) {
		// Without a pager listener the selection is neither tracked nor forwarded.
		if (LiveItemDordatix.getPagerListener(dordatix) != null) {
			val title = AppHolder.getString(R.string.analytics_ChangeDordatixModule)
			TrackingHelper.trackAction(title)
			LiveItemDordatix.getPagerListener(dordatix)?.selectPage(position)
		}
	}
	
	@Override
	override fun onPageScrollStateChanged(state: Int) {
		// do nothing
	}
}
