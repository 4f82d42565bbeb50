/*
 * Defines the seven week days with localized display and analytics labels, and converts between
 * them and java.util.Calendar day-of-week numbers. Labels are read from string resources through
 * AppHolder when the enum is first loaded. The companion fills two lookup tables once, and
 * fromCalendar reads one of them.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import android.util.SparseArray
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.R
import java.util.Calendar

/**
 * Each of the four labels is fetched once per constant when the enum class initializes, so
 * AppHolder must be able to serve string resources before any WeekDay is touched, and the values
 * stay fixed afterwards.
 */
enum class WeekDay(val fullName: String, val shortName: String,
                   val analyticsName: String, val analyticsShortName: String) {
    /**
     * Ordinals start at Monday = 0, while Calendar numbers Sunday as 1 and Monday as 2, so convert
     * through the companion tables rather than ordinal.
     */
    MONDAY(AppHolder.getString(R.string.Monday),
            AppHolder.getString(R.string.day_short_monday),
            AppHolder.getString(R.string.analytics_Monday),
            AppHolder.getString(R.string.analytics_Mon)),

    TUESDAY(AppHolder.getString(R.string.Tuesday),
            AppHolder.getString(R.string.day_short_tuesday),
            AppHolder.getString(R.string.analytics_Tuesday),
            AppHolder.getString(R.string.analytics_Tue)),

    WEDNESDAY(AppHolder.getString(R.string.Wednesday),
            AppHolder.getString(R.string.day_short_wednesday),
            AppHolder.getString(R.string.analytics_Wednesday),
            AppHolder.getString(R.string.analytics_Wed)),

    THURSDAY(AppHolder.getString(R.string.Thursday),
            AppHolder.getString(R.string.day_short_thursday),
            AppHolder.getString(R.string.analytics_Thursday),
            AppHolder.getString(R.string.analytics_Thu)),

    FRIDAY(AppHolder.getString(R.string.Friday),
            AppHolder.getString(R.string.day_short_friday),
            AppHolder.getString(R.string.analytics_Friday),
            AppHolder.getString(R.string.analytics_Fri)),

    SATURDAY(AppHolder.getString(R.string.Saturday),
            AppHolder.getString(R.string.day_short_saturday),
            AppHolder.getString(R.string.analytics_Saturday),
            AppHolder.getString(R.string.analytics_Sat)),

    SUNDAY(AppHolder.getString(R.string.Sunday),
            AppHolder.getString(R.string.day_short_sunday),
            AppHolder.getString(R.string.analytics_Sunday),
            AppHolder.getString(R.string.analytics_Sun));

    companion object {

        /**
         * Keyed by the Calendar day-of-week int, so lookup needs no boxed Integer keys.
         */
        private val fromCalendar = SparseArray<WeekDay>()
        /**
         * Reverse direction of fromCalendar, from enum constant to Calendar day number.
         */
        private val toCalendar = HashMap<WeekDay, Int>()

        /**
         * Runs after all enum constants exist, so every put receives a non-null constant.
         */
        init {
            fromCalendar.put(Calendar.MONDAY, MONDAY)
            fromCalendar.put(Calendar.TUESDAY, TUESDAY)
            fromCalendar.put(Calendar.WEDNESDAY, WEDNESDAY)
            fromCalendar.put(Calendar.THURSDAY, THURSDAY)
            fromCalendar.put(Calendar.FRIDAY, FRIDAY)
            fromCalendar.put(Calendar.SATURDAY, SATURDAY)
            fromCalendar.put(Calendar.SUNDAY, SUNDAY)

            toCalendar[MONDAY] = Calendar.MONDAY
            toCalendar[TUESDAY] = Calendar.TUESDAY
            toCalendar[WEDNESDAY] = Calendar.WEDNESDAY
            toCalendar[THURSDAY] = Calendar.THURSDAY
            toCalendar[FRIDAY] = Calendar.FRIDAY
            toCalendar[SATURDAY] = Calendar.SATURDAY
            toCalendar[SUNDAY] = Calendar.SUNDAY
        }

        // Unknown calendar day values fall back to SUNDAY
        @JvmStatic
        fun fromCalendar(weekDay: Int): WeekDay {
            // Calendar.MONDAY is 2, so fromCalendar(2) returns MONDAY, while an input of 8,
            // outside Calendar's 1 to 7 range, returns SUNDAY.
            return fromCalendar.get(weekDay, SUNDAY)
        }
    }
}
