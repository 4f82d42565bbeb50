/*
 * Converts between a time range plus chosen weekdays and the JSON of a sensor-rule "condition"
 * command built from SensorRuleTimeCommand. toJSON writes one schedule, or two when the range
 * crosses midnight. getTimeAndDaysFromCommand reads either an "or" list of schedules or a single
 * schedule under "expression" and merges a two-entry split back into one range. Both directions
 * share one Gson instance.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class ScheduleTimeCommandWrapper {

    data class TimeAndDays(val timeRange: TimeRange, val chosenDays: ChosenDays)

    companion object {

        const val TAG = "ScheduleTimeObject"

        /**
         * serializeNulls makes an unset time or days list appear as an explicit JSON null instead
         * of being dropped.
         */
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /**
         * Fallback used when Gson yields null: one schedule with no time and no days, which later
         * reads back as an empty range over the full week.
         */
        private fun createWholeTimeAndDaySensorRuleCommand(): SensorRuleTimeCommand {
            val sensorRuleTimeCommand = SensorRuleTimeCommand.createEmpty()
            sensorRuleTimeCommand.args.expression.or?.add(SensorRuleTimeCommand.FakeObject(schedule = SensorRuleTimeCommand.Schedule(null, null)))

            return sensorRuleTimeCommand
        }

        /**
         * Both bounds must be non-null to store a two-element [from, to] list; otherwise the
         * slot's time is cleared. An index outside the list does nothing, because of getOrNull.
         */
        private fun setTimeToSchedulerIndex(sensorRuleTimeCommand: SensorRuleTimeCommand,
                                            index: Int, timeFrom: String?, timeTo: String?) {

            if (timeFrom != null && timeTo != null) {
                sensorRuleTimeCommand.args.expression.or?.getOrNull(index)?.schedule?.time = ArrayList()
                sensorRuleTimeCommand.args.expression.or?.getOrNull(index)?.schedule?.time?.apply {
                    add(timeFrom)
                    add(timeTo)
                }
            } else {
                sensorRuleTimeCommand.args.expression.or?.getOrNull(index)?.schedule?.time = null
            }
        }

        /**
         * A missing bound counts as 0, so a set start with a null end counts as crossing midnight
         * whenever the start is above 0.
         */
        private fun timeFromAndToAreNightshift(timeRange: TimeRange): Boolean {
            return (timeRange.timeFromAsLong ?: 0L) > (timeRange.timeToAsLong ?: 0L)
        }

        /**
         * Parses the command through its JSON string; the branch depends on whether an "or" list
         * was present.
         */
        @JvmStatic
        fun getTimeAndDaysFromCommand(command: ICommand): TimeAndDays {
            val jsonString = command.toJSONObject().toString()

            val timeRange = TimeRange()

            var wholeTimeAndDayRuleCommand = gson.fromJson(jsonString, SensorRuleTimeCommand::class.java)
                    ?: createWholeTimeAndDaySensorRuleCommand()

            if (wholeTimeAndDayRuleCommand.args.expression.or == null) {

                // Single schedule object stored directly under "expression" instead of an "or" list
                val expression = JSONObject(command.args)["expression"] as? JSONObject
                val schedule = expression?.get("schedule") as? JSONObject
                val time = schedule?.get("time") as? JSONArray
                val daysJsonArray = schedule?.opt("days") as? JSONArray

                // The array is read positionally and needs at least two entries, start then end.
                if (time != null) {
                    timeRange.setTimeFromAsString(time.get(0) as? String)
                    timeRange.setTimeToAsString(time.get(1) as? String)
                }


                // No "days" array means every day of the week.
                val days: ChosenDays = if (daysJsonArray == null) {
                    ChosenDays.createFullWeek(RuleType.SENSOR_RULE)
                } else {
                    ChosenDays.fromJSONSensorRule(daysJsonArray)
                }
                return TimeAndDays(timeRange, days)
            } else {
                // The names are crossed: timeTo holds the first schedule's pair and timeFrom the
                // second's.
                val timeTo = wholeTimeAndDayRuleCommand.args.expression.or?.getOrNull(0)?.schedule?.time
                val timeFrom = wholeTimeAndDayRuleCommand.args.expression.or?.getOrNull(1)?.schedule?.time
                timeRange.setTimeFromAsString(timeTo?.get(0))
                timeRange.setTimeToAsString(timeTo?.get(1))
                // With two schedules, as toJSON writes for a range past midnight, the end comes
                // from the second one. So 22:00–23:59 plus 00:00–06:00 reads back as 22:00–06:00.
                if (wholeTimeAndDayRuleCommand.args.expression.or?.size == 2) {
                    timeRange.setTimeToAsString(timeFrom?.get(1))
                }

                // Days come only from the first schedule; a null or empty list falls back to the
                // full week.
                val days: ChosenDays =
                        wholeTimeAndDayRuleCommand.args.expression.or?.getOrNull(0)?.schedule?.days?.takeIf { it.isNotEmpty() }?.let {
                            ChosenDays.fromIntListSensorRule(it)
                        } ?: ChosenDays.createFullWeek(RuleType.SENSOR_RULE)

                return TimeAndDays(timeRange, days)
            }
        }

        /**
         * Schedule slot 0 always exists and carries the chosen days; slot 1 is added only for
         * ranges past midnight.
         */
        @JvmStatic
        fun toJSON(timeRange: TimeRange, chosenDays: ChosenDays): String {
            val timeFrom = timeRange.timeFromAsLong
            var timeTo = timeRange.timeToAsLong

            val daysList = chosenDays.toJSONAsList()

            var sensorRuleTimeCommand = SensorRuleTimeCommand.createEmpty()
            sensorRuleTimeCommand.args.expression.or?.add(SensorRuleTimeCommand.FakeObject(schedule = SensorRuleTimeCommand.Schedule(null, null)))
            sensorRuleTimeCommand.args.expression.or?.getOrNull(0)?.schedule?.days = daysList

            // Range crossing midnight: split into two schedules, the second one shifted to the next day
            if (timeFromAndToAreNightshift(timeRange) && timeFrom != null) {
                sensorRuleTimeCommand.args.expression.or?.add(SensorRuleTimeCommand.FakeObject(schedule = SensorRuleTimeCommand.Schedule(null, null)))

                // The calendar starts at the start time's date in the default zone, so the clock
                // fields below are set on that same day.
                val calFrom = Calendar.getInstance()
                calFrom.timeZone = TimeZone.getDefault()
                calFrom.timeInMillis = timeFrom

                // 23:59 on the start day becomes the end of the first schedule.
                calFrom.set(Calendar.HOUR_OF_DAY, 23)
                calFrom.set(Calendar.MINUTE, 59)
                timeTo = calFrom.timeInMillis
                // Midnight of the same day gives the start string for the second schedule.
                calFrom.set(Calendar.HOUR_OF_DAY, 0)
                calFrom.set(Calendar.MINUTE, 0)

                val timeTo1Day = TimeRange.getTimeAsString(calFrom.timeInMillis)

                val timeTo2 = timeRange.getTimeToAsString()

                val daysList1: ArrayList<Int>? = if (daysList != null) {
                    ArrayList<Int>(daysList)
                } else null

                // Each day moves one forward because the second part falls on the next day,
                // wrapping at 7: days [1, 6] become [2, 0].
                daysList1?.let {
                    var correctedDays: Int

                    for (i in 0 until it.size) {
                        correctedDays = it[i] + 1
                        correctedDays = if (correctedDays == 7) 0 else correctedDays
                        it[i] = correctedDays
                    }
                }
                sensorRuleTimeCommand.args.expression.or?.getOrNull(1)?.schedule?.days = daysList1
                setTimeToSchedulerIndex(sensorRuleTimeCommand, 1, timeTo1Day, timeTo2)
            }
            // Here timeTo is either the original end or 23:59 when the range was split.
            val timeTo1 = TimeRange.getTimeAsString(timeTo)

            val timeFrom1 = timeRange.getTimeFromAsString()
            setTimeToSchedulerIndex(sensorRuleTimeCommand, 0, timeFrom1, timeTo1)


            val json = gson.toJson(sensorRuleTimeCommand)

            return json
        }
    }
}
