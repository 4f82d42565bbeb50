/*
 * Edits the holiday-mode automation app, whose state is a set of selected devices rather than rule
 * commands kept on one device. The network service acts as the store: createFromController loads
 * the default app and its device ids, saveStepState pushes the selection and sends the app, and
 * onStepStart removes the app. A new app goes from device selection to settings, while an existing
 * one saves or exits straight from device selection. Every path through onSelectActionsDone ends
 * with navigator.onPrimaryAction.
 */
package app.rules.editor

import app.ui.AppAccessor
import app.automation.model.AutomationApp
import app.rules.wizard.HolidayModeStep
import app.rules.wizard.RuleStepBase
import app.ui.RulesUtils
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import java.util.HashMap

class HolidayModeRuleEditor(config: RuleEditorConfig) : AutomationNavigator(config) {

    override val navigator: RuleStepBase = HolidayModeStep(this)
    private val emptyScreenInfo: EmptyScreenInfo

    init {
        emptyScreenInfo = EmptyScreenInfo(AppHolder.getString(R.string.NewRuleTitle),
            null, null, R.drawable.zeplin_icon_dorvovex_rules_empty_state,
            AppHolder.getString(R.string.AddDevices))
    }

    /**
     * A non-AutomationApp is not removed, but the editor still exits.
     */
    override fun onStepStart() {
        (config.automationInterface as? AutomationApp)?.let {
            AppAccessor.getNetworkService().removeApp(it)
        }
        resetAndExit()
    }

    override fun saveStepState() {
        (config.automationInterface as? AutomationApp)?.let {
            // The snapshot is taken before sending. The app's device list is updated before the
            // app is sent, and nothing happens for a non-AutomationApp.
            savedCommands = HashMap(commandsByDevice)
            AppAccessor.getNetworkService().updateAppDevices(it, selectedDeviceIds)
            AppAccessor.getNetworkService().sendRedisApp(it)
        }
    }

    override fun onSelectActionsDone() {
        when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> {
                // A new app with no devices selected stays on this screen, and only
                // onPrimaryAction below runs.
                if (config.isNewRule && !commandsByDevice.isEmpty()) {
                    navigateToScreen(EditorScreen.SETTINGS)
                }
                if (!config.isNewRule) {
                    // For an existing app, an empty selection finishes the step and exits.
                    // Otherwise the selection is saved and the editor goes back.
                    if (commandsByDevice.isEmpty()) {
                        finishSelectionStep()
                        resetAndExit()
                    } else {
                        saveCurrentCommands()
                        onBackNavigation()
                    }
                }
            }
            EditorScreen.SETTINGS -> {
                onNameStepDone()
            }
            else -> {
                super.onSelectActionsDone()
            }
        }
        navigator?.onPrimaryAction()
    }

    override val buttonLabelRes: Int
        get() = if (config.isNewRule) R.string.Next else R.string.Done

    override val hintText: String?
        get() = when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> AppHolder.getString(R.string.SelectDevicesForThisHolidayModeRule)
            else -> null
        }

    /**
     * The empty override means selecting a device triggers nothing here.
     */
    override fun onDeviceSelected(deviceId: String) {}

    override fun onSettingsShown() {
        automationScreen?.setDeviceProperty(config.automationInterface.name, AppHolder.getString(R.string.TimeBasedRuleNameTitle))
        automationScreen?.setOptionLabel(RulesUtils.getIconResId(config.automationInterface.icon), AppHolder.getString(R.string.AnyRuleIconTitle))
        if (!config.isNewRule) {
            automationScreen?.setDeviceId(AppHolder.getString(R.string.RuleTypeHolidayMode))
            automationScreen?.setSensorName(AppHolder.getString(R.string.RemoveRule))
        }
    }

    companion object {
        @JvmStatic
        fun createFromController(): HolidayModeRuleEditor {
            val config = RuleEditorConfig(false)
            // The !! throws if the service has no default app, so that app must exist before this
            // is called.
            config.automationInterface = AppAccessor.getNetworkService().getDefaultRedisApp()!!.copy()
            val instance = HolidayModeRuleEditor(config)
            val selectedDevices = AppAccessor.getNetworkService().appDeviceIds
            // The selection comes from the service's stored device ids. savedCommands is taken
            // after it, so the two start out equal.
            instance.applyDeviceSelection(selectedDevices)
            instance.savedCommands = HashMap(instance.commandsByDevice)
            return instance
        }

        fun createNew(): HolidayModeRuleEditor {
            val config = RuleEditorConfig(true)
            // The app starts active and limited to the switch and bulb device classes, with the
            // palmtree icon and empty command maps.
            val app = AutomationApp(AutomationApp.VERSION)
            app.isActive = true
            app.deviceClasses = HashSet(listOf("switch", "bulb"))
            app.name = AppHolder.getString(R.string.HolidayMode)
            app.icon = "palmtree"
            config.automationInterface = app
            val instance = HolidayModeRuleEditor(config)
            instance.commandsByDevice = HashMap()
            instance.savedCommands = HashMap()
            return instance
        }
    }
}
