/*
 * Edits a Gigaset alarm rule: the Gigaset devices that act when a fixed security condition fires,
 * plus a delay kept in config.iconId. A new rule goes from device selection through testing to
 * settings, with a duration screen in between when the HA engine is ready. An existing rule saves
 * straight from the test step. saveStepState writes the commands and the delay into the rule,
 * submits it to the device, and then rebuilds commandsByDevice and savedCommands from the stored
 * commands.
 */
package app.rules.editor

import app.rules.wizard.GigasetAlarmRuleStep
import app.rules.wizard.RuleStepBase
import app.ui.CommandUtils
import app.ui.RulesUtils
import app.ui.TimeFormatUtils
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import java.util.HashMap

class GigasetAlarmRuleEditor(config: RuleEditorConfig) : AutomationNavigator(config) {

    override val navigator: RuleStepBase = GigasetAlarmRuleStep(this)

    /**
     * Removes the rule from its device through commit, then leaves the editor.
     */
    override fun onStepStart() {
        config.commit()
        resetAndExit()
    }

    /**
     * Commands are assigned first, so the delay update works on the list the automation now holds.
     * Regrouping comes after submit, so both maps match what was submitted.
     */
    override fun saveStepState() {
        config.automationInterface.commands = allCommands
        val record = config.automationInterface.commands
        CommandUtils.updateDelayCommand(config.iconId, record)
        config.submit()
        val commandsByDevice = CommandUtils.groupByTargetId(config.automationInterface.commands)
        this.commandsByDevice = commandsByDevice
        savedCommands = HashMap(this.commandsByDevice)
    }

    override fun onSelectActionsDone() {
        // Returns without calling onPrimaryAction unless the step is complete. SETTINGS is exempt,
        // so the name step can finish even when isStepComplete is false.
        if (!isStepComplete() && currentScreen != EditorScreen.SETTINGS) {
            return
        }

        when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> {
                onNextPressed()
            }
            EditorScreen.TEST_ACTIONS -> {
                if (config.isNewRule) {
                    // Example: for a new rule with the HA engine not ready, TEST_ACTIONS skips
                    // TIME_DURATION and goes straight to SETTINGS.
                    val nextMode = if (isHaEngineReady()) EditorScreen.TIME_DURATION else EditorScreen.SETTINGS
                    navigateToScreen(nextMode)

                } else {
                    saveCurrentCommands()
                    resetAndExit()
                }
            }
            EditorScreen.TIME_DURATION -> {
                // The duration becomes null when no screen is attached.
                config.iconId = automationScreen?.endHour
                navigateToScreen(EditorScreen.SETTINGS)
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

    override fun onSelectDevicesShown() {
        // Limits the device list to Gigaset devices.
        automationScreen?.setDeviceTypes(listOf(DeviceType.GIGASET))
    }


    override fun onSettingsShown() {
        automationScreen?.setDeviceProperty(config.automationInterface.name, AppHolder.getString(R.string.TimeBasedRuleNameTitle))
        // A null or empty icon shows the label with no icon resource.
        if (config.automationInterface.icon.isNullOrEmpty()) {
            automationScreen?.setOptionLabel(null, AppHolder.getString(R.string.AnyRuleIconTitle))
        } else {
            automationScreen?.setOptionLabel(RulesUtils.getIconResId(config.automationInterface.icon), AppHolder.getString(R.string.AnyRuleIconTitle))
        }
        if (!config.isNewRule) {
            // The duration row appears only for existing rules when the HA engine is ready, and it
            // is formatted from config.iconId.
            if (this.isHaEngineReady()) {
                val durationText = TimeFormatUtils.formatDuration(config.iconId)
                automationScreen?.setLabelAndValue(AppHolder.getString(R.string.Duration), durationText)
            }
            automationScreen?.setDeviceId(AppHolder.getString(R.string.RuleTypeGigasetAlarm))
            automationScreen?.setSensorName(AppHolder.getString(R.string.RemoveRule))
        }
    }

    companion object {
        @JvmStatic
        fun createFromAutomation(automation: AutomationInterface, deviceId: String): GigasetAlarmRuleEditor {
            val config = RuleEditorConfig(false)
            config.automationInterface = automation.copy()
            config.deviceId = deviceId
            // Seeds iconId with the delay read from the stored commands, so the duration text and
            // saveStepState start from that value.
            config.iconId = CommandUtils.getDelay(config.automationInterface.commands)
            val instance = GigasetAlarmRuleEditor(config)
            val commandsByDevice = CommandUtils.groupByTargetId(config.automationInterface.commands)
            instance.commandsByDevice = commandsByDevice
            instance.savedCommands = HashMap(instance.commandsByDevice)
            return instance
        }

        fun createNew(deviceId: String): GigasetAlarmRuleEditor {
            val config = RuleEditorConfig(true)
            // Uses a fixed named condition with the GIGASET_ALARM type, and the rule starts
            // active.
            config.automationInterface = Rule.createNewRule(
                Condition.createWithName("SECURITY.INTRUSION.DETECTED"),
                RuleType.GIGASET_ALARM
            )
            config.deviceId = deviceId
            config.automationInterface.isActive = true
            return GigasetAlarmRuleEditor(config)
        }
    }

}
