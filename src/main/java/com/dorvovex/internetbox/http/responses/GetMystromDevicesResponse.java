package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The cloud account's smart plugs with their schedules. The migration clears the schedule of each
 * device that still has one enabled.
 */
@Data
public class GetMystromDevicesResponse {

	@SerializedName("devices")
	public List<MystromDevice> devices;

	/**
	 * The devices whose schedule is enabled; never null.
	 */
	public List<MystromDevice> getScheduledDevices() {
		List<MystromDevice> scheduled = new ArrayList<>();
		if (devices != null) {
			for (MystromDevice device : devices) {
				if (device.schedule != null && device.schedule.enabled) {
					scheduled.add(device);
				}
			}
		}
		return scheduled;
	}

	@Data
	public static class MystromDevice {

		@SerializedName("id")
		public String id;

		@SerializedName("name")
		public String name;

		@SerializedName("schedule")
		public Schedule schedule;
	}

	@Data
	public static class Schedule {

		@SerializedName("enabled")
		public boolean enabled;

		@SerializedName("ranges")
		public String ranges;
	}
}
