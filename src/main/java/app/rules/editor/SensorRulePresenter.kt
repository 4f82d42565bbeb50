/*
 * Drives a multi-screen editor for sensor-triggered automation rules, deciding which screen comes
 * next from the current screen, the sensor condition and whether the target device is a motion
 * sensor. Each screen's "done" callback copies what the user chose from automationScreen into the
 * shared config or into the Rule's condition, and saveStepState later turns that config back into
 * the rule's command list. New rules move forward screen by screen until the end. Existing rules
 * save right away from the brightness, hours and sensor-settings screens. The companion builds
 * presenters either from a fresh whole-day, full-week rule or from an existing Rule, whose
 * schedule, delay and condition command it reads back into config.
 */
package app.rules.editor

import android.os.Bundle
import app.chart.axis.scale.ChartValueFormat
import app.rules.wizard.RuleStepBase
import app.rules.wizard.SensorRuleStep
import app.ui.AppAccessor
import app.ui.AutomationRules
import app.ui.CommandUtils
import app.ui.DeviceSummary
import app.ui.NavigationUtils
import app.ui.RulesUtils
import app.ui.TimeFormatUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.DeviceControlActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity
import com.dorvovex.internetbox.model.ChartEntry
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.rules.command.ConditionCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Observer

class SensorRulePresenter(config: RuleEditorConfig, private val fromDeviceControl: Boolean) : AutomationNavigator(config) {

    /**
     * When set before the first screen is shown, onInitialScreen opens this screen instead of the
     * default start screen.
     */
    var currentStep: EditorScreen? = null

    override val navigator: RuleStepBase = SensorRuleStep(this)

    /**
     * Added to the motion sensor when the brightness screen closes and removed in onStepEnter, so
     * the two calls must stay paired.
     */
    var sensorObserver: Observer = MotionSensorObserver(this)

    /**
     * Returns null when the automation is not a Rule, so every sensor method below that uses a
     * safe call on it quietly does nothing in that case.
     */
    fun getSensorCondition(): Condition? {
        return (config.automationInterface as? Rule)?.condition
    }

    override fun openTimeDurationScreen() {
        navigator.trackEditDuration()
        navigateToScreen(EditorScreen.TIME_DURATION)
    }

    // Default threshold offered for a new rule, per sensor state
    fun getConditionThreshold(): Int {
        // For example, a new rule whose condition state is "co2" starts at 1500. A null condition,
        // a null name or any unlisted name starts at 0.
        return when(getSensorCondition()?.stateOrEventName) {
            "co2" -> 1500
            "temperature" -> 25
            "humidity" -> 70
            "illumination" -> 75
            "pressure" -> 1020
            else -> 0
        }
    }

    /**
     * The config is committed before resetAndExit, so the edits are kept when the editor closes.
     */
    override fun onStepStart() {
        config.commit()

        resetAndExit()
    }

    fun getConditionText(): String {
        return RulesUtils.getStateLabel((this.config.automationInterface as? Rule)?.condition)
    }

    /**
     * Rebuilds the rule's command list from allCommands and then adds the schedule, delay and
     * condition commands back from config. It saves a snapshot of the per-device grouping, submits
     * the config, and finally regroups from the submitted commands.
     */
    override fun saveStepState() {
        (config.automationInterface as? Rule)?.let { rule ->
            rule.commands = allCommands

            // The old schedule and condition commands are removed first, so that re-adding them
            // below does not leave two copies of either one.
            CommandUtils.removeTimeScheduleCommands(rule)
            CommandUtils.removeConditionCommands(rule)

            // Both timeRange and chosenDays must be set before saving, or the !! throws. Both
            // factories set them.
            val timeCommand = ScheduleTimeCommandWrapper.toJSON(
                config.timeRange!!, config.chosenDays!!
            )

            val mirrorCommand = config.conditionCommand?.toJSON()

            // If the schedule JSON fails to parse, the error is logged and the rule is saved
            // without a schedule command.
            try {
                val cmd = Command(JSONObject(timeCommand))
                rule.commands.add(0, cmd)
            } catch (e : Exception) {
                Log.e(this, e)
            }

            // This runs after the schedule command is inserted, so the delay from config.iconId is
            // applied to a list that already holds it.
            CommandUtils.updateDelayCommand(config.iconId, rule.commands)

            // Because this is also inserted at index 0 after the schedule command, the final order
            // is condition command, then schedule command, then the rest.
            mirrorCommand?.let {
                rule.commands.add(0, Command(JSONObject(mirrorCommand)))
            }

            // Holds the grouping from before submit, so savedCommands reflects the commands as
            // they stood when this save began.
            savedCommands = HashMap(commandsByDevice)

            config.submit()

            // Unlike buildFromRule, this regrouping keeps entries whose target id is empty.
            val commandsByDevice = CommandUtils.groupByTargetId(config.automationInterface.commands)
            this.commandsByDevice = commandsByDevice
        }
    }

    /**
     * "motiondetected" is stored as an event name with the state cleared. Any other selection,
     * including null, is stored as a state with the event name cleared, so only one of the two is
     * ever set.
     */
    fun applySensorType() {
        val selectedAction = automationScreen?.selectedAction
        if ("motiondetected" == selectedAction) {
            getSensorCondition()?.eventName = selectedAction
            getSensorCondition()?.state = null
        } else {
            getSensorCondition()?.eventName = null
            getSensorCondition()?.state = selectedAction
        }

        // Hysteresis is only changed when the sensor has a known threshold, so an unknown
        // selection keeps the previous value.
        AutomationRules.getThresholdForSensor(selectedAction)?.let {
            getSensorCondition()?.hysteresis = it
        }
    }

    /**
     * While a test is running the condition command is dropped. Otherwise a fresh command is built
     * each time, so earlier values do not carry over.
     */
    fun applyBrightnessTrigger() {
        if (automationScreen?.isTestRunning == true) {
            config.conditionCommand = null
        } else {
            config.conditionCommand = ConditionCommand.createEmptyCommand()
            config.conditionCommand?.setComparision(automationScreen?.comparisonType ?: "NumGreater")
            // startHour is converted from a percentage through AutomationRules.fromPercent. When
            // it is null, valueA falls back to 0. The comparison defaults to "NumGreater" when
            // none is chosen.
            automationScreen?.startHour?.let { config.conditionCommand?.setValueA(AutomationRules.fromPercent(it)) }
            if (automationScreen?.startHour == null) config.conditionCommand?.setValueA(0)
            config.conditionCommand?.setState("light")
        }
    }

    override fun onRuleClosed() {
        navigator.trackEditFireTime()
        navigateToScreen(EditorScreen.HOURS_RANGE)
    }

    /**
     * Copies the chosen comparison and startHour into the rule's own condition. Nothing happens
     * when the automation is not a Rule.
     */
    fun applySensorSettings() {
        (config.automationInterface as? Rule)?.let {
            it.condition.comparisionType = automationScreen?.comparisonType
            it.condition.valueA = automationScreen?.startHour
        }
    }

    fun isMotionSensor(): Boolean {
        val device = AppAccessor.getNetworkService().findDevice(config.deviceId)
        return DeviceType.MOTION_SENSOR == device?.deviceType
    }

    /**
     * Returns false when the start and end times have the same hour and minute. For example, 08:30
     * to 08:30 gives false, while 08:30 to 09:00 gives true. A whole-day range gives true before
     * any comparison. A null range reads as 0 for both ends, so the hours and minutes match and
     * the result is false.
     */
    fun hasTimeRange(): Boolean {
        if (config.timeRange?.isWholeDay() == true) return true

        val from = Calendar.getInstance()
        from.timeInMillis = config.timeRange?.timeFromAsLong ?: 0

        val to = Calendar.getInstance()
        to.timeInMillis = config.timeRange?.timeToAsLong ?: 0

        val fromHour = from.get(Calendar.HOUR_OF_DAY)
        val toHour = to.get(Calendar.HOUR_OF_DAY)
        val fromMinute = from.get(Calendar.MINUTE)
        val toMinute = to.get(Calendar.MINUTE)

        if (fromHour == toHour && fromMinute == toMinute) return false

        return true
    }

    /**
     * A rule counts as active only when its time range is non-empty.
     */
    override val isRuleActive: Boolean
        get() = hasTimeRange()

    /**
     * Editors opened from device control go back to DeviceControlActivity with the device id under
     * "DEVICE_INFO", clearing the activities above it. Other editors use the inherited navigation.
     */
    override fun openMainNavigation() {
        if (fromDeviceControl) {
            val bundle = Bundle()
            bundle.putString("DEVICE_INFO", config.deviceId)
            NavigationUtils.startActivityClearTop(DeviceControlActivity::class.java, bundle)
        } else {
            super.openMainNavigation()
        }
    }

    /**
     * The inherited navigation runs first. Motion sensors then get the brightness trigger screen,
     * and all other devices get sensor settings opened for a result.
     */
    override fun openNextScreen() {
        super.openNextScreen()

        if (isMotionSensor()) {
            navigateToScreen(EditorScreen.BRIGHTNESS_TRIGGER)
        } else {
            val bundle = Bundle()
            bundle.putBoolean("activityIsExpectingResult", true)
            navigateToScreenForResult(EditorScreen.SENSOR_SETTINGS, bundle, 456)
        }
    }

    /**
     * Unless the step is complete, only the SETTINGS and DAYS screens may continue. Every other
     * screen returns here without moving on.
     */
    override fun onSelectActionsDone() {
        if (!isStepComplete() &&
            currentScreen != EditorScreen.SETTINGS &&
            currentScreen != EditorScreen.DAYS) return

        when (currentScreen) {
            EditorScreen.SENSOR_TYPE -> {
                applySensorType()
                navigateToScreen(EditorScreen.DEVICE_TO_TRIGGER)
            }
            EditorScreen.DEVICE_TO_TRIGGER -> {
                // A "motiondetected" condition has no threshold to set, so it skips the sensor
                // settings screen.
                if ("motiondetected" == getSensorCondition()?.stateOrEventName) {
                    navigateToScreen(EditorScreen.SELECT_DEVICES)
                } else {
                    navigateToScreen(EditorScreen.SENSOR_SETTINGS)
                }
            }
            EditorScreen.SENSOR_SETTINGS -> {
                applySensorSettings()
                navigateToScreen(EditorScreen.SELECT_DEVICES)
            }
            EditorScreen.SELECT_DEVICES -> onNextPressed()
            EditorScreen.HOURS_RANGE -> {
                config.timeRange = automationScreen?.timeRange
                // The range is stored even when it is empty, but the editor only moves on to DAYS
                // when hasTimeRange is true.
                if (hasTimeRange()) navigateToScreen(EditorScreen.DAYS)
            }
            EditorScreen.DAYS -> {
                if (isStepComplete()) {
                    if (isMotionSensor()) {
                        navigateToScreen(EditorScreen.BRIGHTNESS_TRIGGER)
                    } else {
                        navigateToScreen(if (isHaEngineReady()) EditorScreen.TIME_DURATION else EditorScreen.SETTINGS)
                    }
                } else {
                    // On DAYS with an incomplete step, the editor stays on this screen and shows
                    // the test actions instead of moving on.
                    automationScreen?.showTestActions()
                }
            }
            EditorScreen.BRIGHTNESS_TRIGGER -> {
                applyBrightnessTrigger()
                navigateToScreen(if (isHaEngineReady()) EditorScreen.TIME_DURATION else EditorScreen.SETTINGS)
            }
            EditorScreen.TEST_ACTIONS -> {
                // New rules continue to the hours range. Existing rules save their commands and
                // close the editor here.
                if (config.isNewRule) {
                    navigateToScreen(EditorScreen.HOURS_RANGE)
                } else {
                    saveCurrentCommands()
                    resetAndExit()
                }
            }
            EditorScreen.TIME_DURATION -> {
                config.iconId = automationScreen?.endHour
                navigateToScreen(EditorScreen.SETTINGS)
            }
            EditorScreen.SETTINGS -> onNameStepDone()
            else -> super.onSelectActionsDone()
        }

        // This runs after every branch, including the inherited one. It does not run after the
        // early return above.
        navigator.onPrimaryAction()
    }

    override fun onBrightnessScreenOpened() {
        // The stored command is round-tripped through its JSON string to get a ConditionCommand
        // that can be read.
        val brightnessCommand = CommandUtils.findConditionCommand(config.automationInterface.commands)
        val conditionCommand = ConditionCommand.fromJSON("${brightnessCommand?.toJSONObject()}")
        val brightness = conditionCommand?.getValueA()

        // An existing rule shows its stored brightness as a percentage. A new rule, or one with no
        // stored value, passes null to toPercent.
        automationScreen?.setHour(AutomationRules.toPercent(
            if (!config.isNewRule && brightness != null) brightness.toInt() else null))

        if (config.isNewRule) {
            automationScreen?.setTitle2("NumGreater")
        } else {
            if (conditionCommand?.getComparison() != null)
                automationScreen?.setTitle2(conditionCommand?.getComparison())
            else
                automationScreen?.setTitle2("NumGreater")
        }
    }

    /**
     * The screen shows the device name and the condition. For a new rule the value starts at the
     * default threshold; for an existing rule it starts at the stored valueA.
     */
    override fun onSensorSettingsStart() {
        (config.automationInterface as? Rule)?.let { rule ->
            val device = AppAccessor.getNetworkService().findDevice(config.deviceId)
            automationScreen?.setDescription(device?.name)
            automationScreen?.setHour(if (config.isNewRule) getConditionThreshold() else getSensorCondition()?.valueA?.toInt())
            automationScreen?.setCondition(getSensorCondition())
        }
    }

    override fun getTriggerDevices(): EmptyScreenInfo {
        return EmptyScreenInfo(
            title = getConditionText(),
            decription = AppHolder.getString(R.string.SensorRulesEmptyStateDesc),
            iconText = AppHolder.getString(R.string.NoDevices),
            iconResId = R.drawable.icon_sensor_rule_no_sensor,
            buttonText = AppHolder.getString(R.string.SupportedDevices)
        )
    }

    /**
     * Detaches the observer that onBrightnessScreenClosed attached, so history updates stop when
     * this step is entered.
     */
    override fun onStepEnter() {
        AppAccessor.getNetworkService().findDevice(config.deviceId)?.deleteObserver(sensorObserver)
    }

    override fun getAvailableDevices(): EmptyScreenInfo {
        return EmptyScreenInfo(
            title = AppHolder.getString(R.string.NewRuleTitle),
            decription = null,
            iconText = null,
            iconResId = R.drawable.zeplin_icon_dorvovex_rules_empty_state,
            buttonText = AppHolder.getString(R.string.AddDevices)
        )
    }

    override fun onBrightnessScreenClosed() {
        // Only applies to the brightness trigger screen. There it attaches the observer and then
        // asks for history; the observer is attached first so it is in place before the request.
        if (automationScreen is AutomationBrightnessTriggerActivity) {
            val device = AppAccessor.getNetworkService().findDevice(config.deviceId)
            val sensor = device as DeviceMotionSensor
            sensor.addObserver(sensorObserver)
            sensor.getHistory()
        }
    }

    override fun onDeviceToTriggerShown() {
        automationScreen?.setCondition(getSensorCondition())
    }

    override fun onHoursRangeShown() {
        automationScreen?.setTimeRange(config.timeRange)
    }

    override fun onSelectDevicesShown() {
        if (isMotionSensor()) {
            automationScreen?.setDeviceTypes(mutableListOf(DeviceType.MOTION_SENSOR))
        }
    }

    override fun onSettingsShown() {
        automationScreen?.setDeviceProperty(config.automationInterface.name, AppHolder.getString(R.string.TimeBasedRuleNameTitle))

        if (config.automationInterface.icon.isNullOrEmpty()) {
            automationScreen?.setOptionLabel(null, AppHolder.getString(R.string.AnyRuleIconTitle))
        } else {
            automationScreen?.setOptionLabel(RulesUtils.getIconResId(config.automationInterface.icon), AppHolder.getString(R.string.AnyRuleIconTitle))
        }

        // New rules show only the name and icon. Existing rules also show the schedule, the
        // duration when isHaEngineReady is true, and a summary of the device and its condition.
        if (!config.isNewRule) {
            automationScreen?.setTimeRange(config.timeRange)
            automationScreen?.setChosenDays(config.chosenDays)

            if (isHaEngineReady()) {
                automationScreen?.setLabelAndValue(AppHolder.getString(R.string.Duration), TimeFormatUtils.formatDuration(config.iconId))
            }

            val device = AppAccessor.getNetworkService().findDevice(config.deviceId)
            val deviceName = device?.name
            var conditionText = DeviceSummary.getConditionText(getSensorCondition())
            // For motion sensors the summary comes from the brightness condition command, not from
            // the rule's condition.
            if (isMotionSensor()) {
                val rule = config.automationInterface as Rule
                conditionText = DeviceSummary.getCommandDescription(CommandUtils.findConditionCommand(rule.commands))
            }

            // The flag is true only for a "motiondetected" condition on a device that is not a
            // motion sensor.
            val isMotionTrigger = "motiondetected" == getSensorCondition()?.stateOrEventName && !isMotionSensor()

            automationScreen?.setDevicePropertyFlag(deviceName, conditionText, isMotionTrigger)
            automationScreen?.setDeviceId(AppHolder.getString(R.string.RuleTypeSensorDetection))
            automationScreen?.setSensorName(AppHolder.getString(R.string.RemoveRule))
        }
    }

    override val hourTitle: String
        get() = AppHolder.getString(R.string.TimeBasedRuleTimeTitle)

    override fun onBrightnessTriggerDone() {
        // Existing rules apply and save the brightness trigger at once. New rules keep it in
        // config until the final save.
        if (!config.isNewRule) {
            applyBrightnessTrigger()
            saveCurrentCommands()
        }
        super.onBrightnessTriggerDone()
    }

    override fun onHoursRangeDone() {
        if (config.isNewRule) {
            super.onHoursRangeDone()
        } else {
            // For an existing rule, an empty range is stored in config but neither saved nor
            // confirmed, so the screen stays open.
            config.timeRange = automationScreen?.timeRange
            if (hasTimeRange()) {
                saveCurrentCommands()
                super.onHoursRangeDone()
            }
        }
    }

    override fun onSensorSettingsDone() {
        applySensorSettings()
        // Sensor settings are always copied to the condition, but only existing rules save their
        // commands immediately.
        if (!config.isNewRule) {
            saveCurrentCommands()
        }
        super.onSensorSettingsDone()
    }

    override val ruleTitle: String
        get() = getConditionText()

    override fun onInitialScreen() {
        // A preset currentStep wins. Otherwise new rules start at SENSOR_TYPE and existing ones at
        // MAIN_SCREEN.
        currentStep?.let { navigateToScreen(it) }
        if (currentStep == null) {
            navigateToScreen(if (config.isNewRule) EditorScreen.SENSOR_TYPE else EditorScreen.MAIN_SCREEN)
        }
    }

    override fun onTimeRangeChanged(timeRange: TimeRange) {
        config.timeRange = timeRange
    }

    /**
     * Parses the JSON list of level and duration entries and sorts them with
     * BrightnessTriggerComparator. Each entry becomes a chart point, with durationMs as its
     * position and its level converted to a percentage as its value.
     */
    fun parseChartEntries(json: String) {
        val entries: List<AutomationBrightnessTriggerActivity.LevelDuration> = Gson().fromJson(
            json, BrightnessTriggerListTypeToken().type
        )
        val chartEntries = ArrayList<ChartEntry>()
        for (entry in entries.sortedWith(BrightnessTriggerComparator())) {
            chartEntries.add(ChartEntry(entry.durationMs, ChartValueFormat.BRIGHTNESS,
                AutomationRules.toPercent(entry.level)?.toDouble()))
        }
        automationScreen?.setChartEntries(chartEntries)
    }

    companion object Factory2 {
    
        /**
         * Builds a new sensor rule with an empty condition state. It covers the whole day, every
         * day of the week, and starts active.
         */
        fun createRule(fromDeviceControl: Boolean): SensorRulePresenter {
            var config: RuleEditorConfig
            var presenter: SensorRulePresenter
            var rule: Rule
            var automation: AutomationInterface
            var now: Long
            var uid: String
            var range: TimeRange
            config = RuleEditorConfig(true)
            rule = Rule.createNewRule(Condition.createWithState(null), RuleType.SENSOR_RULE)
            now = System.currentTimeMillis()
            // The uid is the current time in milliseconds written as a string.
            uid = now.toString()
            rule.setUid(uid)
            automation = rule
            config.automationInterface = automation
            range = TimeRange.createWholeDaySensorRuleTime()
            config.timeRange = range
            config.chosenDays = ChosenDays.createFullWeek(RuleType.SENSOR_RULE)
            config.automationInterface.isActive = true
            presenter = SensorRulePresenter(config, fromDeviceControl)
            return presenter
        }

        /**
         * Returns null for anything that is not a Rule.
         */
        fun buildFromRule(automation: AutomationInterface, deviceId: String, fromDeviceControl: Boolean): SensorRulePresenter? {
            var config: RuleEditorConfig
            var presenter: SensorRulePresenter
            var rule: Rule?
            var timeAndDaysFromCommand: ScheduleTimeCommandWrapper.TimeAndDays
            var range: TimeRange?
            var days: ChosenDays?
            var cmd: ICommand?
            var json: String
            config = RuleEditorConfig(false)
            if (automation is Rule) {
                rule = automation
                // Config holds rule.copy(), not the passed object, so edits go through the copy.
                var ruleCopy = rule.copy()
                config.automationInterface = ruleCopy
                config.deviceId = deviceId
                // The schedule is read from the passed rule. The delay and condition command below
                // are read from the copy's commands.
                timeAndDaysFromCommand = ScheduleTimeCommandWrapper.getTimeAndDaysFromCommand(CommandUtils.findTimeScheduleCommand(rule))
                range = timeAndDaysFromCommand.component1()
                days = timeAndDaysFromCommand.component2()
                config.timeRange = range
                config.chosenDays = days
                var delay = CommandUtils.getDelay(config.automationInterface.commands)
                config.iconId = delay
                cmd = CommandUtils.findConditionCommand(config.automationInterface.commands)
                if (cmd != null) {
                    json = cmd.toJSONObject().toString()
                    config.conditionCommand = ConditionCommand.fromJSON(json)
                }
                presenter = SensorRulePresenter(config, fromDeviceControl)
                var grouped = CommandUtils.groupByTargetId(config.automationInterface.commands)
                // Groups whose target id is an empty string are left out of the per-device map.
                var filtered = LinkedHashMap<String, List<ICommand>>()
                for (entry in grouped.entries) {
                    var key = entry.key
                    if (key.length > 0) filtered[entry.key] = entry.value
                }
                presenter.commandsByDevice = filtered
                // savedCommands starts as a separate map holding the same groups, so later changes
                // to commandsByDevice can be compared against it.
                presenter.savedCommands = HashMap(presenter.commandsByDevice)
                return presenter
            } else {
                return null
            }
        }

        @JvmStatic
        fun createFromRule(automation: AutomationInterface, deviceId: String): SensorRulePresenter? {
            // Opens the editor with fromDeviceControl false, so closing it uses the inherited
            // navigation.
            return buildFromRule(automation, deviceId, false)
        }

        fun createNewRule(): SensorRulePresenter {
            return createRule(false)
        }

        fun createEditing(automation: AutomationInterface, deviceId: String): SensorRulePresenter? {
            // The same as createFromRule but with fromDeviceControl true, so leaving the editor
            // returns to DeviceControlActivity.
            return buildFromRule(automation, deviceId, true)
        }

        /** Creates a presenter pre-configured for a motion sensor (sensor type step skipped). */
        fun createForMotionSensor(motionSensorDeviceId: String): SensorRulePresenter {
            // Uses fromDeviceControl true. The condition is set as a motion event, the device is
            // assigned, and the editor opens at SELECT_DEVICES through currentStep.
            val presenter = createRule(true)
            presenter.getSensorCondition()?.eventName = "motiondetected"
            presenter.config.deviceId = motionSensorDeviceId
            presenter.currentStep = EditorScreen.SELECT_DEVICES
            return presenter
        }

    }

}
