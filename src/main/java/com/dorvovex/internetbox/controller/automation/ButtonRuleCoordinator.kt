/*
 * Drives the automation editor for button-triggered rules on one device. The companion builds it
 * either around a copy of the device's existing rule for a condition, with the starting commands
 * kept for comparison, or around a new active BUTTON rule. initialize moves the flow forward from
 * the current screen. prepareSave writes the collected commands into the rule and then syncs it
 * onto the device, and finishFlow removes the rule and leaves. Most titles show the action summary
 * for the rule's condition.
 */
package com.dorvovex.internetbox.controller.automation

import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.DeviceControlActivity
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.ButtonRuleCoordinatorAnalytics
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType

class ButtonRuleCoordinator(config: AutomationConfig) : BaseAutomationCoordinator(config) {
    /**
     * The analytics object gets this coordinator at construction and reads its current screen when
     * tracking.
     */
    private var analytics: BaseCoordinatorAnalytics = ButtonRuleCoordinatorAnalytics(this)

    companion object {

        /** Returns null when the device has no automation for the condition. */
        @JvmStatic
        fun createForDevice(condition: Condition, device: Device): ButtonRuleCoordinator? {
            val config = AutomationConfig(false)
            AutomationUtils.findRuleForCondition(device, condition)?.let {
                // sceneMode false here, so a later save calls updateRule instead of adding the
                // rule.
                config.automationInterface = it.copy()
                config.deviceId = device.id
                return ButtonRuleCoordinator(config).apply {
                    commandsById = CommandUtils.convertCommandsToMap(config.automationInterface.commands)
                    // A separate HashMap with the same entries, so later puts into commandsById
                    // leave the starting commands unchanged.
                    initialCommandsById = HashMap(commandsById)
                }
            }
            return null
        }

        // Builds a new, already active rule with no commands; sceneMode true makes the save call
        // addOrUpdateRule.
        @JvmStatic
        fun createForDeviceId(condition: Condition, deviceId: String): ButtonRuleCoordinator {
            val config = AutomationConfig(true).apply {
                automationInterface = Rule.createNewRule(condition, RuleType.BUTTON)
                automationInterface.isActive = true
                this.deviceId = deviceId
            }
            return ButtonRuleCoordinator(config)
        }
    }

    override fun getAnalytics(): BaseCoordinatorAnalytics {
        return analytics
    }

    override fun prepareSave() {
        // Commands must be written into the rule before the sync, because the sync sends the rule
        // object as it stands.
        config.automationInterface.commands = getAllCommands()
        config.syncRuleOnDevice()
    }

    override fun getDefaultSubtitle(): String {
        return (config.automationInterface as? Rule)
            ?.let { AppHolder.getString(RulesUtils.getActionTitleRes(it.condition)) }
            ?: ""
    }

    override fun finishFlow() {
        // The rule is removed from the device and the device's rules are saved before the flow is
        // reset.
        config.removeRuleFromDevice()
        resetAndExit()
    }

    override fun initialize() {
        // SELECT_DEVICES applies the chosen devices. TEST_ACTIONS saves and exits only when
        // isNextAllowed returns true. Other screens change nothing here, but the current screen is
        // still tracked.
        when (getScreenType()) {
            AutomationScreenType.SELECT_DEVICES -> applySelectedDevices()

            AutomationScreenType.TEST_ACTIONS -> {
                if (isNextAllowed()) {
                    saveSnapshot()
                    resetAndExit()
                }
            }

            else -> { }
        }
        getAnalytics().trackCurrentScreen()
    }

    override fun getSelectDevicesTitle(): String {
        return validateDays()
    }

    override fun getTestActionsTitle(): String {
        return validateDays()
    }

    override fun showTestActionsTitle() {
        getScreen()?.setDescription(AppHolder.getString(R.string.cSettingButtonPressToAddDevice))
    }

    override fun getMainTitle(): String {
        return validateDays()
    }

    override fun getSettingsTitle(): String {
        return validateDays()
    }

    override fun navigateToMainNavigation() {
        val bundle = Bundle().apply {
            // Passing the device id under DEVICE_INFO lets the device control screen open on the
            // device that owns this rule.
            putString("DEVICE_INFO", config.deviceId)
        }
        NavigationUtils.startActivityWithExtras(DeviceControlActivity::class.java, bundle)
    }

    private fun validateDays(): String {
        // The cast assumes the automation is a Rule, as both factory methods set. The result is
        // the action summary string for its condition.
        return AppHolder.getString(RulesUtils.getActionSummaryRes((config.automationInterface as Rule).condition))
    }

    override fun showMainScreenContent() {
        // Save is enabled only while the rule is active; new rules start active.
        getScreen()?.setSaveEnabled(config.automationInterface.isActive)
        getScreen()?.setDevicesMode(ActionDevicesListView.ActionDevicesMode.ADD_DEVICES_ONLY)
    }

    /**
     * The empty device list shows the condition summary as its title, with an add icon and button.
     */
    override fun getSelectDevicesScreenInfo(): EmptyScreenInfo {
        return EmptyScreenInfo(
            title = validateDays(),
            decription = AppHolder.getString(R.string.cAutomationSelectDevices),
            iconText = null,
            iconResId = R.drawable.add,
            buttonText = AppHolder.getString(R.string.cAdd)
        )
    }

    override fun getSecondaryLabelRes(): Int {
        return R.string.cMainDevice
    }
}
