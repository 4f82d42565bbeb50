/*
 * Maps each EthernetDevice to its WLANScheduleModel and lets callers reach entries either by
 * device or by position. The no-argument constructor uses a LinkedHashMap, so positions follow
 * insertion order. The other constructor adopts the caller's map as is, so ordering then depends
 * on that map's type. Lookups rely on EthernetDevice's equals and hashCode.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import com.dorvovex.internetboxsettingslibrary.interfaces.ParentalControlModel;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ParentalControlState implements ParentalControlModel {

	private Map<EthernetDevice, WLANScheduleModel> parentalControlSchedule;
	
	public ParentalControlState() {
		parentalControlSchedule = new LinkedHashMap<EthernetDevice, WLANScheduleModel>();
	}
	
	public ParentalControlState(Map<EthernetDevice, WLANScheduleModel> parentalControlSchedule) {
		this.parentalControlSchedule = parentalControlSchedule; 
	}
	
	@Override
	public WLANScheduleModel getScheduleForDevice(EthernetDevice device) {
		// Returns null for a device that has no schedule.
		return parentalControlSchedule.get(device);
	}
		
	@Override
	public void setScheduleForDevice(WLANScheduleModel schedule, EthernetDevice device) {
		// Replaces the schedule of an equal device already present; with a LinkedHashMap that
		// device keeps its original position.
		parentalControlSchedule.put(device, schedule);
	}

	@Override
	public Set<Map.Entry<EthernetDevice, WLANScheduleModel>> getModelEntries() {
		return (parentalControlSchedule.entrySet());
	}

	@Override
	public Map.Entry<EthernetDevice, WLANScheduleModel> getEntryByIndex(int index) {
		Set<Map.Entry<EthernetDevice, WLANScheduleModel>> set = parentalControlSchedule.entrySet();
		Map.Entry<EthernetDevice, WLANScheduleModel> entry = null;
		Iterator<Map.Entry<EthernetDevice, WLANScheduleModel>> iterator = set.iterator();
		// Advances index+1 steps, so index 0 returns the first entry; an index at or past the size
		// throws NoSuchElementException from the iterator, and a negative index returns null.
		for (int i = 0; i <= index; i++) {
			entry = iterator.next();
		}
		return entry;
	}

}
