/*
 * Holds a week schedule keyed by day, where each day is a ScheduleDayEntry of half-hour flags.
 * fromScheduleEntries spreads intervals, counted in seconds from Monday midnight, over the days
 * they touch. toScheduleEntries collects each day's runs back into such intervals, so an interval
 * that crosses midnight comes back as two, one per day. All seven days are present from
 * construction, and copy depends on that.
 */
package com.dorvovex.internetbox.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class ScheduleWeekEntry {
    public final Map<ScheduleDay, ScheduleDayEntry> scheduleDayEntries = new HashMap<>();


    public ScheduleWeekEntry() {
        // ensure at least one value per day
        for (ScheduleDay scheduleDay : ScheduleDay.values()) {
            scheduleDayEntries.put(scheduleDay, new ScheduleDayEntry(scheduleDay));
        }
    }

    public static ScheduleWeekEntry fromScheduleEntries(List<ScheduleEntry> scheduleEntries) {
        ScheduleWeekEntry result = new ScheduleWeekEntry();

        if (scheduleEntries == null) {
            return result;
        }
        for (ScheduleEntry scheduleEntry : scheduleEntries) {
            // take off days to get the time since midnight
            int timeDaytStart = scheduleEntry.getStartTime() % 86400;
            int timeDaytEnd = scheduleEntry.getEndTime() % 86400;
            // this transposes days 0-6
            int dayIndexStart = scheduleEntry.getStartTime() / 86400;
            int dayIndexEnd = scheduleEntry.getEndTime() / 86400;

            // An end of 172800 becomes Tuesday at 86400, and an end of 604800 stays on Sunday;
            // start times must stay below 604800 to keep dayIndexStart within the seven days.
            if (timeDaytEnd == 0) { // event ends at midnight - need to represent this at the end of prev day
                dayIndexEnd -= 1;
                timeDaytEnd = 86400;
            }

            for (int dayIndex = dayIndexStart; dayIndex <= dayIndexEnd; dayIndex++) {

                int dayStart = dayIndex == dayIndexStart ? timeDaytStart : 0;
                int dayEnd = dayIndex == dayIndexEnd ? timeDaytEnd : 86400;

                ScheduleDay scheduleDay = ScheduleDay.values()[dayIndex];
                ScheduleDayEntry scheduleDayEntry = result.get(scheduleDay);
                scheduleDayEntry.setEntriesByDayOffset(dayStart, dayEnd);
                result.put(scheduleDay, scheduleDayEntry);
            }
        }
        return result;
    }

    /**
     * A missing day yields a new empty entry that is not stored, so edits to it are lost unless it
     * is passed to put.
     */
    public ScheduleDayEntry get(ScheduleDay scheduleDay) {
        ScheduleDayEntry scheduleDayEntry = scheduleDayEntries.get(scheduleDay);
        return scheduleDayEntry == null ? new ScheduleDayEntry(scheduleDay) : scheduleDayEntry;
    }

    public void put(ScheduleDay scheduleDay, ScheduleDayEntry scheduleDayEntry) {
        scheduleDayEntries.put(scheduleDay, scheduleDayEntry);
    }

    @Deprecated
    public ScheduleDayEntry get(int index) {
        return this.get(ScheduleDay.values()[index]);
    }

    public Collection<ScheduleDayEntry> getDayEntries() {
        return scheduleDayEntries.values();
    }

    /**
     * Each day is compared with the first one the map yields, and the first mismatch returns
     * false.
     */
    public boolean hasSameScheduleForEachDay() {
        ScheduleDayEntry prevScheduleDayEntry = null;
        for (ScheduleDayEntry scheduleDayEntry : scheduleDayEntries.values()) {
            if (prevScheduleDayEntry == null) {
                prevScheduleDayEntry = scheduleDayEntry;
            } else if (!prevScheduleDayEntry.isSameScheduleAs(scheduleDayEntry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every day receives the same array instance, so a later change through any one day shows in
     * all of them until copy is used.
     */
    public void setForAllDays(boolean[] scheduleEnabledDivisions) {
        for (ScheduleDayEntry scheduleDayEntry : scheduleDayEntries.values()) {
            scheduleDayEntry.setScheduleEnabledDivisions(scheduleEnabledDivisions);
        }
    }

    public ScheduleWeekEntry copy() {
        ScheduleWeekEntry copyScheduleWeeEntry = new ScheduleWeekEntry();
        // Iterating the new copy's keys visits all seven days, and each source entry is copied, so
        // no flag array is shared.
        for (ScheduleDay scheduleDay : copyScheduleWeeEntry.scheduleDayEntries.keySet()) {
            copyScheduleWeeEntry.put(scheduleDay, scheduleDayEntries.get(scheduleDay).copy());
        }
        return copyScheduleWeeEntry;
    }

    public List<ScheduleEntry> toScheduleEntries() {
        List<ScheduleEntry> result = new ArrayList<>();
        Collection<ScheduleDayEntry> scheduleDayEntries = getDayEntries();

        // Intervals are appended in the map's iteration order, which is not guaranteed to run from
        // Monday to Sunday.
        for (ScheduleDayEntry scheduleDayEntry : scheduleDayEntries) {
            List<ScheduleEntry> scheduleEntries = scheduleDayEntry.getWeekOffsetScheduleEntry();
            result.addAll(scheduleEntries);
        }
        return result;

    }
}
