/*
 * Sets level 1 of the tracking path for the calling automation. Showing the screen sets a joined
 * automations/calling path, and changing the screen switches to the not-calling title.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class GigasetRuleCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) : BaseCoordinatorAnalytics(coordinator) {

    override fun trackScreenShown() {
        // Unlike trackScreenChanged, this sets the level but does not call trackNavigation.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.tracking_screen_automations) + "/" + AppHolder.getString(R.string.tracking_screen_gigaset_calling))
    }

    override fun trackScreenChanged() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.tracking_screen_gigaset_not_calling)
        TrackingHelper.trackNavigation()
    }

}
