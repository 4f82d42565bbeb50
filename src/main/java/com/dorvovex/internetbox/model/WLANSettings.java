/*
 * Holds the router's WLAN configuration: the radio switch, whether 2.4 and 5 GHz share details,
 * the scheduler flag, per-band WiFiDetails and the guest network data. The two factory methods
 * fill disjoint parts, the main settings from a WifiStateResponse.WifiData plus two band details
 * and the guest settings from a flag, details and timer, and every field they leave untouched
 * keeps its declared default. copy() yields an independent instance, and equals and hashCode cover
 * the same eight fields, so a copy compares equal to its source until one of them is changed.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.http.responses.WifiStateResponse;

import java.util.Objects;

/**
 * represents the WLAN configuration
 */
public class WLANSettings{
	/** whether the WLAN Radio of the IB is on or off */
	public boolean WLANEnabled = false;
	/** do the 5G and 2.4G frequency have the same WiFi Details */
	public boolean WLANCombined = false;
	/** configuration for the 2.4G network */
	public WiFiDetails frequency2GHz = new WiFiDetails();
	/** configuration for the 5G network */
	public WiFiDetails frequency5GHz = new WiFiDetails();
	/** guest mode wifi enabled */
	public boolean guestWLANEnabled = false;
	/** guest mode wifi details = guest ssid */
	public WiFiDetails guestWiFiDetails = new WiFiDetails();
	/** guest wlan time frame */
	public GuestWLANTimer guestWLANTimer = GuestWLANTimer.ACTIVE_6_H;


	/**
	 * Read from the router response in the response-based constructor; the guest constructor
	 * leaves it false.
	 */
	public boolean schedulerEnabled = false;

	/** creates a WifiState Object from the 2.4 and 5G Wifi network configurations */
	public static WLANSettings create2GhzAnd5Ghz(WifiStateResponse.WifiData wifiStateDTO, WiFiDetails wiFiDetails2_4, WiFiDetails wiFiDetails5) {
		// Delegates to the response-based constructor, so the guest fields keep their defaults:
		// disabled, empty details and the ACTIVE_6_H timer.
		return new WLANSettings(wifiStateDTO, wiFiDetails2_4, wiFiDetails5);
	}

	/** creates the WifiState Object for the GUEST network */
	public static WLANSettings createGuest(boolean enabled, WiFiDetails wiFiDetails, GuestWLANTimer guestWLANTimer) {
		// Only the guest fields are set; WLANEnabled, WLANCombined and schedulerEnabled stay false
		// and both band details stay empty WiFiDetails objects.
		return new WLANSettings(enabled, wiFiDetails, guestWLANTimer);
	}

	/**
	 * Field initializers run before this body, so fields not assigned here still hold their
	 * declared defaults rather than null.
	 */
	public WLANSettings(boolean guestWLANEnabled, WiFiDetails guestWiFiDetails, GuestWLANTimer guestWLANTimer) {
		this.guestWLANEnabled = guestWLANEnabled;
		this.guestWiFiDetails = guestWiFiDetails;
		this.guestWLANTimer = guestWLANTimer;
	}

	/**
	 * Full constructor used by copy(); it stores the passed references as given, so any of the
	 * details may be null here.
	 */
	public WLANSettings(boolean WLANEnabled, boolean WLANCombined, boolean schedulerEnabled, WiFiDetails frequency2GHz, WiFiDetails frequency5GHz, boolean guestWLANEnabled, WiFiDetails guestWiFiDetails, GuestWLANTimer guestWLANTimer) {
		this.WLANEnabled = WLANEnabled;
		this.schedulerEnabled = schedulerEnabled;
		this.guestWLANEnabled = guestWLANEnabled;
		this.WLANCombined = WLANCombined;
		this.frequency2GHz = frequency2GHz;
		this.frequency5GHz = frequency5GHz;
		this.guestWiFiDetails = guestWiFiDetails;
		this.guestWLANTimer = guestWLANTimer;
	}

	/**
	 * The three flags come from the response object, so wifiStateDTO must not be null or the first
	 * call throws a NullPointerException.
	 */
	public WLANSettings(WifiStateResponse.WifiData wifiStateDTO, WiFiDetails wiFiDetails2_4, WiFiDetails wiFiDetails5) {
		this.WLANEnabled = wifiStateDTO.isWLANEnabled();
		this.WLANCombined = wifiStateDTO.isWLANCombined();
		this.schedulerEnabled = wifiStateDTO.isSchedulerEnabled();
		this.frequency2GHz = wiFiDetails2_4;
		this.frequency5GHz = wiFiDetails5;
	}

	public WLANSettings copy() {
		// Each WiFiDetails goes through its own copy(), so later edits to the result do not reach
		// this instance; nulls stay null and the enum timer is shared as is.
		return new WLANSettings(this.WLANEnabled, this.WLANCombined, this.schedulerEnabled, (this.frequency2GHz != null ? this.frequency2GHz.copy() : null), (this.frequency5GHz != null ? this.frequency5GHz.copy() : null), this.guestWLANEnabled, (this.guestWiFiDetails != null ? this.guestWiFiDetails.copy() : null), this.guestWLANTimer);
	}

	public WiFiDetails getFrequency2GHz() {
		return frequency2GHz;
	}

	public WiFiDetails getFrequency5GHz() {
		return frequency5GHz;
	}

	public GuestWLANTimer getGuestWLANTimer() {
		return guestWLANTimer;
	}

	public WiFiDetails getGuestWiFiDetails() {
		return guestWiFiDetails;
	}

	public boolean isGuestWLANEnabled() {
		return guestWLANEnabled;
	}

	public boolean isSchedulerEnabled() {
		return schedulerEnabled;
	}

	public boolean isWLANCombined() {
		return WLANCombined;
	}

	public boolean isWLANEnabled() {
		return WLANEnabled;
	}

	public void setFrequency2GHz(WiFiDetails frequency2GHz) {
		this.frequency2GHz = frequency2GHz;
	}

	public void setFrequency5GHz(WiFiDetails frequency5GHz) {
		this.frequency5GHz = frequency5GHz;
	}

	public void setGuestWLANEnabled(boolean guestWLANEnabled) {
		this.guestWLANEnabled = guestWLANEnabled;
	}

	public void setGuestWLANTimer(GuestWLANTimer guestWLANTimer) {
		this.guestWLANTimer = guestWLANTimer;
	}

	public void setGuestWiFiDetails(WiFiDetails guestWiFiDetails) {
		this.guestWiFiDetails = guestWiFiDetails;
	}

	public void setSchedulerEnabled(boolean schedulerEnabled) {
		this.schedulerEnabled = schedulerEnabled;
	}

	public void setWLANCombined(boolean WLANCombined) {
		this.WLANCombined = WLANCombined;
	}

	public void setWLANEnabled(boolean WLANEnabled) {
		this.WLANEnabled = WLANEnabled;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || WLANSettings.class != o.getClass())
			return false;

        // All eight fields are compared; the details through Objects.equals, which treats two
        // nulls as equal, and the timer by identity, which holds because it is an enum.
        WLANSettings that = (WLANSettings) o;

		if (WLANEnabled != that.WLANEnabled)
			return false;
		if (schedulerEnabled != that.schedulerEnabled)
			return false;
		if (WLANCombined != that.WLANCombined)
			return false;
		if (guestWLANEnabled != that.guestWLANEnabled)
			return false;
		if (!Objects.equals(frequency2GHz, that.frequency2GHz))
			return false;
		if (!Objects.equals(frequency5GHz, that.frequency5GHz))
			return false;
		if (!Objects.equals(guestWiFiDetails, that.guestWiFiDetails))
			return false;
		return guestWLANTimer == that.guestWLANTimer;
	}

	@Override
	public int hashCode() {
		// Folds the same fields as equals, booleans as 1 or 0 and nulls as 0, so equal objects
		// hash alike; for example WLANEnabled true, schedulerEnabled false and WLANCombined true
		// give 1, then 31, then 962.
		int result = WLANEnabled ? 1 : 0;
		result = 31 * result + (schedulerEnabled ? 1 : 0);
		result = 31 * result + (WLANCombined ? 1 : 0);
		result = 31 * result + (frequency2GHz != null ? frequency2GHz.hashCode() : 0);
		result = 31 * result + (frequency5GHz != null ? frequency5GHz.hashCode() : 0);
		result = 31 * result + (guestWLANEnabled ? 1 : 0);
		result = 31 * result + (guestWiFiDetails != null ? guestWiFiDetails.hashCode() : 0);
		result = 31 * result + (guestWLANTimer != null ? guestWLANTimer.hashCode() : 0);
		return result;
	}
}
