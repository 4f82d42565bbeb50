/*
 * Sends navigation tracking for rules started by a button event. Each method first sets one level
 * of the tracking path and then calls trackNavigation. Level 2 joins the rule's event title with
 * the conditions or actions screen, level 3 records the "when" or "then" screen, and level 4
 * records the selected device's type label.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.Rule

class ButtonRuleCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) : BaseCoordinatorAnalytics(coordinator) {

    override fun trackScreenShown() {
        // The title part comes from eventTitleRes, so it depends on the rule's event name.
        AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(eventTitleRes()) + "/" + AppHolder.getString(R.string.tracking_screen_conditions))

        TrackingHelper.trackNavigation()
    }

    override fun trackScreenChanged() {
        AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(eventTitleRes()) + "/" + AppHolder.getString(R.string.tracking_screen_actions))

        TrackingHelper.trackNavigation()
    }

    override fun trackDialogShown() {
        AppImmersionTrackingHelper.setAtLevel(3, R.string.tracking_screen_when)

        TrackingHelper.trackNavigation()
    }

    override fun trackDeleteRequested() {
        AppImmersionTrackingHelper.setAtLevel(3, R.string.tracking_screen_then)

        TrackingHelper.trackNavigation()
    }

    override fun trackDeviceSelected(device: Device) {
        AppImmersionTrackingHelper.setAtLevel(4, DeviceUtils.getDeviceTypeLabel(device))

        TrackingHelper.trackNavigation()
    }

    /**
     * Casts the automation to Rule, which throws if it is any other type. Known event names map to
     * their own titles, and any other name falls back to the generic rule title; for example
     * "action_long" gives the press-and-hold title.
     */
    private fun eventTitleRes(): Int {
        val rule = coordinator.config.automationInterface as Rule

        val eventName = rule.condition.eventName

        when (eventName) {
            "action_single" -> return R.string.tracking_screen_single_click
            "action_double" -> return R.string.tracking_screen_double_click
            "action_long" -> return R.string.tracking_screen_press_hold
            "action_touch" -> return R.string.tracking_screen_touch
            else -> return R.string.tracking_screen_rule
        }
    }
}
