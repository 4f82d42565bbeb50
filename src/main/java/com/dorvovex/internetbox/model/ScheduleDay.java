/*
 * Days of the week in Monday-first order, whose ordinal serves as the day index; currentDay maps
 * today's calendar day onto it.
 */
package com.dorvovex.internetbox.model;

import java.util.Calendar;

public enum ScheduleDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    public static ScheduleDay currentDay() {
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // SUNDAY is 1 as opposed to our representation(7)
        int correction = -2;
        int numDays = ScheduleDay.values().length;
        // Monday (2) gives (7+2-2)%7 = 0, and Sunday (1) gives (7+1-2)%7 = 6.
        int correctDayIndex = (numDays + dayOfWeek + correction) % numDays;
        return ScheduleDay.values()[correctDayIndex];
    }
}
