/*
 * Builds localized, display-ready strings for device status lines, automation summaries, rule
 * conditions and fade-in/fade-out explanations, resolving every text through AppHolder string
 * resources. The object holds no state of its own; most methods choose a resource or format from a
 * device type, an automation mode, an editor type or a flag. getDeviceStatusText dispatches on
 * DeviceType to per-type helpers, and several of those cast the Device to a concrete subclass, so
 * each helper relies on receiving the matching device type. getAutomationDescription can call
 * getRuleDescription, which calls getConditionText, to describe sensor rules. getFadeInExplanation
 * and getFadeOutExplanation read the shared EditorHolder.editorType, so that must be set before
 * they are called.
 */
package app.ui

import app.rules.editor.AutomationNavigator.AutomationType
import app.rules.editor.EditorHolder
import app.device.util.DeviceUtils
import app.ui.actionitem.ActionItemId
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.RVDeviceAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.command.ConditionCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper
import app.model.color.BulbColor
import app.automation.scheduler.Scheduler
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils

object DeviceSummary {

    @JvmStatic
    fun getRuleDescription(rule: Rule, deviceId: String): String {
        val deviceService = AppAccessor.getNetworkService()
        val device = deviceService.findDevice(deviceId)
        val condition = rule.condition
        if (device == null) return ""
        val title = String.format("«%s»", device.name)
        val description = (if (DeviceUtils.isMotionSensor(device))
            AppHolder.getString(R.string.AtMovement)
        else getConditionText(condition))
        return "$title $description"
    }

    @JvmStatic
    fun getFadeInExplanation(): String {
        val automationType = EditorHolder.editorType
        return when (automationType) {
            AutomationType.TIMEBASED -> AppHolder.getString(R.string.FadeInExplanationRule)
            AutomationType.BUTTON -> AppHolder.getString(R.string.FadeInExplanationButton)
            AutomationType.SENSOR, AutomationType.GIGASET -> AppHolder.getString(R.string.FadeInExplanationOtherRule)
            AutomationType.SCENES -> AppHolder.getString(R.string.FadeInExplanationScene)
            else -> ""
        }
    }

    @JvmStatic
    fun getFadeOutExplanation(): String {
        val automationType = EditorHolder.editorType
        return when (automationType) {
            AutomationType.TIMEBASED -> AppHolder.getString(R.string.FadeOutExplanationRule)
            AutomationType.BUTTON -> AppHolder.getString(R.string.FadeOutExplanationButton)
            AutomationType.SENSOR, AutomationType.GIGASET -> AppHolder.getString(R.string.FadeOutExplanationOtherRule)
            AutomationType.SCENES -> AppHolder.getString(R.string.FadeOutExplanationScene)
            else -> ""
        }
    }

    /**
     * The caller must pass a DeviceWifiButton, because the cast is unconditional. The battery
     * percent is shown only when the button is on and reports battery info; otherwise the result
     * is "".
     */
    fun getBatteryStatus(device: Device): String {
        val button = device as DeviceWifiButton
        return if (button.isOn && button.isBatteryInfoAvailable) {
            BaseDeviceUtils.formatPercent(button.battery)
        } else ""
    }

    /**
     * An off device always shows the off text. An on DeviceMotionSensor shows its temperature, cut
     * to an integer by toInt (21.8 becomes "21°C"), then three spaces and its light level as a
     * percent. An on device of another class shows only the on text.
     */
    fun getMotionSensorStatus(device: Device): String {
        return if (device.isOn) {
            if (device is DeviceMotionSensor) {
                val temperatureStr = "${device.temperature.toInt()}°C"
                String.format(
                    "%s   %s",
                    temperatureStr,
                    BaseDeviceUtils.formatPercent(device.light))
            } else AppHolder.getString(R.string.on)
        } else AppHolder.getString(R.string.off)
    }

    fun getSyladexStatus(device: Device): String {
        // The on/off state comes from the group leader returned by DeviceUtils.getGroupLeader, not
        // from this device. A null leader counts as off.
        val coordinator = DeviceUtils.getGroupLeader(device)
        return if (coordinator != null && coordinator.isOn) {
            // The cast runs only when the coordinator is on, and throws for a non-Syladex device.
            val volume = (device as DeviceSyladex).volume
            BaseDeviceUtils.formatPercent(volume)
        } else AppHolder.getString(R.string.off)
    }

    @JvmStatic
    fun getDeviceStatusText(device: Device, isActionItem: Boolean): String {
        if (DeviceUtils.isOfflineLegacyDevice(device)) return AppHolder.getString(R.string.UnableConnection)
        val deviceType = device.deviceType
        return when (deviceType) {
            DeviceType.MOTION_SENSOR -> getMotionSensorStatus(device)
            DeviceType.SWITCH -> getSwitchStatus(device)
            DeviceType.QBEE_CAMERA, DeviceType.LOGITECH_CAMERA -> getCameraStatus(device)
            DeviceType.DORDATIX -> getDordatixStatus(device, isActionItem)
            DeviceType.BUTTON -> getBatteryStatus(device)
            DeviceType.SYLADEX -> getSyladexStatus(device)
            DeviceType.HUE_BULB, DeviceType.MYSTROM_BULB, DeviceType.IKEA_BULB -> getBulbStatus(device)
            DeviceType.GIGASET -> getGigasetStatus(device)
            else -> ""
        }
    }

    fun getWlanStatusText(on: Boolean): String {
        return AppHolder.getString(if (on) R.string.WLANOn else R.string.WLANOff)
    }

    fun getGuestWifiStatusText(on: Boolean): String {
        return AppHolder.getString(if (on) R.string.GuestWifiOn else R.string.GuestWifiOff)
    }

    /**
     * Computed on every read rather than stored, so it always reflects the current string
     * resources.
     */
    val internetBoosterTitle: String
        get() = AppHolder.getString(R.string.InternetBoosterTitle)

    /**
     * A count of exactly 1 picks the singular word; 0, other values and null pick the plural. A
     * null count prints as "null ". For example, 3 gives "3 " followed by the plural text.
     */
    fun getWlanDeviceCountText(deviceCount: Int?): String {
        val sb = StringBuilder()
        sb.append("$deviceCount ")
        sb.append(
            AppHolder.getString(
                if (deviceCount != null && deviceCount == 1) R.string.WlanBoxDeviceInSingular
                else R.string.WlanBoxDeviceInPlural))
        return sb.toString()
    }

    /**
     * Only the off state is labelled; an on switch shows nothing.
     */
    fun getSwitchStatus(device: Device): String {
        return if (device.isOn) "" else AppHolder.getString(R.string.off)
    }

    /**
     * The cast requires a DeviceDordatix. Indoor or additional modules report CO2: as an action
     * item they show temperature and CO2, and otherwise they show temperature, CO2 and humidity.
     * Other modules show temperature and humidity. Parts are separated by three spaces.
     */
    fun getDordatixStatus(device: Device, isActionItem: Boolean): String {
        val dordatix = device as DeviceDordatix
        val tempStr = dordatix.getSensorValueText(DeviceDordatix.Sensor.TEMPERATURE, true)
        val humidityStr = dordatix.getSensorValueText(DeviceDordatix.Sensor.HUMIDITY)
        return if (dordatix.isIndoor || dordatix.isAdditional) {
            val co2Str = dordatix.getSensorValueText(DeviceDordatix.Sensor.CO2)
            if (isActionItem) {
                String.format("%s   %s", tempStr, co2Str)
            } else String.format("%s   %s   %s", tempStr, co2Str, humidityStr)
        } else String.format("%s   %s", tempStr, humidityStr)
    }

    fun getCameraStatus(device: Device): String {
        val camera = device as DeviceCamera
        // Privacy is checked first, so a camera in privacy mode shows the privacy text whether it
        // is on or off.
        return when {
            camera.isPrivacyOn -> AppHolder.getString(R.string.Privacy)
            camera.isOn -> {
                AppHolder.getString(R.string.SurveillanceStatusOn)
            }
            else -> {
                AppHolder.getString(R.string.SurveillanceStatusOff)
            }
        }
    }

    fun getGigasetStatus(device: Device): String {
        // Maps the four named intrusion modes to their texts; any other value falls to "".
        val intrusionMode = (device as DeviceGigaset).intrusionMode
        return when (intrusionMode) {
            DeviceGigaset.IntrusionMode.AWAY -> AppHolder.getString(R.string.GigasetIntrusionModeAway)
            DeviceGigaset.IntrusionMode.HOME -> AppHolder.getString(R.string.GigasetIntrusionModeHome)
            DeviceGigaset.IntrusionMode.NIGHT -> AppHolder.getString(R.string.GigasetIntrusionModeNight)
            DeviceGigaset.IntrusionMode.CUSTOM -> AppHolder.getString(R.string.GigasetIntrusionModeCustom)
            else -> ""
        }
    }

    /**
     * Joins two parts with a space. The comparison type picks the above or below text, and the
     * state name picks a value with its unit, cut to an integer. An unknown comparison or state
     * leaves its part empty, so a null condition yields " ". For example, NumLower on humidity
     * with value 40.9 gives the below-text, then " 40%".
     */
    fun getConditionText(condition: Condition?): String {
        var condition1 = ""
        val cond = when (condition?.comparisionType) {
            "NumGreater" -> AppHolder.getString(R.string.WeatherStationNotificationsAbove)
            "NumLower" -> AppHolder.getString(R.string.WeatherStationNotificationsBelow)
            else -> ""
        }
        when (condition?.stateOrEventName) {
            "temperature" -> condition1 = "${condition.getValueA().toInt()}°C"
            "humidity" -> condition1 = "${condition.getValueA().toInt()}%"
            "illumination" -> condition.getValueA()?.let { condition1 = "${it.toInt()}%" }
            "noise" -> condition1 = "${condition.getValueA().toInt()} dB"
            "co2" -> condition1 = "${condition.getValueA().toInt()} ppm"
            "pressure" -> condition1 = "${condition.getValueA().toInt()} hPa"
            "motiondetected" -> condition1 = AppHolder.getString(R.string.AtMovement)
        }
        return "$cond $condition1"
    }

    fun getDevicesTurnedOnText(devices: List<Device>): String {
        // Exactly one device shows its name followed by the singular suffix. Any other size,
        // including 0 for an empty list, formats the count into the plural template.
        return if (devices.size == 1) {
            val device = devices[0]
            device.name + " " + AppHolder.getString(R.string.deviceIsTurnedOn)
        } else {
            val text = AppHolder.getString(R.string.devicesAreTurnedOn)
            String.format(text, devices.size)
        }
    }

    fun getDevicesOfflineText(devices: List<Device>): String {
        // Follows the same singular/plural rule as getDevicesTurnedOnText, using the offline
        // texts.
        return if (devices.size == 1) {
            val device = devices[0]
            device.name + " " + AppHolder.getString(R.string.deviceIsOffline)
        } else {
            val text = AppHolder.getString(R.string.devicesAreOffline)
            String.format(text, devices.size)
        }
    }

    /**
     * Computed on every read from the string resources.
     */
    val internetConnectionTitle: String
        get() = AppHolder.getString(R.string.InternetConnection)

    @JvmStatic
    fun getAutomationDescription(automation: AutomationInterface, boxId: String?): String {
        // The invalid-version check runs before the active check, so an inactive automation that
        // needs an update shows the update text.
        if (automation.isInvalidVersion) return AppHolder.getString(R.string.updateAvailable)
        if (!automation.isActive) return AppHolder.getString(R.string.Inactive)
        return when (AutomationRules.getMode(automation)) {
            AutomationInterface.Mode.HOLIDAY_MODE -> AppHolder.getString(R.string.PresenceSimulation)
            // Formats the date and the repeat days. The delay sits between them only when
            // CommandUtils.getDelay finds one among the commands.
            AutomationInterface.Mode.SCHEDULER -> {
                val scheduler = automation as Scheduler
                val dateStr = RulesUtils.formatDate(RulesUtils.toCalendar(scheduler))
                val daysStr = scheduler.chosenDays.prepareRepeatDaysSubtitle()
                val commands = scheduler.commands
                val delay = CommandUtils.getDelay(commands)
                if (delay != null) {
                    val delayStr = TimeFormatUtils.formatDuration(delay)
                    String.format("%s, %s, %s", dateStr, delayStr, daysStr)
                } else {
                    String.format("%s, %s", dateStr, daysStr)
                }
            }
            AutomationInterface.Mode.IFTTT -> {
                // Gigaset alarm rules return a fixed text before any other check. Sensor rules are
                // described only when boxId is non-null, and boxId is then used as the device id
                // for the lookup. Any other IFTTT rule yields "".
                val automationRule = automation as Rule
                if (automationRule.ruleType == RuleType.GIGASET_ALARM) {
                    return AppHolder.getString(R.string.AtGigasetAlarm)
                }
                if (AutomationValidationManager.isIftttSensorRule(automationRule) && boxId != null) {
                    return getRuleDescription(automationRule, boxId)
                }
                ""
            }
            else -> ""
        }
    }

    fun getCommandDescription(command: ICommand?): String {
        // Converts the command to JSON and parses it back as a ConditionCommand. A null command or
        // a failed parse leaves conditionCommand null.
        var conditionCommand: ConditionCommand? = null
        val strCom = command?.toJSONObject()?.toString()
        if (strCom != null) {
            conditionCommand = ConditionCommand.Companion.fromJSON(strCom)
        }
        if (conditionCommand != null) {
            val comparison = conditionCommand.getComparison()
            val valueA = conditionCommand.getValueA()
            // Both the comparison and the value must be present. Any comparison other than
            // NumGreater is shown as below. The value is cut to an integer and passed through
            // AutomationRules.toPercent before "%" is appended.
            if (comparison != null && valueA != null) {
                return AppHolder.getString(if (comparison == "NumGreater")
                    R.string.WeatherStationNotificationsAbove
                else R.string.WeatherStationNotificationsBelow) + " " +
                        AutomationRules.toPercent(valueA.toInt()) + "%"
            }
        }
        // Reached whenever the command has no usable comparison and value.
        return AppHolder.getString(R.string.Always)
    }

    @JvmStatic
    fun getTimeRangeDescription(timeRangeCommand: ICommand, command: ICommand?): String {
        var valueA: Number?
        var condition: ConditionCommand? = null
        val timeWrapper = ScheduleTimeCommandWrapper.getTimeAndDaysFromCommand(timeRangeCommand)
        val strCom = command?.toJSONObject()?.toString()
        if (strCom != null) {
            condition = ConditionCommand.Companion.fromJSON(strCom)
        }
        val result = StringBuilder()
        val timeDescription = CommandUtils.describeTimeRange(timeWrapper.timeRange)
        if (timeDescription != null) {
            if (result.isNotEmpty()) result.append(", ")
            result.append(timeDescription)
        }
        if (command != null) {
            val comparison = condition!!.getComparison()
            valueA = condition.getValueA()
            // Only the "light" state is converted through toPercent; values for other states are
            // printed unchanged but still followed by "%". For example, NumLower with value 18 on
            // another state appends ", < 18%".
            if ("light" == condition.getState()) {
                valueA = AutomationRules.toPercent(valueA?.toInt())
            }
            // If the time description was null, the output starts with ", ". If the comparison or
            // the value is missing, nothing is appended for the condition.
            if (comparison != null && valueA != null) {
                val append = if (comparison == "NumGreater") ">" else "<"
                result.append(", $append $valueA%")
            }
        }
        return result.toString()
    }


    fun getDeviceNames(devices: List<Device>): String {
        // A single device yields "", and an empty list also yields "" through joinToString. Two or
        // more names are joined with ", ".
        if (devices.size == 1) return ""
        return devices.joinToString(separator = ", ") { it.name }
    }

    fun getBulbStatus(device: Device): String {
        // The DeviceBulb cast happens only when the device is on. The color's brightness is mapped
        // with BulbColor.valueToPercent before it is formatted.
        return if (device.isOn) {
            val color = (device as DeviceBulb).getBulbColor()
            val brightness = BulbColor.valueToPercent(color.brightness)
            BaseDeviceUtils.formatPercent(brightness)
        } else AppHolder.getString(R.string.off)
    }

    @JvmStatic
    fun getDeviceActionDescription(deviceItem: RVDeviceAction): String {
        return AppHolder.getString(if (deviceItem.isHollidayMode)
            R.string.SwitchOnRandomly else R.string.DefineActionDescription)
    }

    fun getDeviceCountText(deviceCount: Int?): String {
        // Applies the same singular/plural rule as getWlanDeviceCountText, including the "null "
        // prefix for a null count.
        val sb = StringBuilder()
        sb.append("$deviceCount ")
        sb.append(
            AppHolder.getString(
                if (deviceCount != null && deviceCount == 1) R.string.WlanBoxDeviceInSingular
                else R.string.WlanBoxDeviceInPlural))
        return sb.toString()
    }

    /**
     * Any action id other than SYLADEX_FADE_IN gets the fade-out text. Unlike getFadeInExplanation,
     * TIMEBASED, SENSOR and GIGASET share the Rule strings here, and unmatched types fall back to
     * OtherRule instead of "".
     */
    fun getFadeExplanation(coordinatorType: AutomationType, viewActionId: ActionItemId): String {
        // The automation type comes from the coordinatorType argument, not from EditorHolder, so
        // the result depends only on the two parameters.
        when (coordinatorType) {
            AutomationType.SENSOR, AutomationType.GIGASET, AutomationType.TIMEBASED -> return AppHolder.getString(
                if (viewActionId == ActionItemId.SYLADEX_FADE_IN) R.string.FadeInExplanationRule
                else R.string.FadeOutExplanationRule)
            AutomationType.SCENES -> return AppHolder.getString(
                if (viewActionId == ActionItemId.SYLADEX_FADE_IN) R.string.FadeInExplanationScene
                else R.string.FadeOutExplanationScene)
            AutomationType.BUTTON -> return AppHolder.getString(
                if (viewActionId == ActionItemId.SYLADEX_FADE_IN) R.string.FadeInExplanationButton
                else R.string.FadeOutExplanationButton)
            else -> return AppHolder.getString(
                if (viewActionId == ActionItemId.SYLADEX_FADE_IN) R.string.FadeInExplanationOtherRule
                else R.string.FadeOutExplanationOtherRule)
        }
    }
}
