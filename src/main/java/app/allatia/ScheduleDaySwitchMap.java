/*
 * Gives each ScheduleDay ordinal a case index, 1 to 6 for TUESDAY through SUNDAY, and any other
 * constant keeps the default 0. Each assignment catches NoSuchFieldError on its own, so a constant
 * missing at run time leaves only its own slot at 0.
 */
package app.allatia;

import com.dorvovex.internetbox.model.ScheduleDay;

/**
 * Case indices for switching over {@link ScheduleDay}.
 */
public class ScheduleDaySwitchMap {
    /**
     * Sized by the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] SCHEDULE_DAY = new int[ScheduleDay.values().length];

    static {
        try {
            SCHEDULE_DAY[ScheduleDay.TUESDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.WEDNESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.THURSDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.FRIDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.SATURDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SCHEDULE_DAY[ScheduleDay.SUNDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
