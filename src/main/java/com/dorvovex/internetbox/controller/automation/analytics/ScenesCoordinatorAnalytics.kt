/*
 * Supplies scene-specific screen paths for the analytics hooks inherited from
 * BaseCoordinatorAnalytics, placing them at level 1 or 2 of AppImmersionTrackingHelper.
 * trackScreenChanged and trackDeleteRequested follow with a navigation hit.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class ScenesCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) : BaseCoordinatorAnalytics(coordinator) {
    override fun trackScreenShown() {
        // Only records the level-1 path, joined from two strings with '/'. Unlike the two hooks
        // below, it sends no navigation hit.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.trk_scenes) + '/' + AppHolder.getString(R.string.trk_screen_name_outlets))
    }

    override fun trackScreenChanged() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.trk_screen_scene_name_editor)
        TrackingHelper.trackNavigation()
    }

    override fun trackDeleteRequested() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_scene_remove_screen)
        TrackingHelper.trackNavigation()
    }
}
