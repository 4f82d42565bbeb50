/*
 * Lookup table that maps ScheduleDay ordinals to fixed switch case numbers, from MONDAY as 1
 * through SUNDAY as 7. A constant that is not listed, or one missing at run time, keeps 0.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.model.ScheduleDay;

/**
 * Ordinal lookup table for switches over ScheduleDay
 */
public class ScheduleDaySwitchMap {
    /**
     * The table is sized from values().length, so every constant, listed or not, has a slot and
     * every lookup by ordinal stays in bounds.
     */
    public static final int[] SCHEDULE_DAY = new int[ScheduleDay.values().length];

    static {
        try {
            SCHEDULE_DAY[ScheduleDay.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
