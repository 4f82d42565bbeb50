/*
 * A tap on a home card row is handled by using the row's item id to pick one branch. Most branches
 * log an analytics action and then switch the main tab; two instead reach through the controller's
 * presenter to a module and call it. A view that is not a RowItem, a null id or an unlisted type
 * does nothing. The only state is the controller passed in.
 */
package app.home.cards

import android.view.View
import app.live.gigaset.GigasetController
import app.ui.live.missedcalls.MissedCallsController
import app.ui.switchmap.RowItem
import app.navigation.MainTab
import app.navigation.TabPageNavigator
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

/** Tracks clicks on home card rows and routes them by their [ListItemType]. */
internal class HomeItemClickListener(private val presenter: HomeController) : View.OnClickListener {
    override fun onClick(view: View) {
        // Stays null unless the clicked view is a RowItem that reports an item id.
        var cardType: ListItemType? = null
        val rowItem: RowItem?
        rowItem = if (view is RowItem) view as RowItem? else null
        if (rowItem != null) {
            cardType = rowItem.getItemId()
        }
        if (cardType != null) {
            when (cardType) {
                // The tracking branches log first, then navigate, and read the analytics string
                // from resources through AppHolder.
                ListItemType.DEVICES_TURNED_ON -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DevicesTurnedOn))
                    TabPageNavigator.navigateToPage(MainTab.HOME_DEVICES)
                }

                // Opens the same HOME_DEVICES tab as turned-on devices; only the tracked label
                // differs.
                ListItemType.DEVICES_OFFLINE -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DevicesNotConnected))
                    TabPageNavigator.navigateToPage(MainTab.HOME_DEVICES)
                }

                ListItemType.INTERNET_STATUS -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Internet))
                    TabPageNavigator.navigateToPage(MainTab.INTERNET_INTERNETBOX)
                }

                ListItemType.WLAN_STATUS -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Wlan))
                    TabPageNavigator.navigateToPage(MainTab.INTERNET_INTERNETBOX)
                }

                // Uses the same analytics_Wlan string and the same tab as WLAN_STATUS, so tracking
                // does not tell the two apart.
                ListItemType.GUEST_WLAN_STATUS -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Wlan))
                    TabPageNavigator.navigateToPage(MainTab.INTERNET_INTERNETBOX)
                }

                // There is no tracking or navigation here: each nullable link from presenter to
                // intrusionModule is checked, and a missing one ends the click silently.
                ListItemType.GIGASET -> {
                    val actions = presenter.presenter
                    if (actions != null) {

                        val gigaset: GigasetController? = actions.intrusionModule
                        if (gigaset != null) {
                            gigaset.persistDevice()
                        }
                    }
                }

                // This uses the same null-guarded chain as GIGASET, but goes through gigasetModule
                // to refreshMissedCalls.
                ListItemType.MISSED_CALLS -> {
                    val actions: LiveViewPresenter? = presenter.presenter
                    if (actions != null) {
                        val missedCalls: MissedCallsController? = actions.gigasetModule
                        if (missedCalls != null) {
                            missedCalls.refreshMissedCalls()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }
}
