package com.dorvovex.internetboxsettingslibrary.interfaces;

import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;
import com.dorvovex.internetboxsettingslibrary.model.InternetBoxDevice;
import com.dorvovex.internetboxsettingslibrary.model.TelephoneDevice;
import com.dorvovex.internetboxsettingslibrary.model.USBDevice;

import java.util.List;

/**
 * Model of the devices known to the internet box.
 */
public interface DevicesModel {
	
	/**
	 * returns connected LAN devices
	 */
	public List<EthernetDevice> getLanDevices();
	
	/**
	 * returns connected WLAN devices
	 */
	public List<EthernetDevice> getWlanDevices();
	
	/**
	 * returns USB device list
	 */
	public List<USBDevice> getUSBDevices();
	
	/**
	 * returns telephone device list
	 */
	public List<TelephoneDevice> getTelephoneDevices();
	
	/**
	 * returns internet box device
	 */
	public InternetBoxDevice getInternetBox();
}
