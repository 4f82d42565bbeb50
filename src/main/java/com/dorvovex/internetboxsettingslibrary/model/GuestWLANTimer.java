/*
 * Lists the guest WLAN timer choices. Each is tied to a text name holding the hours ("6", "24", or
 * "0" for disabled), a position index and an Android string resource. Lookups by name or by index
 * turn stored values back into constants.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.R;

public enum GuestWLANTimer {
	active6h("6", R.string.guest_wlan_timer_6, 0), active24h("24", R.string.guest_wlan_timer_24, 1), disabled("0", R.string.guest_wlan_timer_none, 2);
	
	private String name;
	private int localisedStringId;
	private int index;
	
	private GuestWLANTimer(String name, int localisedStringId, int index) {
		this.name = name;
		this.localisedStringId = localisedStringId;
		this.index = index;
		
	}
	
	/**
	 * Exact match; returns null for any name other than "6", "24" or "0", and a null name throws
	 * NullPointerException.
	 */
	public static GuestWLANTimer getGuestWLANTimerByName(String name){
		if(name.equals("6")){
			return active6h;
		}else if(name.equals("24")){
			return active24h;
		}else if(name.equals("0")){
			return disabled;
		}
		
		return null;
	}
	
	/**
	 * Index 2 maps to disabled; values outside 0 to 2 throw IndexOutOfBoundsException.
	 */
	public static GuestWLANTimer getGuestWLANTimerByIndex(int index){
		switch (index) {
		case 0:
			return active6h;
		case 1:
			return active24h;
		case 2:
			return disabled;
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	
	public int getIndex(){
		return this.index;
	}
	
	public String getLocalisedString(Context context) {
		return context.getString(this.localisedStringId);
	}
	
	@Override
	public String toString(){
		return name;
	}
}
