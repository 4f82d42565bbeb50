/*
 * Drives the automation editor for Gigaset alarm rules and limits device selection to Gigaset
 * devices. It is created either around a copy of an existing automation, keeping its starting
 * commands for comparison, or around a new active GIGASET_ALARM rule on the intrusion-detected
 * condition. initialize moves forward only when isNextAllowed returns true, except on the settings
 * screen. New alarms pass through settings before saving, while edited ones are saved straight
 * from test actions. prepareSave writes the commands and syncs the rule onto the device.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.GigasetRuleCoordinatorAnalytics
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.RulesUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType

class GigasetRuleCoordinator(config: AutomationConfig) : BaseAutomationCoordinator(config) {
    private var analytics: BaseCoordinatorAnalytics = GigasetRuleCoordinatorAnalytics(this)

    companion object {
        @JvmStatic
        fun createForAutomation(automation: AutomationInterface, deviceId: String): GigasetRuleCoordinator {
            // sceneMode false marks an edit, so saving calls updateRule.
            val config = AutomationConfig(false)
            automation.copy().let {
                config.automationInterface = it
                config.deviceId = deviceId
            }
            return GigasetRuleCoordinator(config).apply {
                commandsById = CommandUtils.convertCommandsToMap(config.automationInterface.commands)
                initialCommandsById = HashMap(commandsById)
            }
        }

        fun createNewAlarm(deviceId: String): GigasetRuleCoordinator {
            val condition = Condition.createWithName("SECURITY.INTRUSION.DETECTED")
            // sceneMode true marks a new alarm: test actions lead to settings, and the save calls
            // addOrUpdateRule.
            val config = AutomationConfig(true).apply {
                automationInterface = Rule.createNewRule(condition, RuleType.GIGASET_ALARM)
                this.deviceId = deviceId
                automationInterface.isActive = true
            }
            return GigasetRuleCoordinator(config)
        }
    }

    override fun getAnalytics(): BaseCoordinatorAnalytics {
        return analytics
    }

    override fun prepareSave() {
        // Commands are set before the sync so the device receives the current list.
        config.automationInterface.commands = getAllCommands()
        config.syncRuleOnDevice()
    }

    override fun finishFlow() {
        config.removeRuleFromDevice()
        resetAndExit()
    }

    override fun initialize() {
        // The settings screen is exempt from the check, so its save still runs even when
        // isNextAllowed returns false.
        if (!isNextAllowed() && getScreenType() != AutomationScreenType.SETTINGS) {
            return
        }

        when (getScreenType()) {
            AutomationScreenType.SELECT_DEVICES -> applySelectedDevices()

            AutomationScreenType.TEST_ACTIONS -> {
                // A new alarm continues to settings; an edited one saves a snapshot and exits.
                if (config.sceneMode) {
                    navigateTo(AutomationScreenType.SETTINGS)
                } else {
                    saveSnapshot()
                    resetAndExit()
                }
            }

            // Reaching initialize on the settings screen triggers the save.
            AutomationScreenType.SETTINGS -> onSaveClicked()

            else -> {}
        }
        getAnalytics().trackCurrentScreen()
    }

    override fun onSelectDevicesShown() {
        getScreen()?.setDeviceTypes(listOf(DeviceType.GIGASET))
    }

    override fun onSettingsShown() {
        getScreen()?.showError(config.automationInterface.name, AppHolder.getString(R.string.cAutomationAlarmAdded))
        // A null or empty icon name gives the message with no icon.
        if (config.automationInterface.icon.isNullOrEmpty()) {
            getScreen()?.showItemMessage(null, AppHolder.getString(R.string.cSettingAlarmDetails))
        } else {
            getScreen()?.showItemMessage(
                RulesUtils.getIconResForName(config.automationInterface.icon),
                AppHolder.getString(R.string.cSettingAlarmDetails)
            )
        }
        // Only an edited alarm gets the name field and summary text.
        if (!config.sceneMode) {
            getScreen()?.setName(AppHolder.getString(R.string.cEventName))
            getScreen()?.showSummary(AppHolder.getString(R.string.cSettingAlarmSummary))
        }
    }
}
