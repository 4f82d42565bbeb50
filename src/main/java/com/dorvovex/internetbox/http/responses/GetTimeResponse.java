package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The box's time. An authorized session gets "data"; without it the reply has none, which the
 * authorization poll reads as a lost session.
 */
@Data
public class GetTimeResponse {

	@SerializedName("status")
	public boolean status;

	@SerializedName("data")
	public TimeData data;

	@Data
	public static class TimeData {

		@SerializedName("time")
		public String time;
	}
}
