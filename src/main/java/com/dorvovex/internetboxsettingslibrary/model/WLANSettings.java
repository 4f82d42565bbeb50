/*
 * Mutable WLANSettingsModel holding the WLAN, scheduler and guest WLAN flags, a combined-band
 * flag, and the guest timer both as a raw value and as a GuestWLANTimer choice. It also holds
 * three WiFiDetailsModel objects, for the 2.4 GHz, 5 GHz and guest networks. The constructor fills
 * each details slot with a new WiFiDetails, sets the raw timer to 0 and sets the timer choice to
 * active6h. copy duplicates the details through their own copy methods. equals reads the other
 * object only through interface getters, so any WLANSettingsModel implementation can compare
 * equal.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import com.dorvovex.internetboxsettingslibrary.interfaces.WLANSettingsModel;
import com.dorvovex.internetboxsettingslibrary.interfaces.WiFiDetailsModel;

public class WLANSettings implements WLANSettingsModel {

	private boolean wlanCombined = false;
	/**
	 * mainWiFi backs the 2GHz accessors and secondaryWiFi backs the 5GHz ones.
	 */
	private WiFiDetailsModel guestWiFi, secondaryWiFi, mainWiFi;
	private boolean guestWLANEnabled = false;
	private boolean schedulerEnabled = false;
	private boolean wlanEnabled = false;
	/**
	 * Raw value from setGuestWLANActivationTimer, held separately from guestTimerSetting; nothing
	 * in this class keeps the two in step.
	 */
	private long guestWLANTimer;
	private GuestWLANTimer guestTimerSetting;
	
	public WLANSettings() {
		super();
		this.guestWiFi = new WiFiDetails();
		this.secondaryWiFi = new WiFiDetails();
		this.mainWiFi = new WiFiDetails();
		this.guestWLANTimer = 0;
		this.guestTimerSetting = GuestWLANTimer.active6h;
	}
	
	/**
	 * Same effect as setWLANEnabled; both write wlanEnabled.
	 */
	public void setWlanEnabled(boolean status) {
		this.wlanEnabled = status;
	}
	public void setSchedulerEnabled(boolean status) {
		this.schedulerEnabled = status;
	}
	
	@Override
	public void setGuestWLANEnabled(boolean status) {
		this.guestWLANEnabled = status;
	}
	

	@Override
	public boolean isWLANEnabled() {
		return wlanEnabled;
	}
	
	@Override
	public boolean isSchedulerEnabled() {
		return schedulerEnabled;
	}
	
	@Override
	public boolean isGuestWLANEnabled() {
		return guestWLANEnabled;
	}
	
	@Override
	public void setWLANEnabled(boolean status) {
		this.wlanEnabled = status;
	}
	

	@Override
	public long getGuestWLANActivationTimer() {
		return guestWLANTimer;
	}

	@Override
	public void setGuestWLANActivationTimer(long timerValueInHours) {
		this.guestWLANTimer = timerValueInHours;
	}


	@Override
	public boolean isWLANCombined() {
		return wlanCombined;
	}
	
	@Override
	public void setWLANCombined(boolean status) {
		wlanCombined = status;
	}

	@Override
	public WiFiDetailsModel get2GHzWiFiDetails() {
		return mainWiFi;
	}

	@Override
	public WiFiDetailsModel get5GHzWiFiDetails() {
		return secondaryWiFi;
	}

	@Override
	public WiFiDetailsModel getGuestWiFiDetails() {
		return guestWiFi;
	}

	@Override
	public void set2GHzWiFiDetails(WiFiDetailsModel detailsModel) {
		// Stores the reference as given; copy and equals later call methods on it.
		this.mainWiFi = detailsModel;
	}

	@Override
	public void set5GHzWiFiDetails(WiFiDetailsModel detailsModel) {
		this.secondaryWiFi = detailsModel;
	}

	@Override
	public void setGuestWiFiDetails(WiFiDetailsModel detailsModel) {
		this.guestWiFi = detailsModel;
	}

	@Override
	public GuestWLANTimer getGuestWLANTimer() {
		return guestTimerSetting;
	}

	@Override
	public void setGuestWLANTimer(GuestWLANTimer timerSetting) {
		this.guestTimerSetting = timerSetting;
	}

	@Override
	public WLANSettingsModel copy() {
		WLANSettings clone = new WLANSettings();
		// Detail objects go through their own copy methods instead of being shared by reference,
		// while flags, the timer value and the enum are assigned directly.
		clone.mainWiFi = mainWiFi.copy();
		clone.secondaryWiFi = secondaryWiFi.copy();
		clone.guestWiFi = guestWiFi.copy();
		clone.wlanEnabled = wlanEnabled;
		clone.schedulerEnabled = schedulerEnabled;
		clone.guestWLANEnabled = guestWLANEnabled;
		clone.wlanCombined = wlanCombined;
		clone.guestWLANTimer = guestWLANTimer;
		clone.guestTimerSetting = guestTimerSetting;
		return clone;
	}

	@Override
	public boolean equals(Object o) {
		boolean isEqual = false;
		
		if(o != null && o instanceof WLANSettingsModel){
			WLANSettingsModel otherObject = (WLANSettingsModel)o;
			
			// guestTimerSetting is compared by identity, which is exact for enum constants; every
			// flag and the raw timer must also match.
			boolean wlanSettingsEqual = this.wlanEnabled == otherObject.isWLANEnabled() && 
										this.schedulerEnabled == otherObject.isSchedulerEnabled() && 
										this.guestWLANEnabled == otherObject.isGuestWLANEnabled() && 
										this.wlanCombined == otherObject.isWLANCombined() && 
										this.guestTimerSetting == otherObject.getGuestWLANTimer() &&
										this.guestWLANTimer == otherObject.getGuestWLANActivationTimer();
			
			// Each network pair is compared with the stored details object's own equals, which
			// decides what counts as the same network.
			boolean wifiDetailsEqual = this.mainWiFi.equals(otherObject.get2GHzWiFiDetails()) && 
									   this.secondaryWiFi.equals(otherObject.get5GHzWiFiDetails()) && 
									   this.guestWiFi.equals(otherObject.getGuestWiFiDetails());
			
			isEqual = (wlanSettingsEqual && wifiDetailsEqual);
		}
		
		return isEqual;
	}
}
