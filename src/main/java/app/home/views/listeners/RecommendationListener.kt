/*
 * Handles the tip card on the switch control screen. Dismissing the card logs analytics, stores
 * the dismissal as a millisecond timestamp, and hides both the card pager and the button bar.
 * Opening the card logs a different analytics path and navigates to MainNavigationActivity. The
 * stored timestamp is what SwitchControlView.shouldShowRecommendation compares against its 30-day
 * window.
 */
package app.home.views.listeners

import android.os.Bundle
import android.view.View
import app.actions.ResourceIds
import app.data.AppDataManager
import app.home.listitem.RecommendationCard
import app.navigation.MainTab
import app.ui.NavigationUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction

class RecommendationListener(private val switchView: SwitchControlView) : RecommendationCardPager.RecommendationCardListener {

    override fun onTabRemoved(dismissedCard: RecommendationCard) {
        AnalyticsAction
            .build(R.string.analytics_myStromSwitch)
            .addLevel(R.string.analytics_Tip)
            .addLevel(R.string.analytics_Dismiss)
            .send()

        val dm =
            AppDataManager.getInstance()
        // System.currentTimeMillis matches the clock that shouldShowRecommendation uses, so the
        // two values can be compared directly.
        dm.setMystromSwitchTipDismissedTime(System.currentTimeMillis())

        switchView.hideButtonBar()
        switchView.findViewById<RecommendationCardPager>(ResourceIds.tab_pager).visibility = View.GONE
    }

    override fun onTabAdded(card: RecommendationCard) {
        AnalyticsAction
            .build(R.string.analytics_myStromSwitch)
            .addLevel(R.string.analytics_Tip)
            .addLevel(R.string.analytics_OpenLink)
            .send()
        val bundle = Bundle()
        // The extras carry the HOME_RULES tab name and a fast-navigation flag for
        // MainNavigationActivity to read.
        bundle.putString("NAVIGATION_LEVEL", MainTab.HOME_RULES.name)
        bundle.putBoolean("NAVIGATION_FAST", true)
        NavigationUtils.startActivityClearTop(
            MainNavigationActivity::class.java,
            bundle
        )
    }

    /**
     * Page changes need no handling on this screen.
     */
    override fun onPageChanged(position: Int) {}
}
