/*
 * Reacts to the recommendation pager: a page change selects and tracks the card, a tapped card
 * opens its detail screen, and a dismissed card leaves the model list. Analytics are reported
 * before each state or screen change.
 */
package app.ui.live.recommendations

import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.liveRecommendations.ImprovementSuggestionsActivity
import com.dorvovex.internetbox.views.liveview.recommendations.LiveitemRecommendations
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils
import app.home.listitem.RecommendationCard

class RecommendationCardListener(private val recommendations: LiveitemRecommendations) : RecommendationCardPager.RecommendationCardListener {

    override fun onPageChanged(newTabIndex: Int) {
        recommendations.models?.let {
            // A null model list makes page changes a no-op, and only in-range indices are taken.
            // With three models, index 3 returns without touching currentIndex, tracking or the
            // pager, while index 1 sets currentIndex to 1, tracks card 1 and redraws the pager at
            // position 1.
            if (newTabIndex < it.size) {
                recommendations.currentIndex = newTabIndex
            } else {
                return
            }
            val recommendation = it[recommendations.currentIndex]

            TrackingHelper.trackState(
                    R.string.analytics_Live,
                    R.string.analytics_Recommendation,
                    recommendation.analyticsPathRes
            )

            recommendations.updatePager(
                    LiveitemRecommendations.tabsCountOf(recommendations),
                    recommendations.currentIndex
            )
        }
    }

    override fun onTabAdded(card: RecommendationCard) {
        TrackingHelper.trackAction(
                R.string.analytics_Live,
                R.string.analytics_Recommendation,
                card.analyticsPathRes,
                card.analyticsTitleRes
        )

        BaseNavigationUtils.changeActivity(
                ImprovementSuggestionsActivity::class.java,
                Bundle().apply {
                    // The card itself travels in the extras under this key, so the detail activity
                    // must read it back with the same key.
                    putSerializable("recommendationModel", card)
                }
        )
    }

    override fun onTabRemoved(dismissedCard: RecommendationCard) {
        TrackingHelper.trackAction(
                R.string.analytics_Live,
                R.string.analytics_Recommendation,
                dismissedCard.analyticsPathRes,
                R.string.analytics_Dismiss
        )

        // Tracking still runs when models is null; only the removal is skipped.
        recommendations.models?.remove(dismissedCard)
    }
}
