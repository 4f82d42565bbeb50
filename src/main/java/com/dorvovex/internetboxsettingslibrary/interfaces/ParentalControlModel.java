package com.dorvovex.internetboxsettingslibrary.interfaces;

import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;

import java.util.Map;
import java.util.Set;

/**
 * Maps each EthernetDevice to its WLANScheduleModel; entries can be read as a set or by list
 * position for Android adapters.
 */
public interface ParentalControlModel {

	/**
	 * sets the schedule for the EthernetDevice
	 */
	public void setScheduleForDevice(WLANScheduleModel schedule, EthernetDevice device);
	
	/**
	 * returns the schedule that is saved for the EthernetDevice
	 */
	public WLANScheduleModel getScheduleForDevice(EthernetDevice device);
	
	/**
	 * returns the added EthernetDevices with their schedules
	 */
	public Set<Map.Entry<EthernetDevice, WLANScheduleModel>> getModelEntries();
	
	/**
	 * in the android list, we have to get the map entry by the respective position index
	 */
	public Map.Entry<EthernetDevice, WLANScheduleModel> getEntryByIndex(int position);
}
