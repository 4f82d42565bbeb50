/*
 * Handles only ViewPager page selection; scroll callbacks are left empty. When the feed has a page
 * indicator listener, a selection records an analytics action for the camera change and passes the
 * position on to that listener.
 */
package app.live.camera

import androidx.viewpager.widget.ViewPager
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.liveview.camerafeed.LiveItemCameraFeed
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class CameraPagerListener(private val feed: LiveItemCameraFeed) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        val indicatorListener = feed.feedPageIndicatorListener
        // Without a listener, a selection is neither tracked nor forwarded.
        if (indicatorListener != null) {
            // Track the camera change
            val actionStr = AppHolder.getString(R.string.analytics_ChangeCamera)
            TrackingHelper.trackAction(actionStr)

            indicatorListener.onPageChanged(position)
        }
    }
}
