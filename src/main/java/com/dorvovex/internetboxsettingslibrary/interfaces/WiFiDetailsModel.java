/*
 * Describes one WiFi network's SSID, password and encryption type as getter/setter pairs, with
 * copy returning another WiFiDetailsModel.
 */
package com.dorvovex.internetboxsettingslibrary.interfaces;

import com.dorvovex.internetboxsettingslibrary.model.EncryptionType;

public interface WiFiDetailsModel {

	public String getSSID();
	
	public void setSSID(String ssid);
	
	public String getPassword();
	
	public void setPassword(String password);
	
	public EncryptionType getEncryption();
	
	public void setEncryptionType(EncryptionType encryption);
	
	public WiFiDetailsModel copy();
}
