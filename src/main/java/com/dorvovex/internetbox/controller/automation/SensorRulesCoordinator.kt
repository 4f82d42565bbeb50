/*
 * Drives a screen-by-screen wizard that builds or edits a sensor-triggered Rule, keeping the
 * work-in-progress Rule, its time range, chosen days and device id in the shared config.
 * initialize() is the "next" handler. It reads the current screen's input into the Rule's
 * Condition or into config, then navigates. The usual route runs sensor type, device to trigger,
 * sensor settings (skipped for motion), select devices, test actions, hours range, days and
 * settings. The companion factories set up config and the command baselines that prepareSave later
 * rewrites and resets.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.SensorRulesCoordinatorAnalytics
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.RulesUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper

import java.util.Calendar

import org.json.JSONObject

/**
 * Coordinator for Sensor Rules flow.
 * @param config Automation configuration containing sensor rule and time schedule.
 */
class SensorRulesCoordinator(config: AutomationConfig) : BaseAutomationCoordinator(config) {

    override val analytics: BaseCoordinatorAnalytics = SensorRulesCoordinatorAnalytics(this)

    // === template overrides ===

    override fun prepareSave() {
        // Nothing is saved or synced unless the automation is a Rule.
        val rule = config.automation as? Rule ?: return
        // The rule's command list is replaced by allCommands, and time-schedule commands are
        // stripped before the current schedule is inserted at index 0.
        rule.commands = allCommands
        CommandUtils.removeTimeScheduleCommands(rule)
        // Both timeRange and chosenDays must be set here; the !! throws otherwise. Each factory
        // assigns them.
        val time = ScheduleTimeCommandWrapper.toJSON(config.timeRange!!, config.chosenDays!!)
        try {
            // If parsing the schedule JSON or building the Command throws, the error is only
            // logged and the rule keeps no schedule command.
            rule.commands.add(0, Command(JSONObject(time)))
        } catch (e: Exception) {
            Log.e(this, e)
        }
        // The saved per-target commands become the new baseline. The map is copied, so later edits
        // to commandsById do not change it.
        initialCommandsById = HashMap(commandsById)

        config.syncRuleOnDevice()
    }

    override val selectDevicesScreenInfo: EmptyScreenInfo
        get() = EmptyScreenInfo(
            title = AppHolder.getString(R.string.select_devices_title),
            subTitle = null,
            description = null,
            imageResId = R.drawable.icon_devices,
            btnNextText = AppHolder.getString(R.string.continue_btn)
        )

    override val triggerScreenInfo: EmptyScreenInfo
        get() = EmptyScreenInfo(
            title = sensorRuleTitle,
            subTitle = AppHolder.getString(R.string.measurement_description),
            description = AppHolder.getString(R.string.threshold_description),
            imageResId = R.drawable.threshold_sensor_info_image,
            btnNextText = AppHolder.getString(R.string.setup)
        )

    override val automationTitle: String
        get() = sensorRuleTitle

    override val automationTypeName: String
        get() = AppHolder.getString(R.string.sensor_rule_type)

    override fun startFlow() {
        navigateTo(
            if (config.isSceneMode) AutomationScreenType.SENSOR_TYPE
            else AutomationScreenType.MAIN_SCREEN
        )
    }

    override fun initialize() {
        // When next is not allowed, only SETTINGS and DAYS proceed: DAYS re-checks and refreshes
        // its section, and SETTINGS goes straight to save.
        if (!isNextAllowed() && screen != AutomationScreenType.SETTINGS && screen != AutomationScreenType.DAYS) return
        when (screen) {
            AutomationScreenType.SENSOR_TYPE -> {
                applyEventOrStateFromScreen()
                navigateTo(AutomationScreenType.DEVICE_TO_TRIGGER)
            }
            AutomationScreenType.DEVICE_TO_TRIGGER -> {
                // A motion event carries no threshold, so the sensor settings screen is skipped.
                val isMotion = MOTION_DETECTED_EVENT == condition?.stateOrEventName
                if (isMotion) navigateTo(AutomationScreenType.SELECT_DEVICES)
                else navigateTo(AutomationScreenType.SENSOR_SETTINGS)
            }
            AutomationScreenType.SENSOR_SETTINGS -> {
                updateComparisonFromScreen()
                navigateTo(AutomationScreenType.SELECT_DEVICES)
            }
            AutomationScreenType.SELECT_DEVICES -> onAutomationDevicesAdded()
            AutomationScreenType.TEST_ACTIONS -> {
                // In scene mode the flow continues to scheduling; otherwise the state is
                // snapshotted and the wizard closes here.
                if (config.isSceneMode) navigateTo(AutomationScreenType.HOURS_RANGE)
                else {
                    saveSnapshot()
                    resetAndExit()
                }
            }
            AutomationScreenType.HOURS_RANGE -> {
                // The screen's range is stored before validation, so an invalid range is kept in
                // config while the user stays on this screen.
                config.timeRange = screenRef?.getTimeRange()
                if (hasValidHoursRange()) navigateTo(AutomationScreenType.DAYS)
            }
            AutomationScreenType.DAYS -> {
                if (isNextAllowed()) navigateTo(AutomationScreenType.SETTINGS)
                else screenRef?.refreshDaysSection()
            }
            AutomationScreenType.SETTINGS -> onSaveClicked()
            else -> {}
        }
        // Tracking runs after any navigation, so it records the screen now shown.
        analytics.trackCurrentScreen()
    }

    override fun isHoursRangeValid(): Boolean = hasValidHoursRange()

    override fun onEnterSensorSettings() {
        val rule = config.automation as? Rule ?: return
        val deviceName =
            IBAppHolder.getHAEngineController().getDeviceById(config.deviceId)?.getName()
        screenRef?.showTitle(deviceName)
        // Scene mode preselects the sensor default, for example humidity gives 70. Otherwise the
        // rule's stored valueA is used, or null if it is absent.
        screenRef?.selectedIndex = if (config.isSceneMode) defaultThreshold else condition?.valueA?.toInt()
        screenRef?.setCondition(condition)
    }

    override fun onDeviceToTriggerShown() {
        screenRef?.setCondition(condition)
    }

    override fun onHoursRangeShown() {
        screenRef?.setTimeRange(config.timeRange)
    }

    override fun onSettingsShown() {
        screenRef?.showRulesEditForm(config.automation.getName(), AppHolder.getString(R.string.sensor_rule_description))

        val icon = config.automation.getIcon()
        if (icon.isNullOrEmpty()) screenRef?.showIconAndMessage(null, AppHolder.getString(R.string.sensor_rule_msg))
        else screenRef?.showIconAndMessage(RulesUtils.getIconResForName(icon), AppHolder.getString(R.string.sensor_rule_msg))

        // Scene mode shows only name, icon and message; the time, days and rule summary are filled
        // in only outside scene mode.
        if (config.isSceneMode) return

        screenRef?.setTimeRange(config.timeRange)
        screenRef?.setDays(config.chosenDays)

        val device = IBAppHolder.getHAEngineController().getDeviceById(config.deviceId)
        val name = device?.getName()
        val eventDes = AutomationUtils.describeCondition(condition)
        val isEvent = MOTION_DETECTED_EVENT == condition?.stateOrEventName
        screenRef?.showRuleSumup(name, eventDes, isEvent)
        screenRef?.setToolbarTitle(AppHolder.getString(R.string.sensor_rules))
        screenRef?.showFlowButton(AppHolder.getString(R.string.button_create_sensor))
    }

    override fun finishFlow() {
        // The rule is added to the device before the coordinator resets and exits.
        config.addRuleToDevice()
        resetAndExit()
    }

    // === overriding template ===

    override fun onSensorSettingsSelected() {
        updateComparisonFromScreen()
        // Outside scene mode each confirmed settings change is snapshotted before the base
        // handling runs.
        if (!config.isSceneMode) saveSnapshot()
        super.onSensorSettingsSelected()
    }

    override fun onHoursRangeSelected() {
        // Scene mode defers to the base handler without validation. Otherwise an empty-length
        // range makes this call do nothing.
        if (config.isSceneMode) {
            super.onHoursRangeSelected()
        } else if (hasValidHoursRange()) {
            // Validity is checked on config.timeRange, which onTimeRangeChanged keeps current, and
            // then the screen's own range is stored.
            config.timeRange = screenRef?.getTimeRange()
            saveSnapshot()
            super.onHoursRangeSelected()
        }
    }

    // === sensor-specific ===

    private val sensorRuleTitle: String
        get() {
            val rule = config.automation as? Rule
            // The title is the state label of the rule's condition, with a null condition passed
            // through when the automation is not a Rule.
            return RulesUtils.getStateLabel(rule?.condition)
        }

    /**
     * Reads the selected sensor event/state from the screen and stores it
     * in the Condition entity, together with the sensor's hysteresis if one exists.
     */
    private fun applyEventOrStateFromScreen() {
        val eventOrState = screenRef?.getSelectedItemString()
        val condition = condition
        // Exactly one of eventName and state is set: motion becomes an event, and every other
        // selection becomes a state.
        if (MOTION_DETECTED_EVENT == eventOrState) {
            condition?.eventName = eventOrState
            condition?.state = null
        } else {
            condition?.eventName = null
            condition?.state = eventOrState
        }

        val threshold = AutomationUtils.getThresholdForSensor(eventOrState)
        // The hysteresis is overwritten only when a threshold is known for the selection;
        // otherwise the previous value stays.
        if (threshold != null) {
            condition?.hysteresis = threshold
        }
    }

    /**
     * Returns the default threshold value for the current sensor.
     * Returns 0 if no hardcoded default exists.
     */
    val defaultThreshold: Int
        get() = when (condition?.stateOrEventName) {
            "temperature" -> 25
            "humidity" -> 70
            "pressure" -> 1020
            "co2" -> 1500
            "illumination" -> 75
            else -> 0
        }

    /**
     * Updates the comparison type and threshold value of the Condition entity from the screen.
     */
    private fun updateComparisonFromScreen() {
        val rule = config.automation as? Rule ?: return
        // A missing screen writes null into both the comparison type and valueA.
        rule.condition.comparisionType = screenRef?.getSubtitle()
        rule.condition.valueA = screenRef?.getIconRes()
    }

    override fun onShow() {
        // Test actions are tracked, then the flow moves on to the hours range screen.
        analytics.trackTestActions()
        navigateTo(AutomationScreenType.HOURS_RANGE)
    }

    private fun hasValidHoursRange(): Boolean {
        // A whole-day range is always valid, whatever its from and to times.
        if (config.timeRange?.isWholeDay == true) return true

        // Only hour and minute in the local calendar are compared. For example, 08:00–08:00 is
        // rejected and 08:00–17:30 is accepted. A missing range reads as 0L for both ends and is
        // rejected.
        val calendarFrom = Calendar.getInstance()
        calendarFrom.timeInMillis = (config.timeRange?.getTimeFromAsLong() ?: 0L)

        val calendarTo = Calendar.getInstance()
        calendarTo.timeInMillis = (config.timeRange?.getTimeToAsLong() ?: 0L)

        return !(calendarFrom.get(Calendar.HOUR_OF_DAY) == calendarTo.get(Calendar.HOUR_OF_DAY)
                && calendarFrom.get(Calendar.MINUTE) == calendarTo.get(Calendar.MINUTE))
    }

    override fun onTimeRangeChanged(timeRange: TimeRange) {
        // Live edits are stored directly so that hasValidHoursRange sees the latest range.
        this.config.timeRange = timeRange
    }

    /**
     * This is null whenever the automation is not a Rule, so callers use safe calls.
     */
    val condition: Condition?
        get() = (config.automation as? Rule)?.condition

    companion object {
        /**
         * Creates a [SensorRulesCoordinator] for a new sensor rule.
         */
        fun createNew(): SensorRulesCoordinator {
            val config = AutomationConfig(true)
            // A new rule starts with a stateless condition. Its uid comes from the current epoch
            // milliseconds, so two rules created in the same millisecond share it.
            val automation = Rule.createNewRule(Condition.createWithState(null), RuleType.SENSOR_RULE)
            automation.uid = System.currentTimeMillis().toString()
            config.automation = automation
            // New rules default to the whole day on every day of the week and start active.
            config.timeRange = TimeRange.createWholeDaySensorRuleTime()
            config.chosenDays = ChosenDays.createFullWeek(RuleType.SENSOR_RULE)
            config.automation.isActive = true

            return SensorRulesCoordinator(config)
        }

        /**
         * Creates a [SensorRulesCoordinator] from an existing sensor rule.
         * Returns null if the automation is not a [Rule].
         */
        @JvmStatic
        fun createFromAutomation(
            automation: AutomationInterface,
            deviceId: String
        ): SensorRulesCoordinator? {
            val config = AutomationConfig(false)

            // A non-Rule returns null before config is used. Edits then go to the copy held by
            // config.
            val rule = automation as? Rule ?: return null
            config.automation = rule.copy()
            config.deviceId = deviceId

            // The schedule is read from the passed rule and split into the time range and days.
            val scheduleCommand = CommandUtils.getTimeScheduleCommandFromRule(rule)
            val (timeRange, chosenDays) = ScheduleTimeCommandWrapper.getTimeAndDaysFromCommand(
                scheduleCommand
            )
            config.timeRange = timeRange
            config.chosenDays = chosenDays

            val coordinator = SensorRulesCoordinator(config)
            // Commands are grouped per target id, and entries with an empty target id are dropped
            // from the editable map.
            val commandsMap = CommandUtils.groupByTargetId(config.automation.commands)
                .filterKeys { it.isNotEmpty() }
            coordinator.commandsById = commandsMap
            // The baseline is a separate map, so edits to commandsById can be compared against the
            // loaded state.
            coordinator.initialCommandsById = HashMap(coordinator.commandsById)
            return coordinator
        }

        /**
         * This value is compared with both the selected screen item and stateOrEventName to tell
         * motion events from measured states.
         */
        private const val MOTION_DETECTED_EVENT = "motiondetected"
    }
}
