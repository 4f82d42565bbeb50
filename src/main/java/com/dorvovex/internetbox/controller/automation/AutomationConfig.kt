/*
 * Holds the state of one automation edit: the rule or scene being edited, its device id, and
 * scheduling fields. In the coordinators shown, sceneMode is true for a newly created rule and
 * false for an existing one, and it picks the store call used when saving. automationInterface is
 * lateinit, so it must be assigned before any method here runs.
 */
package com.dorvovex.internetbox.controller.automation

import app.ui.AutomationRules
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.scenes.Scene

class AutomationConfig(val sceneMode: Boolean) {
    lateinit var automationInterface : AutomationInterface
    var delay: Int = 0;
    var timeRange: TimeRange? = null
    var chosenDays: ChosenDays? = null
    var deviceId: String? = null
    var index: Int? = null

    /**
     * Requires automationInterface to be a Scene, because the cast is unchecked; the per-device
     * command map is flattened into one list first.
     */
    fun applyCommands(commandsToDeviceIdsMap: Map<String, List<Command>>) {
        if (this.sceneMode) {
            AutomationUtils.addScene(automationInterface as Scene, CommandUtils.flattenCommands(commandsToDeviceIdsMap))
        } else {
            AutomationUtils.updateSceneCommands(automationInterface as Scene, CommandUtils.flattenCommands(commandsToDeviceIdsMap))
        }
    }

    /**
     * Does nothing when the device id matches no device or the automation is not a Rule; otherwise
     * it removes the rule and then saves the device's rules.
     */
    fun removeRuleFromDevice() {
        IBAppHolder.getHAEngineController().findDeviceById(deviceId)?.let { device ->
            (automationInterface as? Rule)?.let {
                AutomationUtils.removeRule(device, it)
                AutomationRules.saveDeviceRules(device)
            }
        }
    }

    fun syncRuleOnDevice() {
        IBAppHolder.getHAEngineController().findDeviceById(deviceId)?.let { device ->
            (automationInterface as? Rule)?.let {
                // A new rule (sceneMode true) goes through addOrUpdateRule, while an edited one
                // goes through updateRule.
                if (sceneMode) {
                    AutomationUtils.addOrUpdateRule(device, it)
                } else {
                    AutomationUtils.updateRule(device, it)
                }
            }
        }
    }
}
