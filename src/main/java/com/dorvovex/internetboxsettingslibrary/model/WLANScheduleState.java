/*
 * Stores a weekly WLAN schedule as seven per-day lists of ScheduleEntry, with times in seconds
 * from the start of the day, plus an enabled flag. setWLANScheduleCombined splits a list whose
 * times count seconds from the start of the week into those per-day lists, and
 * getWLANScheduleCombined adds the day offsets back. isIndividualSchedule decides whether the days
 * differ, and its result drives areAllSlotsActive, areAllSlotsDisabled, equals and
 * isCurrentTimeEnabled. Entries mark off periods: isCurrentTimeEnabled reports false inside any
 * entry.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;
import com.dorvovex.internetbox.model.ScheduleEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class WLANScheduleState implements WLANScheduleModel{

	private boolean isEnabled = false;
	/**
	 * Index 0 is Monday through 6 for Sunday, as isCurrentTimeEnabled maps calendar days; a
	 * generic array needs the unchecked cast.
	 */
	private List<ScheduleEntry> schedules[] = (List<ScheduleEntry>[])new ArrayList[7];


	public WLANScheduleState() {
		for(int i=0; i < schedules.length; i++){
			schedules[i] = new ArrayList<ScheduleEntry>();
		}
	}

	@Override
	public void setSchedulerEnabled(boolean enabled) {
		isEnabled = enabled;

	}

	@Override
	public boolean isSchedulerEnabled() {
		return isEnabled;
	}

	@Override
	public List<ScheduleEntry>[] getWLANSchedulesByDay() {
		return schedules;
	}

	@Override
	public void setWLANSchedulesByDay(List<ScheduleEntry>[] schedules) {
		// Adopts the caller's array; other methods index 0 to 6, so it needs seven non-null lists.
		this.schedules = schedules;
	}

	@Override
	public boolean isIndividualSchedule() {
		boolean isIndividualSchedule = false;

		// First pass: any day whose entry count differs from day 0 marks the schedule as
		// individual without comparing entries.
		int sizeForDay0 = schedules[0].size();
		for (int i = 1; i < schedules.length; i++) {
			if(schedules[i].size() != sizeForDay0){
				sizeForDay0 = -1;
				break;
			}
		}

		if(sizeForDay0 == -1){
			isIndividualSchedule = true;

		}else{
			// With equal counts, entries are compared pairwise by position, so the same entries in
			// a different order still count as individual.
			for (int i = 1; i < schedules.length; i++) {
				for (int j = 0; j < schedules[0].size(); j++) {
					ScheduleEntry dayZeroEntry = schedules[0].get(j);
					ScheduleEntry currentDayEntry = schedules[i].get(j);

					if(!dayZeroEntry.equals(currentDayEntry)){
						isIndividualSchedule = true;
						break;
					}
				}
			}
		}


		return isIndividualSchedule;
	}

	@Override
	public void setWLANSchedulesForAllDays(List<ScheduleEntry> schedule) {
		for(int i=0; i < 7; i++){
			// Each day gets its own list, but the ScheduleEntry objects themselves are shared
			// across days.
			schedules[i] = new ArrayList<ScheduleEntry>(schedule);
		}
	}

	@Override
	public List<ScheduleEntry> getWLANScheduleCombined() {

		List<ScheduleEntry> combinedSchedues = new ArrayList<ScheduleEntry>();
		for(int i=0; i<7; i++){
			for(ScheduleEntry entry : schedules[i]){
				long startTime = entry.getStartTime();
				long endTime = entry.getEndTime();

				// Shifts by whole days, e.g. an entry from 3600 to 7200 on day 2 becomes 176400 to
				// 180000.
				startTime += i*24*60*60;
				endTime += i*24*60*60;

				combinedSchedues.add(new ScheduleEntry((int) startTime, (int) endTime));
			}
		}

		return combinedSchedues;
	}

	@Override
	public void setWLANScheduleCombined(List<ScheduleEntry> schedule) {
		// cleanup
		for(int i=0; i<7; i++){
			schedules[i] = new ArrayList<ScheduleEntry>();
		}

		// 1 day = 86400 seconds
		for (ScheduleEntry entry : schedule) {
			// Example: an entry from 169200 to 180000 (day 1 at 23:00 to day 2 at 02:00) gives day
			// 1 the range 82800 to 86400 and day 2 the range 0 to 7200.
			long startTimeOfEntry = entry.getStartTime() % (86400);
			long endTimeOfEntry = entry.getEndTime() % (86400);

			// Integer division picks the day, so start times must stay below 7*86400 or the array
			// index goes out of range; an end of exactly 604800 folds back to day 6.
			int indexOfStartDay = entry.getStartTime()/(86400);
			int indexOfEndDay = entry.getEndTime()/(86400);
			
			// the reported end time is shifted to the next day
			if (endTimeOfEntry == 0) {
				endTimeOfEntry = 24*60*60; // end of day
				indexOfEndDay--; // but associated with the day before...
			}

			// E.g. 90000 to 172800 ends at midnight, becomes 3600 to 86400 and stays within day 1.
			if (indexOfStartDay == indexOfEndDay) {
				
				schedules[indexOfStartDay].add(new ScheduleEntry((int) startTimeOfEntry, (int) endTimeOfEntry));
				
			}else{

				// Days between the start day and the end day get a full 0 to 86400 entry.
				for (int day = indexOfStartDay; day <= indexOfEndDay; day++) {
					if (day == indexOfStartDay) {
						schedules[day].add(new ScheduleEntry((int) startTimeOfEntry, 24*60*60));
					} else if(day == indexOfEndDay) {
						schedules[day].add(new ScheduleEntry(0, (int) endTimeOfEntry));
					}else{
						schedules[day].add(new ScheduleEntry(0, 24*60*60));
					}
				}
			}
		}
	}

	@Override
	public boolean equals(Object o) {
		boolean isEqual = false;

		// Accepts any WLANScheduleModel and compares the enabled flag, individual status, and then
		// each day's entries by position.
		if(o == null || !(o instanceof WLANScheduleModel)){
			return false;
		}

		WLANScheduleModel otherModel = (WLANScheduleModel) o;

		if(otherModel.isSchedulerEnabled() != isEnabled || otherModel.isIndividualSchedule() != isIndividualSchedule()){
			return false;
		}else{
			isEqual = true;
			for (int i = 0; i < 7; i++) {
				List<ScheduleEntry> otherDaySchedule = otherModel.getWLANSchedulesByDay()[i];
				if(otherDaySchedule.size() != schedules[i].size()){
					return false;
				}

				for (int j = 0; j < otherDaySchedule.size(); j++) {
					ScheduleEntry otherEntry = otherDaySchedule.get(j);
					ScheduleEntry entry = schedules[i].get(j);

					if(!otherEntry.equals(entry)){
						isEqual = false;
						break;
					}
				}
			}
		}

		return isEqual;
	}

	@Override
	public WLANScheduleModel copy() {
		// Deep copy: every entry goes through ScheduleEntry.copy and is written into the new
		// object's array.
		WLANScheduleModel copyObject = new WLANScheduleState();
		copyObject.setSchedulerEnabled(this.isEnabled);
		for (int i = 0; i < 7; i++) {
			List<ScheduleEntry> schedulesPerDay = new ArrayList<ScheduleEntry>();
			for (ScheduleEntry entry : schedules[i]) {
				schedulesPerDay.add(entry.copy());
			}
			copyObject.getWLANSchedulesByDay()[i] = schedulesPerDay;
		}
		return copyObject;
	}

	@Override
	public boolean areAllSlotsActive() {
		boolean areAllSlotsActive = false;

		// An identical, empty schedule on every day means no off periods, so every slot is active.
		if(!this.isIndividualSchedule()){
			areAllSlotsActive = schedules[0].isEmpty();
		}

		return areAllSlotsActive;
	}

	@Override
	public boolean areAllSlotsDisabled() {
		boolean areAllSlotsDisabled = false;

		// Only the first entry of day 0 is checked: on a uniform schedule, an entry from 0 to
		// 86400 there counts as fully disabled.
		if(!this.isIndividualSchedule() && !schedules[0].isEmpty()){
			ScheduleEntry entry = schedules[0].get(0);
			if(entry.getStartTime() == 0 && entry.getEndTime() == 24*60*60){
				areAllSlotsDisabled = true;
			}
		}

		return areAllSlotsDisabled;
	}

	@Override
	public boolean isCurrentTimeEnabled() {
		GregorianCalendar now = new GregorianCalendar();
		
		List<ScheduleEntry> schedule;
		if (isIndividualSchedule()) {
			// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 2 gives Monday=0, and
			// Sunday becomes -1.
			int dayIndex =  now.get(Calendar.DAY_OF_WEEK) - 2;
			if(dayIndex == -1){ // Fix for sunday
				dayIndex = 6;
			}
			schedule = schedules[dayIndex];
		} else {
			// A uniform schedule applies day 0 to every day.
			schedule = schedules[0];
		}

		if (!schedule.isEmpty()) {
			long currentTime = now.get(Calendar.HOUR_OF_DAY)*60*60;
			currentTime += now.get(Calendar.MINUTE)*60;
			currentTime += now.get(Calendar.SECOND);

			boolean wlanEnabled = true;
			for (ScheduleEntry entry : schedule) {
				// Both bounds are inclusive, so at exactly an entry's end time WLAN still counts
				// as off.
				if (entry.getStartTime() <= currentTime && entry.getEndTime() >= currentTime) {
					wlanEnabled = false;
					break;
				}
			}
			return wlanEnabled;
		}
		// A day with no entries means WLAN is on all day.
		return true;
	}
}
