/*
 * Holds a device's manufacturer OUI, product class, serial number and software version. There are
 * no setters, so values are fixed at construction or copied from another instance.
 */
package com.dorvovex.swisscomutils.model;

public class DeviceInfo {
	private String manufacturerOUI;
	private String productClass;
	private String serialNumber;
	private String softwareVersion;

	public DeviceInfo() {
	}

	public DeviceInfo(String man, String pc, String sn, String sv) {
		this.manufacturerOUI = man;
		this.productClass = pc;
		this.serialNumber = sn;
		this.softwareVersion = sv;
	}

	public DeviceInfo(DeviceInfo deviceInfo) {
		this.manufacturerOUI = deviceInfo.manufacturerOUI;
		this.productClass = deviceInfo.productClass;
		this.serialNumber = deviceInfo.serialNumber;
		this.softwareVersion = deviceInfo.softwareVersion;
	}

	public String getManufacturerOUI() {
		return manufacturerOUI;
	}

	public String getProductClass() {
		return productClass;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}

	/**
	 * Overloads Object.equals rather than overriding it, so collections and equals(Object) ignore
	 * it. It matches on the three identifiers and ignores softwareVersion. A null in any of this
	 * object's three fields gives false, even when the matching argument is also null.
	 */
	public boolean equals(String manufacturerOUI, String productClass,
			String serialNumber) {
		return (this.manufacturerOUI != null
				&& this.manufacturerOUI.equals(manufacturerOUI)
				&& this.productClass != null
				&& this.productClass.equals(productClass)
				&& this.serialNumber != null && this.serialNumber
					.equals(serialNumber));
	}
}
