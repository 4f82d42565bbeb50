/*
 * Stores a rule's time either as a from-to range or as a single "when" moment, each as nullable
 * epoch milliseconds, and converts them to and from "HH:mm" text. Strings are placed on today's
 * date by getTimeAsLong and formatted back by getTimeAsString, so only hour and minute survive a
 * round trip. Which fields are null decides the kind: all null means whole day, and isRangedTime,
 * isWhenTime and isWholeDay read that pattern.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeRange : Serializable {
    var timeFromAsLong: Long? = null
    var timeToAsLong: Long? = null
    var timeWhenAsLong: Long? = null

    companion object {
        private fun getTimeAsLong(time: String?): Long? {
            if (time == null) return null
            // Splits on ":" and reads parts 0 and 1, so "07:30" gives hour 7 and minute 30; text
            // without a colon throws IndexOutOfBoundsException and non-numeric parts throw
            // NumberFormatException.
            val hour = Integer.valueOf(time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            val minute = Integer.valueOf(time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])

            val calendarTime = Calendar.getInstance()
            // Only hour and minute are set, so the date, seconds and milliseconds come from the
            // current moment, and parsing the same string twice can give different values.
            calendarTime.timeInMillis = System.currentTimeMillis()
            calendarTime.set(Calendar.HOUR_OF_DAY, hour)
            calendarTime.set(Calendar.MINUTE, minute)
            return calendarTime.timeInMillis
        }

        fun getTimeAsString(time: Long?): String? {
            if (time == null) return null
            val simpleDateFormat = SimpleDateFormat()
            // Formats in the default time zone and drops the date, so any stored millis print as
            // clock time only.
            simpleDateFormat.applyPattern("HH:mm")
            return simpleDateFormat.format(time)
        }

        @JvmStatic
        fun createSensorRuleDefaultTime(): TimeRange {
            val timeRange = TimeRange()
            val calendarTime = Calendar.getInstance()
            calendarTime.timeInMillis = System.currentTimeMillis()
            // Moves to the next full hour: at 14:25 it adds 35 minutes, giving 15:00 with seconds
            // left as they were, and from and to start equal.
            calendarTime.add(Calendar.MINUTE, 60 - calendarTime.get(Calendar.MINUTE))
            timeRange.timeFromAsLong = calendarTime.timeInMillis
            timeRange.timeToAsLong = calendarTime.timeInMillis
            return timeRange
        }

        @JvmStatic
        fun createWholeDaySensorRuleTime(): TimeRange {
            val timeRange = TimeRange()
            return timeRange
        }
    }

    fun copy(): TimeRange {
        val timeRange = TimeRange()
        timeRange.timeWhenAsLong = timeWhenAsLong
        timeRange.timeToAsLong = timeToAsLong
        timeRange.timeFromAsLong = timeFromAsLong

        return timeRange
    }

    fun setTimeFromAsString(time: String?) {
        timeFromAsLong = getTimeAsLong(time)
    }

    fun setTimeToAsString(time: String?) {
        timeToAsLong = getTimeAsLong(time)
    }

    fun setTimeWhenAsString(time: String?) {
        timeWhenAsLong = getTimeAsLong(time)
    }

    fun getTimeFromAsString(): String? {
        return getTimeAsString(timeFromAsLong)
    }

    fun getTimeToAsString(): String? {
        return getTimeAsString(timeToAsLong)
    }

    fun getTimeWhenAsString(): String? {
        return getTimeAsString(timeWhenAsLong)
    }

    fun toRangeString(): String {
        // A null end prints as the text "null" through the string template.
        return "${getTimeFromAsString()} - ${getTimeToAsString()}"
    }

    fun isRangedTime():Boolean {
        // True whenever no when time is set, including the all-null whole-day case, so isWholeDay
        // is the narrower check.
        return this.timeWhenAsLong == null
    }

    fun isWhenTime():Boolean {
        return this.timeFromAsLong == null &&
                this.timeToAsLong == null && this.timeWhenAsLong != null
    }

    fun isWholeDay():Boolean {
        return isRangedTime() && this.timeFromAsLong == null &&
                this.timeToAsLong == null
    }
}
