package com.dorvovex.internetboxsettingslibrary.model;

/**
 * A USB storage device plugged into the Internet-Box. The sizes are kept as the text the box sends
 * and are read only for supported devices.
 */
public class USBDevice {

	String name = "";
	boolean supported;
	String freeSpace = "";
	String totalSpace = "";
	int iconID;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSupported() {
		return supported;
	}

	public void setSupported(boolean supported) {
		this.supported = supported;
	}

	public String getFreeSpace() {
		return freeSpace;
	}

	public void setFreeSpace(String freeSpace) {
		this.freeSpace = freeSpace;
	}

	public String getTotalSpace() {
		return totalSpace;
	}

	public void setTotalSpace(String totalSpace) {
		this.totalSpace = totalSpace;
	}

	public int getIconID() {
		return iconID;
	}

	public void setIconID(int iconID) {
		this.iconID = iconID;
	}
}
