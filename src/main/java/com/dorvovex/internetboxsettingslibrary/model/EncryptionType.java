/*
 * Maps WLAN encryption modes between three forms: the text name used by toString and
 * getEncryptionTypeByName, a position index used by getIndex and getEncryptionTypeByIndex, and an
 * Android string resource shown to users.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.R;

public enum EncryptionType {
	wpa2("WPA2-Personal", R.string.wlan_encryption_wpa2, 0), wpaWPA2("WPA-WPA2-Personal", R.string.wlan_encryption_wpa_wpa2, 1), none("None", R.string.wlan_encryption_none, 2);
	
	private String name;
	private int localisedStringId;
	private int index;
	
	private EncryptionType(String name, int localisedStringId, int index) {
		this.name = name;
		this.localisedStringId = localisedStringId;
		this.index = index;
	}
	
	/**
	 * Exact, case-sensitive match on the text names; an unknown name yields null, and a null name
	 * throws NullPointerException.
	 */
	public static EncryptionType getEncryptionTypeByName(String name){
		if(name.equals("WPA2-Personal")){
			return wpa2;
		}else if(name.equals("WPA-WPA2-Personal")){
			return wpaWPA2;
		}else if(name.equals("None")){
			return none;
		}
		
		return null;
	}
	
	/**
	 * Cases 0 to 2 match the indexes given to the constants; any other value throws
	 * IndexOutOfBoundsException.
	 */
	public static EncryptionType getEncryptionTypeByIndex(int index){
		switch (index) {
		case 0:
			return wpa2;
		case 1:
			return wpaWPA2;
		case 2:
			return none;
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
	
	/**
	 * Returns the text name, e.g. "WPA-WPA2-Personal" for wpaWPA2, which getEncryptionTypeByName
	 * maps back to the same constant.
	 */
	@Override
	public String toString(){
		return name;
	}
}
