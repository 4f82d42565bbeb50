/*
 * Holds a rule type and a list of chosen weekdays, and converts that list to and from JSON arrays
 * of day numbers. Two numberings exist: time-based rules count from Sunday as 0 and sensor rules
 * from Monday as 0, each with a forward and a reverse map in the companion. The fromJSON factories
 * fill the list and sort it by enum ordinal, and toJSON picks the encoder by ruleType. The same
 * list also feeds the repeat-days subtitle text.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.R

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException

data class ChosenTime(
    val ruleType: RuleType,
    val selectedWeekDays: ArrayList<WeekDay> = ArrayList()
): Serializable {

    companion object {
        @JvmStatic
        fun createEmpty(ruleType: RuleType): ChosenTime = ChosenTime(ruleType)
        @JvmStatic
        fun createFullWeek(ruleType: RuleType): ChosenTime = ChosenTime(ruleType, wholeWeek.toCollection(ArrayList()))
        val wholeWeek = listOf(
            WeekDay.MONDAY,
            WeekDay.TUESDAY,
            WeekDay.WEDNESDAY,
            WeekDay.THURSDAY,
            WeekDay.FRIDAY,
            WeekDay.SATURDAY,
            WeekDay.SUNDAY
        )
        /**
         * Time-based numbering starts at Sunday: SUNDAY is 0 and SATURDAY is 6.
         */
        val weekdayToScheduleInt = hashMapOf(
            WeekDay.SUNDAY to 0,
            WeekDay.MONDAY to 1,
            WeekDay.TUESDAY to 2,
            WeekDay.WEDNESDAY to 3,
            WeekDay.THURSDAY to 4,
            WeekDay.FRIDAY to 5,
            WeekDay.SATURDAY to 6,
        )
        /**
         * Sensor-rule numbering starts at Monday: MONDAY is 0 and SUNDAY is 6; the two maps below
         * are the reverses of these two.
         */
        val weekdayToSensorRuleInt = hashMapOf(
            WeekDay.MONDAY to 0,
            WeekDay.TUESDAY to 1,
            WeekDay.WEDNESDAY to 2,
            WeekDay.THURSDAY to 3,
            WeekDay.FRIDAY to 4,
            WeekDay.SATURDAY to 5,
            WeekDay.SUNDAY to 6
        )
        val scheduleIntToWeekday = hashMapOf(
            0 to WeekDay.SUNDAY ,
            1 to WeekDay.MONDAY ,
            2 to WeekDay.TUESDAY ,
            3 to WeekDay.WEDNESDAY ,
            4 to WeekDay.THURSDAY ,
            5 to WeekDay.FRIDAY ,
            6 to WeekDay.SATURDAY
        )
        val sensorRuleIntToWeekday = hashMapOf(
            0 to WeekDay.MONDAY,
            1 to WeekDay.TUESDAY,
            2 to WeekDay.WEDNESDAY,
            3 to WeekDay.THURSDAY,
            4 to WeekDay.FRIDAY,
            5 to WeekDay.SATURDAY,
            6 to WeekDay.SUNDAY
        )

        /**
         * Creates [ChosenTime] from its JSON form for [RuleType.TIME_BASED]
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun fromJSONTimeBasedRule(jsonArray: JSONArray): ChosenTime {
            val time = ChosenTime(RuleType.TIME_BASED).apply {
                val jsonArrayLength = jsonArray.length()
                for (i in 0 until jsonArrayLength) {
                    val scheduledInt = jsonArray[i]
                    // The cast lets the raw element serve as a key; only an Int from 0 to 6 finds
                    // a day, while anything else (a string, a Long, 7) gives null and the !!
                    // throws NullPointerException. A repeated number adds the same day twice.
                    val selectedScheduleWeekday = (scheduleIntToWeekday as Map<Any?, WeekDay>)[scheduledInt]!!
                    selectedWeekDays.add(selectedScheduleWeekday)
                }
                // Sorting by ordinal removes the dependence on array order, so [3, 1] and [1, 3]
                // give equal objects.
                if (selectedWeekDays.size > 1) selectedWeekDays.sortBy { it.ordinal }
            }
            return time
        }

        /**
         * Creates [ChosenTime] from its JSON form for [RuleType.SENSOR_RULE]
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun fromJSONSensorRule(jsonArray: JSONArray): ChosenTime {
            val time = ChosenTime(RuleType.SENSOR_RULE).apply {
                val jsonArrayLength = jsonArray.length()
                for (i in 0 until jsonArrayLength) {
                    val scheduledInt = jsonArray[i]
                    // This is the same lookup as the time-based parser but with Monday as 0, so 0
                    // decodes to MONDAY here and to SUNDAY there.
                    val selectedScheduleWeekday = (sensorRuleIntToWeekday as Map<Any?, WeekDay>)[scheduledInt]!!
                    selectedWeekDays.add(selectedScheduleWeekday)
                }
                if (selectedWeekDays.size > 1) selectedWeekDays.sortBy { it.ordinal }
            }
            return time
        }
    }

    fun toJSON(): JSONArray? {
        // Any other rule type has no day encoding and yields null.
        return when(ruleType) {
            RuleType.SENSOR_RULE -> convertToJSONForSensorRules()
            RuleType.TIME_BASED -> convertToJSONForTimeBasedRule()
            else -> null
        }
    }

    private fun convertToJSONForTimeBasedRule(): JSONArray {
        return JSONArray().apply {
            this@ChosenTime.selectedWeekDays.map {
                // For example, [MONDAY, SUNDAY] maps to [1, 0] and is written sorted as [0, 1].
                weekdayToScheduleInt[it]
            }.sortedBy { it }.forEach { scheduledInt ->
                put(scheduledInt)
            }
        }    }

    private fun convertToJSONForSensorRules(): JSONArray? {
        // An empty list, or one with seven or more entries, is encoded as null. Otherwise days are
        // written unsorted in list order, so [FRIDAY, MONDAY] becomes [4, 0].
        if (selectedWeekDays.isNotEmpty() && selectedWeekDays.size < 7)
            return JSONArray().apply {
                this@ChosenTime.selectedWeekDays.forEach {
                    val scheduledInt = weekdayToSensorRuleInt[it]
                    put(scheduledInt)
                }
            }
        return null
    }

    fun prepareRepeatDaysSubtitle(): String {
        // Seven entries show the localized Daily string, and an empty list gives an empty string.
        return if (selectedWeekDays.size == 7) AppHolder.getString(R.string.Daily)
        else selectedWeekDays.joinToString(", ") { it.shortName }
    }

    /**
     * The new object shares the same ArrayList, so adding or removing days through either object
     * changes both.
     */
    fun copy(): ChosenTime = ChosenTime(ruleType, selectedWeekDays)

    fun isEmpty() = selectedWeekDays.isEmpty()

    override fun equals(other: Any?): Boolean {
        if (other !is ChosenTime) return false
        // List equality depends on order, so the same days in a different order are not equal.
        return ruleType == other.ruleType && selectedWeekDays == other.selectedWeekDays
    }
}
