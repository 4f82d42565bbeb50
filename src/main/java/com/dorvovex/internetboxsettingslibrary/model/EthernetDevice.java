package com.dorvovex.internetboxsettingslibrary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A LAN or WLAN host as the device list reads it from the Internet-Box. The address lists start
 * empty and are filled in place by the parser.
 */
public class EthernetDevice {

	String name = "";
	List<String> ipAddresses = new ArrayList<String>();
	List<String> ipv6Addresses = new ArrayList<String>();
	String macAdress = "";
	boolean active;
	ConnectionType interfaceType;
	int iconID;
	int activeIconID;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getIpAddresses() {
		return ipAddresses;
	}

	public List<String> getIpv6Addresses() {
		return ipv6Addresses;
	}

	public String getMacAdress() {
		return macAdress;
	}

	public void setMacAdress(String macAdress) {
		this.macAdress = macAdress;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public ConnectionType getInterfaceType() {
		return interfaceType;
	}

	public void setInterfaceType(ConnectionType interfaceType) {
		this.interfaceType = interfaceType;
	}

	public int getIconID() {
		return iconID;
	}

	public void setIconID(int iconID) {
		this.iconID = iconID;
	}

	public int getActiveIconID() {
		return activeIconID;
	}

	public void setActiveIconID(int activeIconID) {
		this.activeIconID = activeIconID;
	}
}
