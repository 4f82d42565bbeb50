/*
 * Overrides the coordinator analytics hooks for sensor rules, branching on the coordinator's
 * isEditMode flag. In edit mode the page, settings, option and help hooks defer to the inherited
 * behaviour. Otherwise they place a rule-editor screen at level 3 and send a navigation hit. Test
 * actions are reported as an AnalyticsAction event in both modes.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class SensorRulesCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) : BaseCoordinatorAnalytics(coordinator) {
    override fun trackScreenShown() {
        // Outside edit mode no level-1 path is set here, so whatever level 1 already holds stays
        // in place.
        if (coordinator.isEditMode) {
            AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.trk_automations) + '/' + AppHolder.getString(R.string.trk_screen_device_automation))
        }
    }

    override fun trackScreenChanged() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.trk_screen_rule_type)
        TrackingHelper.trackNavigation()
    }

    /**
     * The four overrides below share one pattern. In edit mode the inherited call runs; otherwise
     * a fixed string resource becomes level 3. For example, trackPageShown with isEditMode false
     * records the main rule editor screen.
     */
    override fun trackPageShown() {
        if (coordinator.isEditMode) {
            super.trackPageShown()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.trk_rules_main_rule_editor)
            TrackingHelper.trackNavigation()
        }
    }

    override fun trackSettingsChanged() {
        if (coordinator.isEditMode) {
            super.trackSettingsChanged()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.trk_rules_rule_name_edition_rule_name)
            TrackingHelper.trackNavigation()
        }
    }

    override fun trackOptionSelected() {
        if (coordinator.isEditMode) {
            super.trackOptionSelected()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.trk_rules_rule_details)
            TrackingHelper.trackNavigation()
        }
    }

    override fun trackHelp() {
        if (coordinator.isEditMode) {
            super.trackHelp()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.trk_rules_conditions)
            TrackingHelper.trackNavigation()
        }
    }

    override fun trackTestActions() {
        AnalyticsAction.build(R.string.trk_rule_test_actions).send()
    }
}
