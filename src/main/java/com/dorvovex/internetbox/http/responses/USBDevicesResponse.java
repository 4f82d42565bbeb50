/*
 * Maps the JSON "data" array to a list of USB devices; the list stays null when the key is absent.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.USBDevice;

import java.util.List;

import lombok.Data;

@Data
public class USBDevicesResponse {

	@SerializedName("data")
	public List<USBDevice> usbDeviceList;

}
