package app.rules.wizard

import app.core.DeviceNames
import app.rules.editor.AutomationNavigator
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.Rule

/**
 * Button-trigger variant. The level-2 label combines the button event
 * with ExistingButtonRule or NewButtonRule. For a new rule, or once the
 * summary has been shown (summaryShown), a selected device is tracked
 * at level 4 instead of level 3.
 */
class ButtonRuleStep(coordinator: AutomationNavigator) : RuleStepBase(coordinator) {

    /**
     * Cleared in onStart and set by trackRuleDevicesSummary. Once true, device selection moves to
     * level 4 even for an existing rule.
     */
    private var summaryShown: Boolean = false

    override fun onStart() {
        summaryShown = false
    }

    override fun trackWizardStart() {
        // No wizard-level start event in the button mode; the level-2 label
        // (Existing/NewButtonRule) is set in trackExistingRule / trackSelectDevices
        // because it depends on isNewRule.
    }

    /**
     * Level 2 becomes the event label, a slash, then the existing-rule label. An unknown event
     * gives the undefined label followed by that same suffix.
     */
    override fun trackExistingRule() {
        AppImmersionTrackingHelper.setAtLevel(
            2,
            AppHolder.getString(getEventLabelRes()) + "/" + AppHolder.getString(R.string.analytics_ExistingButtonRule)
        )
        TrackingHelper.trackNavigation()
    }

    override fun trackSelectDevices() {
        // Only a new rule rewrites level 2. An existing rule keeps the label set by
        // trackExistingRule, and both cases put SelectDevices at level 3.
        if (coordinator.isNewRule) {
            AppImmersionTrackingHelper.setAtLevel(
                2,
                AppHolder.getString(getEventLabelRes()) + "/" + AppHolder.getString(R.string.analytics_NewButtonRule)
            )
        }
        AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_SelectDevices)
        TrackingHelper.trackNavigation()
    }

    override fun trackDeviceSelected(device: Device) {
        // An existing rule before its summary falls back to the level-3 default.
        if (coordinator.isNewRule || summaryShown) {
            AppImmersionTrackingHelper.setAtLevel(4, DeviceNames.getNameResId(device))
            TrackingHelper.trackNavigation()
        } else {
            super.trackDeviceSelected(device)
        }
    }

    override fun trackRuleDevicesSummary() {
        AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_RuleSummary)
        TrackingHelper.trackNavigation()
        // Set after this navigation is recorded, so it only affects later device selections.
        summaryShown = true
    }

    private fun getEventLabelRes(): Int {
        // Requires automationInterface to be a Rule, otherwise the cast throws ClassCastException.
        // Unrecognized event names map to analytics_undefined.
        return when ((coordinator.config.automationInterface as Rule).condition.eventName) {
            "action_single" -> R.string.analytics_ButtonActionTap
            "action_double" -> R.string.analytics_ButtonActionDoubleTap
            "action_long" -> R.string.analytics_ButtonActionHold
            "action_touch" -> R.string.analytics_ButtonActionTouch
            else -> R.string.analytics_undefined
        }
    }
}
