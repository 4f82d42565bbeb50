/*
 * Overrides coordinator analytics hooks for time-based rules. trackScreenShown and
 * trackScreenChanged set level 1 whatever the mode. trackHelp, trackCancel and trackButtonPressed
 * branch on isEditMode: in edit mode they call the inherited hook, otherwise they put a
 * schedule-related screen at level 3 and then send a navigation hit.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class TimeBasedRuleCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) : BaseCoordinatorAnalytics(coordinator) {
    override fun trackScreenShown() {
        // Only records the level-1 path, joined with '/'. No navigation hit is sent from this
        // method.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.trk_automations) + '/' + AppHolder.getString(R.string.trk_screen_schedule_time_automation))
    }

    override fun trackScreenChanged() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.trk_screen_schedule_time)
        TrackingHelper.trackNavigation()
    }

    override fun trackHelp() {
        if (coordinator.isEditMode) {
            super.trackHelp()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.trk_rules_conditions)
            TrackingHelper.trackNavigation()
        }
    }

    /**
     * Outside edit mode, cancel is reported as the time selection screen rather than through the
     * inherited hook.
     */
    override fun trackCancel() {
        if (coordinator.isEditMode) {
            super.trackCancel()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.trk_rules_time_selection)
            TrackingHelper.trackNavigation()
        }
    }

    override fun trackButtonPressed() {
        if (coordinator.isEditMode) {
            super.trackButtonPressed()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.trk_rules_schedule)
            TrackingHelper.trackNavigation()
        }
    }
}
