/*
 * Describes WLAN settings as getter/setter pairs: WiFi details for the 2 GHz, 5 GHz and guest
 * networks, a combined-mode flag, an on/off flag, and guest WLAN enablement with its timer.
 */
package com.dorvovex.internetboxsettingslibrary.interfaces;

import com.dorvovex.internetboxsettingslibrary.model.GuestWLANTimer;

/**
 * Model of the WLAN settings.
 */
public interface WLANSettingsModel {

	public void set2GHzWiFiDetails(WiFiDetailsModel details);
	
	public void set5GHzWiFiDetails(WiFiDetailsModel details);
	
	public void setGuestWiFiDetails(WiFiDetailsModel details);
	
	public WiFiDetailsModel get2GHzWiFiDetails();
	
	public WiFiDetailsModel get5GHzWiFiDetails();
	
	public WiFiDetailsModel getGuestWiFiDetails();
	
	public void setWLANCombined(boolean combined);
	
	public boolean isWLANCombined();
	
	public boolean isGuestWLANEnabled();
	
	public void setGuestWLANEnabled(boolean enable);
	
	/**
	 * returns the remaining time of the guest wlan timer
	 */
	public long getGuestWLANActivationTimer();
	
	public void setGuestWLANTimer(GuestWLANTimer timer);
	
	public GuestWLANTimer getGuestWLANTimer();
	
	public WLANSettingsModel copy();
	
	/**
	 * Only a getter is declared for the scheduler flag; this interface has no matching setter.
	 */
	public boolean isSchedulerEnabled();
	
	/**
	 * Setter counterpart of getGuestWLANActivationTimer, separate from the GuestWLANTimer object
	 * set through setGuestWLANTimer.
	 */
	public void setGuestWLANActivationTimer(long activationTime);
	
	public void setWLANEnabled(boolean enabled);
	
	public boolean isWLANEnabled();
}
