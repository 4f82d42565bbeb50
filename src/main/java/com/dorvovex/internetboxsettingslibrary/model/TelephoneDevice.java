package com.dorvovex.internetboxsettingslibrary.model;

/**
 * A telephone on the Internet-Box (FXS port or DECT/IP handset): its internal number, the line it
 * calls out on, and that line's telephone number once the loader has mapped it.
 */
public class TelephoneDevice {

	String name = "";
	String internalNumber = "";
	String line = "";
	String telephoneNumber = "";
	int iconID;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInternalNumber() {
		return internalNumber;
	}

	public void setInternalNumber(String internalNumber) {
		this.internalNumber = internalNumber;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public int getIconID() {
		return iconID;
	}

	public void setIconID(int iconID) {
		this.iconID = iconID;
	}
}
