package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device

/**
 * Analytics tracking for the rule coordinators.
 */
interface RulesCoordinatorAnalytics {
    // Screen views

    /**
     * Reports that the coordinator was created.
     */
    fun trackCoordinatorCreated() {
        // This screen name is a literal. The other screens take theirs from a string resource set
        // as the immersion level.
        TrackingHelper.trackNavigation("CoordinatorCreated")
    }

    /**
     * Reports the main rule screen.
     */
    fun trackMainRuleScreen() {
        TrackingHelper.trackNavigation("MainRuleScreen")
    }

    /**
     * Reports the rules overview screen at level 2.
     */
    fun trackRulesOverview() {
        // Set the level first. The no-argument trackNavigation() call that follows carries no
        // screen name of its own.
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_choose_rule_overview)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule editor screen at level 2.
     */
    fun trackRuleEditor() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rules_main_rule_editor)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule schedule screen at level 2.
     */
    fun trackRuleSchedule() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rules_schedule)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule conditions screen at level 2.
     */
    fun trackRuleConditions() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rules_conditions)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule actions screen at level 2.
     */
    fun trackRuleActions() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rules_actions)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule summary screen at level 2.
     */
    fun trackRuleSummary() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rules_summary)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule name editing screen at level 2.
     */
    fun trackRuleNameEdit() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rules_rule_name_edition_rule_name)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule details screen at level 2.
     */
    fun trackRuleDetails() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rules_rule_details)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule removal screen at level 2.
     */
    fun trackRuleEnableScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rule_remove_screen)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the rule disabling screen at level 2.
     */
    fun trackRuleDisableScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.trk_rules_disable_screen)
        TrackingHelper.trackNavigation()
    }

    /**
     * Reports the screen of the given device at level 3.
     */
    fun trackDeviceDetails(device: Device) {
        // The level-3 value is the device type label, so two devices of the same type report the
        // same screen.
        AppImmersionTrackingHelper.setAtLevel(3, DeviceUtils.getDeviceTypeLabel(device))
        TrackingHelper.trackNavigation()
    }

    // Click events

    /**
     * Reports a click event on the save button in the rules section.
     */
    fun trackSaveAction() {
        // Actions take an already resolved string, while setAtLevel here is given either a
        // resource id or a string.
        TrackingHelper.trackAction(AppHolder.getString(R.string.trk_action_rule_editor_save))
    }

    /**
     * Reports a click event leading to the rules overview.
     */
    fun trackOverviewAction() {
        // Uses the same string as the level-2 screen in trackRulesOverview, so the action and the
        // screen report the same name.
        TrackingHelper.trackAction(AppHolder.getString(R.string.trk_choose_rule_overview))
    }

    /**
     * Reports a switch event on the rule enabled switch.
     */
    fun trackEnabledToggle(enabled: Boolean) {
        sendEnabledStateEvent(enabled)
    }

    /**
     * Reports a click event on a rule deletion.
     */
    fun trackDeleteAction() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.trk_actions_dialog_delete))
    }

    /**
     * Reports a click event on the rule renaming action.
     */
    fun trackRenameAction() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.trk_actions_dialog_rename))
    }

    /**
     * Reports a click event on the rule sharing action.
     */
    fun trackShareAction() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.trk_actions_dialog_share))
    }

    /**
     * Reports a click event on the cancel action.
     */
    fun trackCancelAction() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.trk_actions_dialog_cancel))
    }

    /**
     * Reports a click event on the confirm action.
     */
    fun trackConfirmAction() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.trk_actions_dialog_confirm))
    }

    // No-op hooks

    /**
     * Does nothing by default.
     */
    fun onHiddenNoOp() {}

    /**
     * Does nothing by default.
     */
    fun onDestroyNoOp() {}

    // Events

    /**
     * Track a rule has been created by the user.
     */
    fun sendRuleCreatedEvent() {
        // These events are built from a category alone, with no label. Only sendEnabledStateEvent
        // adds one.
        AnalyticsAction.build(R.string.trk_rule_creation_event_category).send()
    }

    /**
     * Track a rule has been edited by the user.
     */
    fun sendRuleSavedEvent() {
        AnalyticsAction.build(R.string.trk_rule_save_event_category).send()
    }

    /**
     * Track a rule has been deleted by the user.
     */
    fun sendRuleDeletedEvent() {
        AnalyticsAction.build(R.string.trk_rule_delete_event_category).send()
    }

    /**
     * Track a rule has been enabled by the user.
     */
    fun sendRuleEnabledEvent() {
        AnalyticsAction.build(R.string.trk_rule_enable_event_category).send()
    }

    /**
     * Track the enabled state of a rule switch.
     */
    private fun sendEnabledStateEvent(enabled: Boolean) {
        // Both switch directions share one category. The label is the only thing that tells
        // enabled from disabled.
        AnalyticsAction.build(R.string.trk_switch_event_category, if (enabled) R.string.trk_switch_enabled_label else R.string.trk_switch_disabled_label).send()
    }
}
