package com.dorvovex.internetbox.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * state of the scheduler feature for the WLAN configuration
 */
@Getter
@Setter
@EqualsAndHashCode
public class WLANScheduleState implements Serializable{
	/** is the scheduler active or not */
	public boolean schedulerEnabled;

	/** current state of the AllatiaEntry */
	@Deprecated
	public AllaTiaEntry allaTiaEntry;

	/** the schedules per weekday (all days may be different) */
	public final ScheduleWeekEntry wlanWeekSchedule;

	public WLANScheduleState(ScheduleWeekEntry wlanWeekSchedule) {
		this.wlanWeekSchedule = wlanWeekSchedule;
	}

	/**
	 * check if the every schedule of every day is enabled
	 *
	 * @return true if we only have one schedule and this is enabled
	 */
	public boolean areAllSlotsActive() {
		// Monday stands for the whole week only once every day has the same schedule; a mixed week
		// always gives false here.
		if (!hasSameScheduleForEachDay()) {
			return false;
		} else {
			// this is okay, as the check above already needs to have checked if this is really just one schedule
			return wlanWeekSchedule.get(ScheduleDay.MONDAY).allDayActive();
		}
	}

	/**
	 * check if the every schedule of every day is disabled
	 *
	 * @return true if we only have one schedule and this is disabled
	 */
	public boolean areAllSlotsDisabled() {
		if (!hasSameScheduleForEachDay()) {
			return false;
		} else {
			// this is okay, as the check above already needs to have checked if this is really just one schedule
			return wlanWeekSchedule.get(ScheduleDay.MONDAY).isWholeDayDisabled();
		}
	}

	public WLANScheduleState copy() {
		// The week schedule and any surf time entry are copied through their own copy(); a null
		// entry stays null.
		WLANScheduleState data = new WLANScheduleState(wlanWeekSchedule.copy());
		data.setSchedulerEnabled(schedulerEnabled);
		data.setAllaTiaEntry(allaTiaEntry != null ? allaTiaEntry.copy() : null);
		return data;
	}

	public boolean[] getScheduleForDay(ScheduleDay scheduleDay) {
		return wlanWeekSchedule.get(scheduleDay).getScheduleEnabledDivisions();
	}

	public boolean hasSameScheduleForEachDay() {
		return wlanWeekSchedule.hasSameScheduleForEachDay();
	}

	/** check if we have at least one time slot on this day */
	public boolean hasScheduleForDay(ScheduleDay day) {
		// True as soon as one division of the day is set; an empty divisions array gives false.
		boolean hasSchedule = false;
		boolean[] divisions = getScheduleForDay(day);
		for (boolean division : divisions) {
			hasSchedule |= division;
		}
		return hasSchedule;
	}

	public boolean isCurrentTimeScheduleEnabled() {
		ScheduleDayEntry currentSchedule;
		GregorianCalendar now = new GregorianCalendar();
		// A uniform week is read from Monday, so the current weekday is not needed.
		if (hasSameScheduleForEachDay()) {
			currentSchedule = wlanWeekSchedule.get(ScheduleDay.MONDAY);
		} else {
			// DAY_OF_WEEK runs Sunday=1 to Saturday=7, so minus 2 gives a Monday-first index, e.g.
			// Wednesday 4 becomes 2. Sunday gives -1 and is moved to 6. The day comes from the
			// default time zone of GregorianCalendar.
			int dayOfWeek = now.get(Calendar.DAY_OF_WEEK) - 2; // calendar starts at sunday with 1
			if (dayOfWeek == -1) {
				dayOfWeek = 6; //equals Sunday
			}
			currentSchedule = wlanWeekSchedule.get(dayOfWeek);
		}

		return currentSchedule.isScheduleEnabledForNow();
	}

	public void setScheduleForDay(ScheduleDay scheduleDay, boolean[] scheduledSlots) {
		wlanWeekSchedule.get(scheduleDay).setScheduleEnabledDivisions(scheduledSlots);
	}

	public void setWLANSchedulesForAllDays(boolean[] scheduledSlots) {
        wlanWeekSchedule.setForAllDays(scheduledSlots);
	}
}
