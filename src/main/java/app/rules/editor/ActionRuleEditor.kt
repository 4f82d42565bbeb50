/*
 * Edits the commands that run when a device condition fires, and writes them back into that
 * device's rule list. The companion factories build a RuleEditorConfig around either a fresh
 * active BUTTON rule or the rule found for the condition on a device, grouping its commands by
 * target. saveStepState stores the gathered commands on the rule and submits it. onStepStart
 * removes the rule through commit and then leaves the editor. The rule's condition supplies every
 * screen title.
 */
package app.rules.editor

import android.os.Bundle
import app.rules.wizard.ButtonRuleStep
import app.rules.wizard.RuleStepBase
import app.ui.CommandUtils
import app.ui.NavigationUtils
import app.ui.RulesUtils
import app.ui.AutomationRules
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.DeviceControlActivity
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import java.util.HashMap

class ActionRuleEditor(config: RuleEditorConfig) : AutomationNavigator(config) {

    override val buttonLabelRes get() = R.string.Done

    override val navigator: RuleStepBase = ButtonRuleStep(this)
    /**
     * Empty-state content for the device list: the condition name as title, a fixed description
     * and button text, and no icon text.
     */
    override fun getAvailableDevices(): EmptyScreenInfo? {
            val string = conditionName
            val noDevices = AppHolder.getString(R.string.NoDevicesOtherThanWifiButtonsDesc)
            val addDevices = AppHolder.getString(R.string.AddDevices)
            return EmptyScreenInfo(string, noDevices, null, R.drawable.zeplin_icon_dorvovex_scenes_empty_state, addDevices)
        }

    override val ruleTitle: String?
        get() = conditionName

    override val selectDevicesTitle: String?
        get() = conditionName

    override val settingsTitle: String?
        get() = conditionName

    override val selectDevicesHint: String?
        get() {
            // The type is checked before casting, so a non-Rule automation gives an empty hint
            // instead of failing.
            return if (config.automationInterface is Rule) {
                val rule = config.automationInterface as Rule
                AppHolder.getString(RulesUtils.getActionPromptRes(rule.condition))
            } else ""
        }

    override val testActionsTitle: String?
        get() = conditionName

    /**
     * commit removes this rule from its device and saves that device's rules, so this step deletes
     * the rule before exiting.
     */
    override fun onStepStart() {
        config.commit()
        resetAndExit()
    }

    /**
     * submit adds the rule when isNewRule is true and updates it otherwise. It does nothing if no
     * device matches deviceId or the automation is not a Rule.
     */
    override fun saveStepState() {
        config.automationInterface.commands = allCommands
        config.submit()
    }

    /**
     * The cast is unchecked, so every title getter requires the automation to be a Rule.
     */
    val conditionName: String
        get() = AppHolder.getString(RulesUtils.getActionNameRes((config.automationInterface as Rule).condition))


    override fun openMainNavigation() {
        val args = Bundle()
        args.putString("DEVICE_INFO", config.deviceId)
        NavigationUtils.startActivityClearTop(DeviceControlActivity::class.java, args)
    }

    /**
     * The devices screen advances, and the test screen saves and exits only once the step is
     * complete. navigator.onPrimaryAction runs after every branch, even after an exit.
     */
    override fun onSelectActionsDone() {
        when (currentScreen) {
            EditorScreen.SELECT_DEVICES -> {
                onNextPressed()
            }
            EditorScreen.TEST_ACTIONS -> {
                if (isStepComplete()) {
                    saveCurrentCommands()
                    resetAndExit()
                }
            }
            else -> {
                super.onSelectActionsDone()
            }
        }
        navigator?.onPrimaryAction()
    }

    override fun updateMainScreen() {
        // The repeat toggle mirrors whether the rule is active.
        automationScreen?.setRepeat(config.automationInterface.isActive)
        automationScreen?.setDeviceActions(ActionDevicesListView.ActionDevicesMode.ADD_DEVICES_ONLY)
    }

    override fun updateTestScreen() {
        val actionsTitle = AppHolder.getString(R.string.TestAction)
        automationScreen?.setSubtitle(actionsTitle)
    }

    companion object {

        @JvmStatic
        fun createNew(condition: Condition, deviceId: String): ActionRuleEditor {
            val config = RuleEditorConfig(true)
            config.automationInterface = Rule.createNewRule(condition, RuleType.BUTTON)
            config.automationInterface.isActive = true
            config.deviceId = deviceId
            return ActionRuleEditor(config)
        }

        /**
         * Returns null when the device has no rule for this condition. savedCommands gets its own
         * map with the same entries, so later changes to the keys of commandsByDevice do not alter
         * it.
         */
        @JvmStatic
        fun createFromExisting(condition: Condition, device: Device): ActionRuleEditor? {
            val config = RuleEditorConfig(false)
            val automation = AutomationRules.findRuleByCondition(device, condition)
            if (automation != null) {
                config.automationInterface = automation.copy()
                config.deviceId = device.id
                val ruleEditor = ActionRuleEditor(config)
                val commandsByDevice = CommandUtils.groupByTargetId(config.automationInterface.commands)
                ruleEditor.commandsByDevice = commandsByDevice
                ruleEditor.savedCommands = HashMap(ruleEditor.commandsByDevice)
                return ruleEditor
            }
            return null
        }
    }
}
