/*
 * Decides whether a stored automation can be run by this parser and whether its contents have the
 * expected shape. getValidationStatus picks a rule family first by ruleType and then by runtime
 * type, compares the automation's requiredParserVersion with that family's parser version, and
 * demotes a version-valid automation to BROKEN when the family's structural check fails. The
 * structural checks read the rule's condition event and its commands, parsing command args as
 * JSON. overrideVersionIfValidAutomation uses the same checks to stamp the current parser version
 * onto automations that pass them, so a later getValidationStatus call reports VALID_VERSION for
 * them.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import app.automation.model.AutomationApp
import app.automation.scene.Scene
import app.automation.scheduler.Scheduler
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.rules.command.AutomationDelayCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandsParser
import org.json.JSONException
import org.json.JSONObject

object AutomationValidationManager {
    /**
     * The parser versions are mutable and exposed as plain static fields to Java. Changing one
     * moves both the threshold that getValidationStatus accepts and the value that
     * overrideVersionIfValidAutomation writes.
     */
    @JvmField
    var TIME_BASED_RULES_PARSER_VERSION = 2
    @JvmField
    var SCENES_PARSER_VERSION = 1
    @JvmField
    var HOLIDAY_RULES_PARSER_VERSION = 1
    @JvmField
    var GIGASET_ALARM_RULES_PARSER_VERSION = 2
    @JvmField
    var BUTTON_RULES_PARSER_VERSION = 1
    @JvmField
    var SENSOR_RULES_PARSER_VERSION = 3
    @JvmField
    var PUSH_NOTIFICATION_RULES_PARSER_VERSION = 1

    private inline fun <reified T : AutomationInterface> checkIf(
        automationInterface: AutomationInterface,
        predicate: (T) -> Boolean
    ): Boolean = automationInterface is T && predicate(automationInterface)

    @JvmStatic
    fun getValidationStatus(automationInterface: AutomationInterface): ValidationStatus {
        // Branch order matters: the ruleType branches are tested before the runtime-type branches,
        // so a Scheduler or Scene whose ruleType is BUTTON, GIGASET_ALARM, PUSH or SENSOR_RULE is
        // judged as that rule type. In every branch INVALID_VERSION passes through unchanged, and
        // only VALID_VERSION can be turned into BROKEN.
        return when {
            automationInterface.ruleType == RuleType.BUTTON -> {
                val status = getValidOrInvalidStatus(automationInterface, BUTTON_RULES_PARSER_VERSION)

                if (status == ValidationStatus.VALID_VERSION && !isIftttButton(automationInterface)) {
                    ValidationStatus.BROKEN
                } else {
                    status
                }
            }

            automationInterface.ruleType == RuleType.GIGASET_ALARM -> {
                val status = getValidOrInvalidStatus(
                    automationInterface,
                    GIGASET_ALARM_RULES_PARSER_VERSION
                )

                if (status == ValidationStatus.VALID_VERSION && !isIftttGigasetIntrusionMode(
                        automationInterface
                    )
                ) {
                    ValidationStatus.BROKEN
                } else {
                    status
                }
            }

            automationInterface.ruleType == RuleType.PUSH -> {
                val status = getValidOrInvalidStatus(
                    automationInterface,
                    PUSH_NOTIFICATION_RULES_PARSER_VERSION
                )

                if(status == ValidationStatus.VALID_VERSION && !isIftttPushNotificationRule(automationInterface)){
                    ValidationStatus.BROKEN
                }else{
                    status
                }
            }

            automationInterface.ruleType == RuleType.SENSOR_RULE -> {
                val status = getValidOrInvalidStatus(
                    automationInterface,
                    SENSOR_RULES_PARSER_VERSION
                )

                if (status == ValidationStatus.VALID_VERSION && !isIftttSensorRule(
                        automationInterface
                    )
                ) {
                    ValidationStatus.BROKEN
                } else {
                    status
                }
            }

            automationInterface is Scheduler -> {
                val status = getValidOrInvalidStatus(
                    automationInterface,
                    TIME_BASED_RULES_PARSER_VERSION
                )

                if (status == ValidationStatus.VALID_VERSION && !isSchedulerRule(
                        automationInterface
                    )
                ) {
                    ValidationStatus.BROKEN
                } else {
                    status
                }
            }

            automationInterface is Scene -> {
                val status = getValidOrInvalidStatus(
                    automationInterface,
                    SCENES_PARSER_VERSION
                )

                if (status == ValidationStatus.VALID_VERSION && !isScene(
                        automationInterface
                    )
                ) {
                    ValidationStatus.BROKEN
                } else {
                    status
                }
            }

            automationInterface is AutomationApp -> {
                val status = getValidOrInvalidStatus(
                    automationInterface,
                    HOLIDAY_RULES_PARSER_VERSION
                )

                if (status == ValidationStatus.VALID_VERSION && !isHolidayMode(
                        automationInterface
                    )
                ) {
                    ValidationStatus.BROKEN
                } else {
                    status
                }
            }

            else -> ValidationStatus.BROKEN
        }
    }

    /**
     * Maps the boolean from isValidVersion onto the two version statuses and never returns BROKEN
     * or UNDEFINED.
     */
    fun getValidOrInvalidStatus(
        automationInterface: AutomationInterface,
        parserVersion: Int
    ): ValidationStatus {
        return if (isValidVersion(automationInterface.requiredParserVersion, parserVersion)) {
            ValidationStatus.VALID_VERSION
        } else {
            ValidationStatus.INVALID_VERSION
        }
    }

    /**
     * A missing, empty or non-numeric required version is accepted. For example, "3" against
     * parser 2 fails because 3 > 2, while "2" or "abc" against parser 2 passes.
     */
    fun isValidVersion(requiredVersion: String?, parserVersion: Int): Boolean {
        return if (requiredVersion.isNullOrEmpty()) {
            true
        } else {
            val required = requiredVersion.toIntOrNull()
            required == null || required <= parserVersion
        }
    }

    fun isHolidayMode(automationInterface: AutomationInterface) =
        automationInterface is AutomationApp

    /**
     * A Scene counts as well-formed only if it has at least one command; any other type is
     * rejected.
     */
    fun isScene(automationInterface: AutomationInterface): Boolean {
        when (automationInterface) {
            is Scene -> {
                val isValid = automationInterface.commands.isNotEmpty()

                return isValid
            }
        }
        return false
    }

    @JvmStatic
    fun isConditionCommand(command: ICommand): Boolean {
        // JSONObject throws JSONException on malformed args, which this method does not catch.
        // Passing null as the default makes optString return null for an absent key, so each
        // missing field fails the check.
        val json = command.args?.let { JSONObject(it) }
        val expression = json?.optJSONObject("expression")
        val condition = expression?.optJSONObject("cond")
        val state = condition?.optString("state", null)
        val comp = condition?.optString("comp", null)
        val valueA = condition?.optString("valueA", null)

        return command.name == "condition" && state != null && comp != null && valueA != null
    }

    @JvmStatic
    fun isSchedulerRule(automationInterface: AutomationInterface): Boolean {
        when (automationInterface) {
            is Scheduler -> {
                // A null command list is treated like an empty one and gives false.
                return automationInterface.commands?.isNotEmpty() ?: false
            }
        }

        return false
    }

    @JvmStatic
    fun isIftttButton(automationInterface: AutomationInterface): Boolean {
        when (automationInterface) {
            is Rule -> {
                // Only these four event names are accepted; a null condition or event name falls
                // to the else branch and gives false.
                when (automationInterface.condition?.eventName) {
                    "action_double", "action_single", "action_long", "action_touch" -> return true
                    else -> return false
                }
            }
        }

        return false
    }

    @JvmStatic
    fun isIftttPushNotificationRule(automationInterface: AutomationInterface): Boolean {
        when (automationInterface) {
            is Rule -> {
                val isIntrusionEvent = automationInterface.condition?.eventName == "SECURITY.INTRUSION.DETECTED"

                // Requires exactly one command; a rule with the intrusion event plus any extra
                // command fails.
                if (automationInterface.commands?.size == 1) {
                    val command = automationInterface.commands?.get(0)
                    if(isIntrusionEvent && command != null && isPushNotificationCommand(command)){
                        return true
                    }
                }
            }
        }

        return false
    }

    fun isPushNotificationCommand(command: ICommand): Boolean {
        // All three identifiers must match before args are parsed. optString returns an empty
        // string for an absent key, so missing recipients make the result false.
        if(command.target == "globalaction" && command.luaCommand == "push_notification" && command.name == "lua-command"){
            val json = command.args?.let { JSONObject(it) }
            val isGigasetType = json?.optString("type") == "GIGASET"
            val isIntruderEvent = json?.optString("event") == "INTRUDER"
            val recipient = json?.optString("recipients")

            return isGigasetType && isIntruderEvent && !recipient.isNullOrEmpty()
        }

        return false
    }

    @JvmStatic
    fun isIftttGigasetIntrusionMode(automationInterface: AutomationInterface): Boolean {
        when (automationInterface) {
            is Rule -> {
                val isIntrusionEvent =
                    automationInterface.condition?.eventName == "SECURITY.INTRUSION.DETECTED"

                val hasIcon = automationInterface.icon != null
                val hasName = automationInterface.name?.isNotEmpty() == true

                val hasNotificationCommand =
                    automationInterface.commands.any { isPushNotificationCommand(it) }

                // Excluding rules that contain a push-notification command keeps this check from
                // accepting those rules. As a result, a rule with the intrusion event and a single
                // push-notification command matches only isIftttPushNotificationRule.
                return isIntrusionEvent && !hasNotificationCommand && hasIcon && hasName
            }
        }

        return false
    }

    @JvmStatic
    fun isIftttSensorRule(automationInterface: AutomationInterface): Boolean {
        when (automationInterface) {
            is Rule -> {

                // Gate checks: a uid, a condition and commands must be present, and the condition
                // must either be the "motiondetected" event or carry a non-empty state.
                if (automationInterface.uid.isNullOrEmpty()
                    || automationInterface.condition == null
                    || automationInterface.commands.isNullOrEmpty()
                    || (automationInterface.condition?.eventName != "motiondetected" && automationInterface.condition?.state.isNullOrEmpty())
                ) return false

                // singleOrNull { it } yields true only when exactly one command is a time-schedule
                // command. For example, [true, false] gives true; [false, false] or [true, true]
                // give null, which becomes false.
                return automationInterface.commands.map {
                    isTimeScheduleCommand(it)
                }.singleOrNull { it } ?: false
            }
        }

        return false
    }

    @JvmStatic
    fun isTimeScheduleCommand(command: ICommand): Boolean {
        val json = command.args?.let { JSONObject(it) }
        val expression = json?.optJSONObject("expression")
        // Expects the current layout, where the schedule sits in the first element of the
        // expression's "or" array. Layouts that fail here are retried with the flat layout below.
        val orExpression = expression?.optJSONArray("or")?.optJSONObject(0)
        val schedule = orExpression?.optJSONObject("schedule")
        val schedulerHasTime = schedule?.has("time") ?: false
        val schedulerHasDays = schedule?.has("days") ?: false

        return (command.name == "condition" && schedulerHasTime && schedulerHasDays) || isTimeScheduleCommandV01(
            command
        )
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun isTimeScheduleCommandV01(command: ICommand): Boolean {
        // Checks the flat layout, where "schedule" sits directly under "expression"; both "time"
        // and "days" keys must exist, whatever their values.
        val json = command.args?.let { JSONObject(it) }
        val expression = json?.optJSONObject("expression")
        val schedule = expression?.optJSONObject("schedule")
        val schedulerHasTime = schedule?.has("time") ?: false
        val schedulerHasDays = schedule?.has("days") ?: false

        return command.name == "condition" && schedulerHasTime && schedulerHasDays
    }

    @JvmStatic
    fun isDelayCommand(command: ICommand?): Boolean {
        val delayCommand =
            try {
                // The command is serialized back to JSON and read as AutomationDelayCommand; the
                // command counts as a delay only if that parse succeeds and the result reports
                // isValid.
                CommandsParser.gson.fromJson(
                    command?.toJSONObject().toString(),
                    AutomationDelayCommand::class.java
                )
            } catch (e: Exception) {
                // Any parse exception is logged and treated as "not a delay command".
                Log.d(this, e)

                null
            }

        return delayCommand?.isValid() ?: false
    }

    @JvmStatic
    fun overrideVersionIfValidAutomation(automationInterface: AutomationInterface) {
        // Only the first matching check writes a version, in the order alarm, push, button,
        // sensor, scheduler, scene. There is no branch for AutomationApp, and an automation that
        // matches no check keeps its existing requiredParserVersion.
        when {
            isIftttGigasetIntrusionMode(automationInterface) -> {
                val validVersion = GIGASET_ALARM_RULES_PARSER_VERSION

                // Writes the current parser version as a decimal string, for example "2";
                // isValidVersion then compares it against the same field, so the check passes
                // while that field is unchanged.
                automationInterface.requiredParserVersion = validVersion.toString()
            }
            isIftttPushNotificationRule(automationInterface) ->{
                val validVersion = PUSH_NOTIFICATION_RULES_PARSER_VERSION

                automationInterface.requiredParserVersion = validVersion.toString()
            }
            isIftttButton(automationInterface) -> {
                val validVersion = BUTTON_RULES_PARSER_VERSION

                automationInterface.requiredParserVersion = validVersion.toString()
            }
            isIftttSensorRule(automationInterface) -> {
                val validVersion = SENSOR_RULES_PARSER_VERSION

                automationInterface.requiredParserVersion = validVersion.toString()
            }
            isSchedulerRule(automationInterface) -> {
                val validVersion = TIME_BASED_RULES_PARSER_VERSION

                automationInterface.requiredParserVersion = validVersion.toString()
            }
            isScene(automationInterface) -> {
                val validVersion = SCENES_PARSER_VERSION

                automationInterface.requiredParserVersion = validVersion.toString()
            }
        }
    }

    /**
     * Only VALID_VERSION, INVALID_VERSION and BROKEN are produced by the methods here; UNDEFINED
     * is never returned by them.
     */
    enum class ValidationStatus {
        VALID_VERSION,
        INVALID_VERSION,
        BROKEN,
        UNDEFINED,
        ;
    }
}
