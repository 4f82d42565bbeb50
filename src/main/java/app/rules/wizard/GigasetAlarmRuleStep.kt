package app.rules.wizard

import app.rules.editor.AutomationNavigator
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Gigaset-alarm-receiver variant. Tracks the GigasetAlarmRule wizard
 * under the NewRuleWizard parent, and emits a distinct
 * ExistingGigasetAlarmRule label when the user edits an existing rule.
 */
class GigasetAlarmRuleStep(coordinator: AutomationNavigator) : RuleStepBase(coordinator) {

    /**
     * Called only from the base constructor for a new rule. Sets level 1 to the NewRuleWizard
     * label, a slash, then this mode's label, and records no navigation.
     */
    override fun trackWizardStart() {
        AppImmersionTrackingHelper.setAtLevel(
            1,
            AppHolder.getString(R.string.analytics_NewRuleWizard) + "/" + AppHolder.getString(R.string.analytics_GigasetAlarmRule)
        )
    }

    /**
     * An existing rule gets a single level-1 label instead of the combined one, and a navigation
     * is recorded right away.
     */
    override fun trackExistingRule() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_ExistingGigasetAlarmRule)
        TrackingHelper.trackNavigation()
    }
}
