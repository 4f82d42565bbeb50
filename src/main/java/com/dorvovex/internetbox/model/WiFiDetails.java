/*
 * Holds one network's SSID, password, type path and encryption, defaulting to empty strings and
 * NONE. copy() builds a new instance holding the same string references and enum value. Equality
 * and hashing use only SSID, password and encryption, so two instances that differ only in
 * wifiTypePath are equal.
 */
package com.dorvovex.internetbox.model;

import java.util.Objects;

/** represents the data of the WLAN part of the SSID Page */
public class WiFiDetails{
	public String SSID = "";
	public String password = "";
	public String wifiTypePath = "";
	public EncryptionType encryption = EncryptionType.NONE;

	public WiFiDetails(){
	}

	/**
	 * Arguments are stored as given; a null replaces the empty-string default, which equals and
	 * hashCode both tolerate.
	 */
	public WiFiDetails(String SSID, String password, String wifiTypePath, EncryptionType encryption) {
		this.SSID = SSID;
		this.password = password;
		this.wifiTypePath = wifiTypePath;
		this.encryption = encryption;
	}

	public WiFiDetails copy(){
		return new WiFiDetails(this.SSID, this.password, this.wifiTypePath, this.encryption);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || WiFiDetails.class != o.getClass()) {
			return false;
		}

        WiFiDetails that = (WiFiDetails) o;

		if (!Objects.equals(SSID, that.SSID)) {
			return false;
		}

		if (!Objects.equals(password, that.password)) {
			return false;
		}

		return encryption == that.encryption;
	}

	public EncryptionType getEncryption() {
		return encryption;
	}

	public String getPassword() {
		return password;
	}

	public String getSSID() {
		return SSID;
	}

	public String getWifiTypePath() {
		return wifiTypePath;
	}

	@Override
	public int hashCode() {
		// Combines the same three fields as equals, null-safe, leaving wifiTypePath out so that
		// equal instances hash alike.
		int result = SSID != null ? SSID.hashCode() : 0;
		result = 31 * result + (password != null ? password.hashCode() : 0);
		result = 31 * result + (encryption != null ? encryption.hashCode() : 0);
		return result;
	}

	public void setEncryption(EncryptionType encryption) {
		this.encryption = encryption;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSSID(String SSID) {
		this.SSID = SSID;
	}

	public void setWifiTypePath(String wifiTypePath) {
		this.wifiTypePath = wifiTypePath;
	}
}
