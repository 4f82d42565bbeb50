package app.rules.wizard

import app.rules.editor.AutomationNavigator
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Holiday-mode variant. Tracks the holiday-mode wizard under the
 * NewRuleWizard parent, and emits a distinct ExistingHolidayMode label
 * when the user edits an existing one.
 */
class HolidayModeStep(coordinator: AutomationNavigator) : RuleStepBase(coordinator) {

    /**
     * Reached only for a new rule. Level 1 becomes the NewRuleWizard label joined by a slash to
     * the holiday-mode label, with no navigation recorded.
     */
    override fun trackWizardStart() {
        AppImmersionTrackingHelper.setAtLevel(
            1,
            AppHolder.getString(R.string.analytics_NewRuleWizard) + "/" + AppHolder.getString(R.string.analytics_HolidayMode)
        )
    }

    /**
     * Replaces the combined label with a single one and records a navigation immediately.
     */
    override fun trackExistingRule() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_ExistingHolidayMode)
        TrackingHelper.trackNavigation()
    }
}
