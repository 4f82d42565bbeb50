/*
 * Chooses which analytics event fires for a coordinator's current screen. The choice depends on
 * the screen type or on the text of its button label; subclasses supply the events for shown and
 * changed screens.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.app.AppHolder

open class BaseCoordinatorAnalytics(val coordinator: BaseAutomationCoordinator) : RulesCoordinatorAnalytics {

    init {
        // In edit mode the screen-shown event fires during construction.
        if (coordinator.isEditMode) trackScreenShown()
    }

    override fun trackCurrentScreen() {
        val screenType = coordinator.screenType

        when (screenType) {
            AutomationScreenType.SETTINGS -> trackSettings()

            else -> if (AppHolder.getString(coordinator.buttonLabelRes) == AppHolder.getString(R.string.rule_main_screen_rename)) {
                trackRuleReady()
            } else if (AppHolder.getString(coordinator.buttonLabelRes) == AppHolder.getString(R.string.rule_repeat_label)) {
                trackDuration()
            }
        }
    }

}
