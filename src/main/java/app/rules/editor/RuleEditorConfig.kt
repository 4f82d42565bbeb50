/*
 * Holds the automation under edit plus per-editor values, such as the target device id and, for
 * the alarm editor, the delay in iconId. commit and submit look the device up by deviceId and act
 * only when it is found and the automation is a Rule. commit removes the rule and saves, while
 * submit adds or updates the rule according to isNewRule. setCommandsByDevice instead requires a
 * Scene and flattens the per-device map before saving.
 */
package app.rules.editor

import app.automation.scene.Scene
import app.ui.AppAccessor
import app.ui.AutomationRules
import app.ui.CommandUtils
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.rules.command.ConditionCommand

class RuleEditorConfig(val isNewRule: Boolean) {

    lateinit var automationInterface: AutomationInterface

    var deviceId: String? = null

    var timeRange: TimeRange? = null

    var position: Int = 0

    var conditionCommand: ConditionCommand? = null

    var chosenDays: ChosenDays? = null

    var iconId: Int? = null

    fun commit() {
        val device = AppAccessor.getNetworkService().findDevice(deviceId)

        device?.let {
            val rule = (automationInterface as? Rule)
            rule?.let { AutomationRules.removeRule(device, it); AutomationRules.saveDeviceRules(device) }
        }
    }


    fun submit() {
        val device = AppAccessor.getNetworkService().findDevice(deviceId)
        device?.let {
            (automationInterface as? Rule)?.let {
                if (isNewRule)
                    AutomationRules.addRule(device, it)
                else
                    AutomationRules.updateRule(device, it)
            }
        }
    }

    /**
     * Both branches cast without a check, so the automation must be a Scene. isNewRule chooses
     * saveWithCommands over setCommandsAndSave.
     */
    fun setCommandsByDevice(commandsToDeviceIdsMap: Map<String, List<ICommand>>) {
        if (isNewRule) {
            val scene = automationInterface as Scene
            AutomationRules.saveWithCommands(scene, CommandUtils.flattenCommands(commandsToDeviceIdsMap))
        } else {
            val scene = automationInterface as Scene
            AutomationRules.setCommandsAndSave(scene, CommandUtils.flattenCommands(commandsToDeviceIdsMap))
        }
    }
}
