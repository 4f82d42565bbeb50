package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.EthernetDevice;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The devices matching a Devices.get expression (Ethernet or Wi-Fi), listed under "status".
 */
@Data
public class EthernetDevicesResponse {

	@SerializedName("status")
	public List<EthernetDevice> devices;

	/**
	 * Every device of the reply; never null.
	 */
	public List<EthernetDevice> getAllDevices() {
		return devices == null ? new ArrayList<>() : devices;
	}
}
