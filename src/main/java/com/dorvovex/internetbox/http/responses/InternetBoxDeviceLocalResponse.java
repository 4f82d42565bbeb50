package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The box's own address in the home network (NMC:getLANIP). Without an authorized session the
 * reply has no "data".
 */
@Data
public class InternetBoxDeviceLocalResponse {

	@SerializedName("status")
	public boolean status;

	@SerializedName("data")
	public LanIpData data;

	/**
	 * The local address, or null when the reply has no data.
	 */
	public String getLocalIPAddress() {
		return data == null ? null : data.address;
	}

	@Data
	public static class LanIpData {

		@SerializedName("Address")
		public String address;

		@SerializedName("Netmask")
		public String netmask;
	}
}
