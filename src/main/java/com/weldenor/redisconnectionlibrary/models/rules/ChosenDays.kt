/*
 * Holds the week days a rule repeats on, tagged with its RuleType, and converts them between
 * WeekDay lists and day numbers from 0 for Sunday to 6 for Saturday. The companion factories build
 * instances from JSON arrays or Int lists through intToWeekday, and toJSON and toJSONAsList go
 * back through weekdayToInt, with output shaped by ruleType. The constructor stores the given
 * selectedWeekDays list itself, so copy() exists to detach it.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import app.resources.StringIds
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.rules.RuleType.SENSOR_RULE
import com.weldenor.redisconnectionlibrary.models.rules.RuleType.TIME_BASED
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay.FRIDAY
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay.MONDAY
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay.SATURDAY
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay.SUNDAY
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay.THURSDAY
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay.TUESDAY
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay.WEDNESDAY
import org.json.JSONArray
import java.io.Serializable

data class ChosenDays(val ruleType: RuleType, val selectedWeekDays: ArrayList<WeekDay> = ArrayList()) : Serializable {


    companion object {
        /**
         * Listed Monday first, unlike the numeric maps, which start at Sunday; createFullWeek
         * wraps it in a new ArrayList so no instance shares this companion list.
         */
        private val wholeWeek: ArrayList<WeekDay> =
            arrayListOf(
                WeekDay.MONDAY,
                WeekDay.TUESDAY,
                WeekDay.WEDNESDAY,
                WeekDay.THURSDAY,
                WeekDay.FRIDAY,
                WeekDay.SATURDAY,
                WeekDay.SUNDAY
            )
        /**
         * Day numbers used in serialized form, SUNDAY as 0 through SATURDAY as 6; intToWeekday is
         * its exact inverse, so both maps must change together.
         */
        val weekdayToInt = hashMapOf(
            SUNDAY to 0,
            MONDAY to 1,
            TUESDAY to 2,
            WEDNESDAY to 3,
            THURSDAY to 4,
            FRIDAY to 5,
            SATURDAY to 6
        )

        val intToWeekday = hashMapOf(
            0 to SUNDAY,
            1 to MONDAY,
            2 to TUESDAY,
            3 to WEDNESDAY,
            4 to THURSDAY,
            5 to FRIDAY,
            6 to SATURDAY
        )

        @JvmStatic
        fun createFullWeek(ruleType: RuleType): ChosenDays {
            return ChosenDays(ruleType, ArrayList(wholeWeek))
        }

        @JvmStatic
        fun createEmpty(ruleType: RuleType): ChosenDays {
            return ChosenDays(ruleType)
        }

        @JvmStatic
        fun fromJSONSensorRule(jsonArray: JSONArray): ChosenDays {
            val chosenDays = ChosenDays(SENSOR_RULE)
            (0 until jsonArray.length()).forEach {
                // jsonArray.get returns Any, so only elements equal to an Int key from 0 to 6 find
                // a day; any other value gives null and the !! throws NullPointerException,
                // aborting the whole parse.
                chosenDays.selectedWeekDays.add(intToWeekday[jsonArray.get(it)]!!)
            }
            if (chosenDays.selectedWeekDays.size > 1) {
                // Sorts by WeekDay ordinal, so the result follows enum declaration order rather
                // than input order or day number.
                chosenDays.selectedWeekDays.sortBy { it.ordinal }
            }
            return chosenDays
        }

        @JvmStatic
        fun fromIntListSensorRule(list: ArrayList<Int>): ChosenDays {
            val chosenDays = ChosenDays(SENSOR_RULE)
            (0 until list.size).forEach {
                chosenDays.selectedWeekDays.add(intToWeekday[list[it]]!!)
            }
            if (chosenDays.selectedWeekDays.size > 1) {
                chosenDays.selectedWeekDays.sortBy { it.ordinal }
            }
            return chosenDays
        }

        @JvmStatic
        fun fromJSONTimeBasedRule(jsonArray: JSONArray): ChosenDays {
            val chosenDays = ChosenDays(TIME_BASED)
            (0 until jsonArray.length()).forEach {
                chosenDays.selectedWeekDays.add(intToWeekday[jsonArray.get(it)]!!)
            }
            if (chosenDays.selectedWeekDays.size > 1) {
                chosenDays.selectedWeekDays.sortBy { it.ordinal }
            }
            return chosenDays
        }
    }

    /**
     * Unlike the generated data-class copy, which would reuse the same list, this wraps the days
     * in a new ArrayList so edits to the copy's list leave this instance unchanged.
     */
    fun copy(): ChosenDays {
        return ChosenDays(ruleType, ArrayList(selectedWeekDays))
    }

    fun prepareRepeatDaysSubtitle(): String {
        // A size of seven selects the Daily text without checking which days are present; an empty
        // list yields an empty string, and [MONDAY, FRIDAY] yields their two shortName values
        // joined by a comma and space.
        return if (this.selectedWeekDays.size == 7) {
            AppHolder.getString(StringIds.Daily)
        } else {
            this.selectedWeekDays.joinToString(separator = ", ") { it.shortName }
        }
    }

    /**
     * TIME_BASED always produces an array, possibly empty, while SENSOR_RULE yields null for no
     * days or seven or more days, and any other type yields null.
     */
    fun toJSON(): JSONArray? {
        return when (ruleType) {
            RuleType.TIME_BASED -> convertToJSONForTimeBasedRule()
            RuleType.SENSOR_RULE -> convertToJSONForSensorRules()
            else -> null
        }
    }

    /**
     * Only sensor rules have a plain Int list form; time-based rules and any other type return
     * null.
     */
    fun toJSONAsList(): ArrayList<Int>? {
        return when (ruleType) {
            RuleType.TIME_BASED -> null
            RuleType.SENSOR_RULE -> convertToJSONAsListForSensorRules()
            else -> null
        }
    }

    private fun convertToJSONForSensorRules(): JSONArray? {
        // Empty and full-week selections both serialize as null rather than an array; the
        // remaining days keep list order, so [TUESDAY, MONDAY] becomes [2, 1].
        if (selectedWeekDays.isEmpty() || selectedWeekDays.size >= 7) {
            return null
        }
        val jsonArray = JSONArray()
        selectedWeekDays.forEach {
            jsonArray.put(weekdayToInt[it])
        }
        return jsonArray
    }

    private fun convertToJSONAsListForSensorRules(): ArrayList<Int>? {
        if (selectedWeekDays.isEmpty() || selectedWeekDays.size >= 7) {
            return null
        }
        val jsonArray = ArrayList<Int>()
        selectedWeekDays.forEach {
            weekdayToInt[it]?.let { jsonArray.add(it) }
        }
        return jsonArray
    }

    private fun convertToJSONForTimeBasedRule(): JSONArray {
        val jsonArray = JSONArray()
        // Time-based output is sorted by day number, so Sunday comes first: [MONDAY, SUNDAY]
        // becomes [0, 1]. Unlike the sensor path, an empty or full week still produces an array.
        selectedWeekDays.map {
            weekdayToInt[it]
        }.sortedBy { it }.forEach {
            jsonArray.put(it)
        }
        return jsonArray
    }


    fun isEmpty(): Boolean {
        return selectedWeekDays.isEmpty()
    }
}
