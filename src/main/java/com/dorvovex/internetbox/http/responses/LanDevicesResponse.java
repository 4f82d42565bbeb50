package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.EthernetDevice;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The home network's devices (LAN expression, internet interfaces left out), listed under
 * "status" as the box sends them, unfiltered.
 */
@Data
public class LanDevicesResponse {

	@SerializedName("status")
	public List<EthernetDevice> devices;

	/**
	 * The devices as received; never null.
	 */
	public List<EthernetDevice> getRawList() {
		return devices == null ? new ArrayList<>() : devices;
	}
}
