package com.dorvovex.internetboxsettingslibrary.interfaces;

import com.dorvovex.internetbox.model.ScheduleEntry;

import java.util.List;

/**
 * Model of the WLAN schedules.
 */
public interface WLANScheduleModel {

	/**
	 * 
	 * @param days - should be an array consisting of ScheduleEntry Lists.
	 * Array Cells will match the day by int value.
	 */
	public void setWLANSchedulesByDay(List<ScheduleEntry> days[]);
	
	/**
	 * 
	 * Sets WLAN the schedulers for all days of week
	 * @param schedule - A unified List of time slots that should apply for all weekdays
	 */
	public void setWLANSchedulesForAllDays(List<ScheduleEntry> schedule);
	
	/**
	 * 
	 * @return - Returns the schedules by day. Every cell will match a day by integer value.
	 */
	public List<ScheduleEntry>[] getWLANSchedulesByDay();
	
	public WLANScheduleModel copy();
	
	/**
	 * Returns true, if the days have individual schedules
	 * (When false, the same schedule applies to all days)
	 */
	public boolean isIndividualSchedule();
	
	/**
	 * JSONFactory sends this flag as enable, whichever slots are set.
	 */
	public void setSchedulerEnabled(boolean activated);
	
	public boolean isSchedulerEnabled();
	
	/**
	 * JSONFactory sends only this combined list, not getWLANSchedulesByDay. Each entry becomes one
	 * slot with state Disable and its begin and end times.
	 */
	public List<ScheduleEntry> getWLANScheduleCombined();
	
	/**
	 * Sets a new unified schedule
	 * @param schedule - the List of ScheduleEntries that will be applied to all days
	 */
	public void setWLANScheduleCombined(List<ScheduleEntry> schedule);
	
	/**
	 * returns true, if all weekdays and time slots are active (regardless of
	 * the scheduler being activated or not)
	 */
	public boolean areAllSlotsActive();
	
	/**
	 * returns true, if all weekdays and time slots are disabled (regardless of
	 * the scheduler being activated or not)
	 */
	public boolean areAllSlotsDisabled();
	
	/**
	 * returns true if the current time is enabled (independent from individual settings for each day)
	 */
	public boolean isCurrentTimeEnabled();
}
