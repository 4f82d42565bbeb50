/*
 * Mutable record of the box's local IP, AP IP and MAC address as strings; each starts empty rather
 * than null until a setter stores another value.
 */
package com.dorvovex.internetboxsettingslibrary.model;

public class InternetBoxDevice {

	String localIP = "";
	String apIP = "";
	String macAddress = "";

	public String getLocalIP() {
		return localIP;
	}

	public void setLocalIP(String localIP) {
		this.localIP = localIP;
	}

	public String getAPIP() {
		return apIP;
	}

	public void setAPIP(String apIP) {
		this.apIP = apIP;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	
	
}
