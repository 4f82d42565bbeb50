/*
 * Holds one day's schedule as 48 half-hour flags. ScheduleWeekEntry fills it through
 * setEntriesByDayOffset when reading week-offset intervals, and reads it back through
 * getWeekOffsetScheduleEntry, which turns each run of set flags into an interval counted from
 * Monday midnight. Other methods check the flags for the current time or compare two days. Entries
 * sort by day.
 */
package com.dorvovex.internetbox.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import lombok.Data;
import lombok.ToString;

// must be sortable (allows implementations of comparable)
@Data
@ToString
public class ScheduleDayEntry implements Comparable<ScheduleDayEntry> {
    public static final int DIVISIONS_PER_DAY = 24 * 2;
    /**
     * 86400 / 48 = 1800 seconds, so division i covers i*1800 up to (i+1)*1800 seconds after
     * midnight.
     */
    public static final int DIVISION_IN_SECONDS = 24 * 60 * 60 / 48;

    public ScheduleDay scheduleDay;
    public boolean[] scheduleEnabledDivisions = new boolean[DIVISIONS_PER_DAY];

    public ScheduleDayEntry(ScheduleDay scheduleDay) {
        this.scheduleDay = scheduleDay;
    }


    /**
     * The flags go into a new array, so the copy can be edited without changing this entry.
     */
    public ScheduleDayEntry copy() {
        ScheduleDayEntry newScheduleEntry = new ScheduleDayEntry(this.scheduleDay);

        int correctEntryDivisionsLength = this.scheduleEnabledDivisions.length;
        newScheduleEntry.scheduleEnabledDivisions = new boolean[correctEntryDivisionsLength];
        for (int i = 0; i < this.scheduleEnabledDivisions.length; i++) {
            newScheduleEntry.scheduleEnabledDivisions[i] = this.scheduleEnabledDivisions[i];
        }

        return newScheduleEntry;
    }

    public boolean isScheduleEnabledForNow() {
        Calendar calendar = Calendar.getInstance();
        int minutesInHour = 60;
        int secondsPerMinute = 60;
        int today = calendar.get(Calendar.HOUR_OF_DAY) * minutesInHour * secondsPerMinute + calendar.get(Calendar.MINUTE) * secondsPerMinute + calendar
                .get(Calendar.SECOND);
        // At 13:45:10 the second count is 49510, which gives index 27; the largest count, 86399,
        // gives 47, the last index.
        int divisionIndex = today / DIVISION_IN_SECONDS;
        return scheduleEnabledDivisions[divisionIndex];
    }

    /**
     * Returns true only when every flag is set; a single unset flag makes it return false.
     */
    public boolean isWholeDayDisabled() {
        for (boolean scheduleEnabledDivision : scheduleEnabledDivisions) {
            if (!scheduleEnabledDivision) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when no flag is set.
     */
    public boolean allDayActive() {
        for (boolean enabledDivision : scheduleEnabledDivisions) {
            if (enabledDivision) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return List of ScheduleEntries whose start and end times are seconds since the start of the week
     */
    public List<ScheduleEntry> getWeekOffsetScheduleEntry() {
        List<ScheduleEntry> result = new ArrayList<>();

        ScheduleEntry current = null;
        int secondsInDay = 86400 * scheduleDay.ordinal(); // starting at mondays

        for (int i = 0; i < scheduleEnabledDivisions.length; i++) {
            int secondsOfDay = i * DIVISION_IN_SECONDS;
            boolean currentValue = scheduleEnabledDivisions[i];
            boolean prevValue = i > 0 ? scheduleEnabledDivisions[i - 1] : false;

            /*
            There are 4 cases
             * disabled -> disabled = no action
             * disabled -> enabled = set a start time
             * enabled -> enabled Nothing
             * enabled -> disabled = set an end time
              */
            if (!prevValue && currentValue) { // false -> true
                // For Tuesday with divisions 2 and 3 set, the interval opens at 2*1800 + 86400 =
                // 90000 and closes at 93600, when division 4 is unset.
                current = new ScheduleEntry(0, 0);
                current.setStartTime(secondsOfDay + secondsInDay);
            } else if (prevValue && !currentValue) { // true -> false
                current.setEndTime(secondsOfDay + secondsInDay);
                result.add(current);
                current = null;
            }
        }

        if (current != null) { // finish off if still open
            // A run that reaches the last division closes at 48*1800 = 86400 past the day offset,
            // which is the next day's midnight.
            current.setEndTime(scheduleEnabledDivisions.length * DIVISION_IN_SECONDS + secondsInDay);
            result.add(current);
        }

        return result;
    }

    /**
     * @param secondsOfDayStart The start time relative to the day (0 - 86400 seconds)
     * @param secondsOfDayEnd   The end time relative to the day (0 - 86400 seconds)
     */
    public void setEntriesByDayOffset(int secondsOfDayStart, int secondsOfDayEnd) {
        // Each step marks the division that holds i, so 3600 to 7200 marks divisions 2 and 3.
        // Flags are only ever set, never cleared, and the end must not exceed 86400, or the index
        // runs past the array.
        for (int i = secondsOfDayStart; i < secondsOfDayEnd; i += DIVISION_IN_SECONDS) {
            scheduleEnabledDivisions[i / DIVISION_IN_SECONDS] = true;
        }

    }

    public boolean isSameScheduleAs(ScheduleDayEntry scheduleDayEntry) {
        boolean[] thisDivisions = scheduleDayEntry.getScheduleEnabledDivisions();
        // The loop runs over this entry's length, so the other array must be at least as long.
        for (int i = 0; i < scheduleEnabledDivisions.length; i++) {
            if (thisDivisions[i] != scheduleEnabledDivisions[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Orders entries by their schedule day
     */
    @Override
    public int compareTo(ScheduleDayEntry other) {
        // A null other sorts before this entry; otherwise the ordinal difference orders the days
        // Monday to Sunday.
        if (other == null) {
            return 1;
        } else {
            return this.scheduleDay.ordinal() - other.scheduleDay.ordinal();
        }
    }
}
