package app.rules.wizard

import app.rules.editor.AutomationNavigator
import app.rules.editor.EditorScreen
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Common base for the rule wizard's per-mode trackers. Runs the
 * new-rule start-tracking hook on construction (firing only when the
 * coordinator was instantiated for a create flow) and dispatches
 * [onPrimaryAction] based on the coordinator's current screen + button label.
 */
abstract class RuleStepBase(val coordinator: AutomationNavigator) : RuleStepTracker {

    /**
     * Runs inside the base constructor, before subclass properties are initialized, so a
     * trackWizardStart override must not read subclass state. Fires only for a new rule.
     */
    init {
        if (coordinator.isNewRule) {
            trackWizardStart()
        }
    }

    abstract override fun trackWizardStart()

    override fun onStart() {
        // Subclasses override to reset per-instance state.
    }

    /**
     * Dispatch the next-button press to the right tracking event based on
     * the current screen and the button's label resource.
     */
    open fun onPrimaryAction() {
        // SETTINGS and SELECT_ACTIONS win regardless of the button label.
        when (coordinator.currentScreen) {
            EditorScreen.SETTINGS -> trackSave()
            EditorScreen.SELECT_ACTIONS -> trackApply()
            else -> {
                // Compared as resolved text against Next and Done; any other label tracks nothing.
                val label = AppHolder.getString(coordinator.getNextButtonLabel())
                when (label) {
                    AppHolder.getString(R.string.Next) -> trackNext()
                    AppHolder.getString(R.string.Done) -> trackDone()
                }
            }
        }
    }
}
