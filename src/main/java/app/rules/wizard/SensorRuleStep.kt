/*
 * Adapts the shared tracker to sensor-triggered rules. Level 1 holds either the combined
 * NewRuleWizard/SensorRule path or ExistingSensorRule. Five step methods branch on
 * coordinator.isNewRule and delegate to the RuleStepTracker default when it is true. Every action
 * event keeps its default except trackEditFireTime, which sends the active-hours label.
 */
package app.rules.wizard

import app.rules.editor.AutomationNavigator
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Sensor-trigger variant. For a new rule the step screens are tracked
 * with the generic level-2 labels; for an existing rule they are tracked
 * at level 3 instead.
 */
class SensorRuleStep(coordinator: AutomationNavigator) : RuleStepBase(coordinator) {

    /**
     * RuleStepBase calls this from its init block, which runs during the base class constructor
     * before this class's own initialisation. It only sets level 1 and sends no navigation event
     * of its own.
     */
    override fun trackWizardStart() {
        if (coordinator.isNewRule) {
            AppImmersionTrackingHelper.setAtLevel(
                1,
                AppHolder.getString(R.string.analytics_NewRuleWizard) + "/" + AppHolder.getString(R.string.analytics_SensorRule)
            )
        }
    }

    override fun trackExistingRule() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_ExistingSensorRule)
        TrackingHelper.trackNavigation()
    }

    override fun trackEditFireTime() {
        // Sensor mode uses the Active Hours analytics label instead of
        // the generic EditFireTime.
        AnalyticsAction.build(R.string.analytics_Rule_EditActiveHours).send()
    }

    /**
     * For an existing rule the level-3 label is SelectDevices, not SelectTriggerDevice, so when a
     * rule is edited this screen is reported under the same resource as the default
     * trackSelectDevices.
     */
    override fun trackSelectTriggerDevice() {
        if (coordinator.isNewRule) {
            super.trackSelectTriggerDevice()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_SelectDevices)
            TrackingHelper.trackNavigation()
        }
    }

    /**
     * The remaining overrides share one shape: a new rule goes through super to the level-2
     * default, and an existing rule writes the same resource at level 3. For example, editing a
     * rule's duration sets level 3 to Rule_Duration and then calls trackNavigation.
     */
    override fun trackRuleDuration() {
        if (coordinator.isNewRule) {
            super.trackRuleDuration()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_Rule_Duration)
            TrackingHelper.trackNavigation()
        }
    }

    override fun trackSensorActiveHours() {
        if (coordinator.isNewRule) {
            super.trackSensorActiveHours()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_SensorRule_ChangeActiveHours)
            TrackingHelper.trackNavigation()
        }
    }

    override fun trackSensorActiveDays() {
        if (coordinator.isNewRule) {
            super.trackSensorActiveDays()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_SensorRule_ChangeActiveDays)
            TrackingHelper.trackNavigation()
        }
    }

    override fun trackSensorTriggerSettings() {
        if (coordinator.isNewRule) {
            super.trackSensorTriggerSettings()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_SensorRule_TriggerSettings)
            TrackingHelper.trackNavigation()
        }
    }
}
