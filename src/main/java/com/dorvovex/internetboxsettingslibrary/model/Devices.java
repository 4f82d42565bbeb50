/*
 * Holds a device inventory: one InternetBoxDevice plus separate lists of LAN, WLAN, USB and DECT
 * devices, read through the DevicesModel getters and replaced as a whole through the setters.
 * Every field starts non-null, with empty lists and a default InternetBoxDevice, so callers get
 * empty collections before any setter runs. Getters return the stored list itself, so changes made
 * through a returned list show up in this object.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import com.dorvovex.internetboxsettingslibrary.interfaces.DevicesModel;

import java.util.ArrayList;
import java.util.List;

public class Devices implements DevicesModel {

	InternetBoxDevice internetBox = new InternetBoxDevice();
	List<EthernetDevice> lanDevices = new ArrayList<EthernetDevice>();
	List<EthernetDevice> wlanDevices = new ArrayList<EthernetDevice>();
	List<USBDevice> usbDevices = new ArrayList<USBDevice>();
	/**
	 * getTelephoneDevices returns this list; the DECT name appears only here and in its setter.
	 */
	List<TelephoneDevice> dectDevices = new ArrayList<TelephoneDevice>();

	public void setInternetBoxDevice(InternetBoxDevice internetBox) {
		this.internetBox = internetBox;
	}
	
	/**
	 * Keeps the caller's list reference without copying, so later changes to that list are visible
	 * here too.
	 */
	public void setLanDevices(List<EthernetDevice> lanDevices) {
		this.lanDevices = lanDevices;
	}
	
	public void setWlanDevices(List<EthernetDevice> wlanDevices) {
		this.wlanDevices = wlanDevices;
	}
	
	public void setUsbDevices(List<USBDevice> usbDevices) {
		this.usbDevices = usbDevices;
	}
	
	public void setDectDevices(List<TelephoneDevice> dectDevices) {
		this.dectDevices = dectDevices;
	}
	
	@Override
	public List<EthernetDevice> getLanDevices() {
		return lanDevices;
	}

	@Override
	public List<EthernetDevice> getWlanDevices() {
		return wlanDevices;
	}

	@Override
	public List<TelephoneDevice> getTelephoneDevices() {
		return dectDevices;
	}

	@Override
	public List<USBDevice> getUSBDevices() {
		return usbDevices;
	}

	@Override
	public InternetBoxDevice getInternetBox() {
		return internetBox;
	}

}
