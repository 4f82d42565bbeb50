/*
 * Abstract application base that adds PIN, network, admin-password, restart and device-status
 * hooks for subclasses to implement. It opens one private preferences file lazily. That file's
 * acceptLicense flag gates each analytics report method, so no page event is tracked until the
 * flag is true. The current activity, background and preview values are written both to local
 * fields and to the parent class, while their getters read only from the parent. Central storage
 * counts as available only when the subclass reports the active device status.
 */
package com.dorvovex.swisscomutils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.weldenor.commonutilityandroid.app.BaseApplication;

import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.Date;

public abstract class DorvovexApplication extends BaseApplication {
	/**
	 * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
	 */
	public static final int PIN_EXPIRED = 10 * 60 * 1000; // milliseconds
	public static final int UNKNOWN_PORT = -1;
	/**
	 * These three values are what getDeviceStatus() is compared against; DEVICE_NOT_FOUND shares
	 * -1 with UNKNOWN_PORT.
	 */
	public static final int DEVICE_NOT_FOUND = -1;
	public static final int DEVICE_INACTIVE = 0;
	public static final int DEVICE_ACTIVE = 1;

	public static final String APP_PREFS = "com.dorvovex.internetbox.accountPrefs";

	protected SharedPreferences appPrefs;
	protected Activity currentContext;
	protected boolean movedToPreview;
	protected boolean movedToBackground;
	protected boolean pinChecked;
	protected boolean pinAlreadyChecked;
	protected Date movedToBackgroundTime;
	private boolean centralStorageStartup;
	
	public static boolean DEBUG;

	public abstract boolean showInternetConnectionProblemAlert();

	public abstract boolean isPinChecked();

	public abstract void setPinChecked(boolean pinChecked);

	public abstract void checkNetwork();

	public abstract String getAdminPassword();

	public abstract String getPin();

	public abstract void setAdminPassword(String password);

	public abstract void restart(boolean restart);

	public boolean isLicenseAccepted(){
		// Defaults to false when the key was never written, so analytics stay off until acceptance
		// is stored.
		return getAppPrefs().getBoolean("acceptLicense", false);
	}

	public abstract int getDeviceStatus();

	public abstract Class getHomeActivity();

	public abstract void startLoginPinProtectionActivity();

	public SharedPreferences getAppPrefs() {
		// Created on first call and then reused; MODE_PRIVATE limits the file to this application.
		if (appPrefs == null){
			appPrefs = getSharedPreferences(APP_PREFS, MODE_PRIVATE);
		}
		return appPrefs;
	}

	public Activity getCurrentContext() {
		return super.getCurrentContext();
	}

	public void setCurrentContext(Activity currentContext) {
		// The local field is kept for subclasses, but getCurrentContext() returns the parent's
		// copy, so both must be set together.
		this.currentContext = currentContext;
		super.setCurrentContext(currentContext);
	}

	public boolean isCentralStorageStartup() {
		return centralStorageStartup;
	}

	public void setCentralStorageStartup(boolean centralStorageStartup) {
		this.centralStorageStartup = centralStorageStartup;
	}

	public boolean isMovedToBackground() {
		return super.isMovedToBackground();
	}

	public void setMovedToBackground(boolean movedToBackground) {
		this.movedToBackground = movedToBackground;
		super.setMovedToBackground(movedToBackground);
	}

	public boolean isMovedToPreview() {
		return super.isMovedToPreview();
	}

	public void setMovedToPreview(boolean movedToPreview) {
		this.movedToPreview = movedToPreview;
		super.setMovedToPreview(movedToPreview);
	}

	public void nasAnalyticsReport(TrackingHelper.Page page) {
		if (isLicenseAccepted()){
			TrackingHelper.trackPageEntryEvent("NAS", page);
		}
	}

	public void settingAnalyticsReport(TrackingHelper.Page page) {
		if (isLicenseAccepted()){
			TrackingHelper.trackPageEntryEvent("Settings", page);
		}
	}

	public void genericAnalyticsReport(TrackingHelper.Page page) {
		if (isLicenseAccepted()){
			TrackingHelper.trackPageEntryEvent("Generic", page);
		}
	}

	public boolean isCentralStorageAvailable() {
		// Any status other than DEVICE_ACTIVE, including DEVICE_NOT_FOUND, means unavailable.
		return getDeviceStatus() == DorvovexApplication.DEVICE_ACTIVE;
	}

	public boolean isPinAlreadyChecked() {
		return pinAlreadyChecked;
	}

	public void setPinAlreadyChecked(boolean pinAlreadyChecked) {
		this.pinAlreadyChecked = pinAlreadyChecked;
	}
}
