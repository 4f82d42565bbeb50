package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The box scheduler's schedules (WLAN interfaces and parental control devices), one object per
 * scheduled id.
 */
@Data
public class ControlSchedulesResponse {

	@SerializedName("status")
	public boolean status;

	@SerializedName("data")
	public SchedulesData data;

	/**
	 * Maps each schedule's id (interface name or device key) to its week schedule and enable flag.
	 * An absent data object gives an empty map.
	 */
	public Map<String, WLANScheduleState> toWLANScheduleStates() {
		Map<String, WLANScheduleState> states = new HashMap<>();
		if (data != null && data.scheduleObjects != null) {
			for (ScheduleObject scheduleObject : data.scheduleObjects) {
				WLANScheduleState state = new WLANScheduleState(ScheduleWeekEntry.fromScheduleEntries(scheduleObject.schedule));
				state.setSchedulerEnabled(scheduleObject.enable);
				states.put(scheduleObject.id, state);
			}
		}
		return states;
	}

	@Data
	public static class SchedulesData {

		@SerializedName("scheduleInfo")
		public List<ScheduleObject> scheduleObjects;
	}

	@Data
	public static class ScheduleObject {

		@SerializedName("ID")
		public String id;

		@SerializedName("enable")
		public boolean enable;

		@SerializedName("schedule")
		public List<ScheduleEntry> schedule;
	}
}
