package app.rules.wizard

import app.rules.editor.AutomationNavigator
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper

/**
 * Scene-mode variant. A new scene is tracked under NewSceneWizard when
 * its devices are selected, an existing one under ExistingScene, and the
 * summary uses the SceneDevicesSummary label.
 */
class SceneStep(coordinator: AutomationNavigator) : RuleStepBase(coordinator) {

    override fun trackWizardStart() {
        // No wizard-level start event in the scene mode; the existing-scene label
        // lives in trackExistingRule, and the new-scene label is set inside
        // trackSelectDevices because it depends on isNewRule.
    }

    override fun trackExistingRule() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_ExistingScene)
        TrackingHelper.trackNavigation()
    }

    /**
     * A new scene sets level 1 here rather than at wizard start, then level 2, with one navigation
     * covering both. An existing scene uses the generic level-2 default.
     */
    override fun trackSelectDevices() {
        if (coordinator.isNewRule) {
            AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_NewSceneWizard)
            AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SelectDevices)
            TrackingHelper.trackNavigation()
        } else {
            super.trackSelectDevices()
        }
    }

    /**
     * Replaces the generic RuleDevicesSummary label for every scene, new or existing.
     */
    override fun trackRuleDevicesSummary() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SceneDevicesSummary)
        TrackingHelper.trackNavigation()
    }
}
