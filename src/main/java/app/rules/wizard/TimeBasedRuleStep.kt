/*
 * Supplies the time-based rule mode's labels. Level 1 becomes NewRuleWizard/TimeBasedRule when the
 * wizard starts, or ExistingTimeBasedRule when an existing rule is edited. Three step screens
 * branch on coordinator.isNewRule, and every other event keeps its RuleStepTracker default.
 */
package app.rules.wizard

import app.rules.editor.AutomationNavigator
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Time-based variant. For an existing rule the Duration / ActiveDays /
 * ChangeFireTime steps are tracked at level 3 instead of the generic
 * level 2, and an ExistingTimeBasedRule label is used when the user
 * edits an existing rule.
 */
class TimeBasedRuleStep(coordinator: AutomationNavigator) : RuleStepBase(coordinator) {

    /**
     * This does not check isNewRule itself; RuleStepBase's init block calls it only for new rules.
     * It sets level 1 without calling trackNavigation.
     */
    override fun trackWizardStart() {
        AppImmersionTrackingHelper.setAtLevel(
            1,
            AppHolder.getString(R.string.analytics_NewRuleWizard) + "/" + AppHolder.getString(R.string.analytics_TimeBasedRule)
        )
    }

    override fun trackExistingRule() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_ExistingTimeBasedRule)
        TrackingHelper.trackNavigation()
    }

    override fun trackRuleDuration() {
        if (coordinator.isNewRule) {
            super.trackRuleDuration()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_Rule_Duration)
            TrackingHelper.trackNavigation()
        }
    }

    /**
     * Uses the SensorRule_ChangeActiveDays resource, the same one SensorRuleStep uses, so both
     * modes report their active-day screens under one label.
     */
    override fun trackSensorActiveDays() {
        if (coordinator.isNewRule) {
            super.trackSensorActiveDays()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_SensorRule_ChangeActiveDays)
            TrackingHelper.trackNavigation()
        }
    }

    /**
     * Choosing this screen is a navigation event. Editing the fire time inside it is the separate
     * trackEditFireTime action, which this class leaves at its default.
     */
    override fun trackChangeFireTime() {
        if (coordinator.isNewRule) {
            super.trackChangeFireTime()
        } else {
            AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_Rule_ChangeFireTime)
            TrackingHelper.trackNavigation()
        }
    }
}
