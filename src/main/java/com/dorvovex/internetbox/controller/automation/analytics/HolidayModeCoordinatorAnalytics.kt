/*
 * Sets level 1 of the tracking path for holiday mode. Showing the screen sets a joined
 * automations/enabled path, and changing the screen sets the disabled title.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class HolidayModeCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) : BaseCoordinatorAnalytics(coordinator) {

    override fun trackScreenShown() {
        // Unlike trackScreenChanged, this sets the level but does not call trackNavigation.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.tracking_screen_automations) + "/" + AppHolder.getString(R.string.tracking_screen_holidays_enabled))
    }

    override fun trackScreenChanged() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.tracking_screen_holidays_disabled)
        TrackingHelper.trackNavigation()
    }

}
