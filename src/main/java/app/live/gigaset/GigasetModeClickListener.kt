/*
 * Turns a tap on one of four mode icons into an intrusion mode and records a matching analytics
 * action. It then updates the item's displayed mode and applies that mode through
 * LiveItemGigaset's static helpers.
 */
package app.live.gigaset

import android.view.View
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.liveview.gigaset.LiveItemGigaset
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset

class GigasetModeClickListener(private val liveItem: LiveItemGigaset) : View.OnClickListener {

    override fun onClick(view: View?) {
        // HOME is the default, so a null view or any other id still refreshes and applies HOME,
        // but records no analytics action.
        var mode: DeviceGigaset.IntrusionMode = DeviceGigaset.IntrusionMode.HOME
        when (view?.id) {
            R.id.iv_home_mode -> { mode = DeviceGigaset.IntrusionMode.HOME
                TrackingHelper.trackAction(R.string.analytics_GigasetBaseStationRule_HomeMode) }
            R.id.iv_away_mode ->{ mode = DeviceGigaset.IntrusionMode.AWAY
                TrackingHelper.trackAction(R.string.analytics_GigasetBaseStationRule_AwayMode) }
            R.id.iv_night_mode ->{ mode = DeviceGigaset.IntrusionMode.NIGHT
                TrackingHelper.trackAction(R.string.analytics_GigasetBaseStationRule_NightMode) }
            R.id.iv_custom_mode ->{ mode = DeviceGigaset.IntrusionMode.CUSTOM
                TrackingHelper.trackAction(R.string.analytics_GigasetBaseStationRule_CustomMode) }
            else -> {}
        }
        // The displayed mode is refreshed before the mode is applied.
        LiveItemGigaset.refreshIntrusionMode(liveItem, mode)
        LiveItemGigaset.applyIntrusionMode(liveItem, mode)
    }
}
