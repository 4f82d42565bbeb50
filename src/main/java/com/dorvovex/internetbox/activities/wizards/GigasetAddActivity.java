/*
 * Runs the add-device wizard for GIGASET and merges new main stations, buttons and sensors into
 * one grid tied to the GigasetAuth session. When the wizard is opened from rules,
 * awaitingBackPress copies fromRules. The first showDownloadExternalApp after that runs the intro
 * once with fromRules cleared, and back presses on the intro and external-app steps are handled
 * locally. The activity observes app state from onCreate to onDestroy. GigasetAuth updates, and
 * resumes with a restored session, re-route through showDownloadExternalApp, and available data
 * closes the wizard.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.vendor.GigasetAuth;
import app.ui.AppAccessor;

import java.util.ArrayList;
import java.util.Observable;

public class GigasetAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	/**
	 * Set from fromRules when the intent extras are read. While true, the next
	 * showDownloadExternalApp shows the intro instead of running the auth checks.
	 */
	public boolean awaitingBackPress;

	@Override
	public String getGridTitle() {
		return getString(R.string.NoGigasetFound);
	}

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.GIGASET;
	}

	/**
	 * Runs the intro with fromRules temporarily false. fromRules is set to true afterwards,
	 * whatever its value was before the call.
	 */
	public final boolean searchDevicesOnce() {
		fromRules = false;
		boolean result = showIntro();
		fromRules = true;
		return result;
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.GIGASET.getDeviceClass();
	}

	@Override
	public boolean showStep1() {
		return false;
	}

	@Override
	public String getAnalyticsPathName() {
		return getString(R.string.analytics_Gigaset);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.GIGASET;
	}

	@Override
	public String getSelectionMode() {
		AppImmersionTrackingHelper.setAtLevel(3, AppHolder.getString(R.string.analytics_GigasetMainStationsFound));
		return getString(R.string.analytics_GigasetSelected);
	}

	@Override
	public ArrayList<NewDevice> getDevices() {
		// Each of the three classes is queried with this vendor, and the results are appended in
		// this order into one list.
		DeviceType[] allowedDevices = {DeviceType.GIGASET,
									   DeviceType.GIGASET_BUTTON,
									   DeviceType.GIGASET_SENSOR};
		ArrayList<NewDevice> allDevices = new ArrayList<>();
		for (DeviceType deviceType : allowedDevices) {
			allDevices.addAll(AppAccessor.getNetworkService().getNewDevicesByClassAndVendor(deviceType.getDeviceClass(), getVendorName()));
		}
		return allDevices;
	}

	@Override
	public boolean shouldUseLongPolling() {
		return super.shouldUseLongPolling() && !hasNewDevices();
	}

	@Override
	public void readIntentExtras() {
		super.readIntentExtras();
		// Copied after the base has read the extras, so it reflects the incoming fromRules value.
		awaitingBackPress = fromRules;
	}

	@Override
	public boolean showDownloadExternalApp() {
		// One-shot: the flag is cleared before the intro runs, so the next call goes through the
		// auth checks.
		if (awaitingBackPress) {
			awaitingBackPress = false;
			return searchDevicesOnce();
		}

		GigasetAuth gigasetAuth = application.getGigasetAuth();
		if (gigasetAuth.isVendorReady()) {
			return currentStep != WizardStep.RecognizedDevices && showSearch();
		} else {
			// Clearing the in-progress flag lets showSearch start the vendor preview again.
			gigasetAuth.setAuthInProgress(false);
			if (super.showDownloadExternalApp()) {
				showUnsupportedVendorIfNeeded();
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// From rules, back on the external-app step re-runs the intro. On the intro step, the
		// first back press re-shows the intro and sets awaitingBackPress; a later back press
		// reaches the base handler.
		if (fromRules && currentStep == WizardStep.DownloadExternalApp) {
			searchDevicesOnce();
		} else if (fromRules && !awaitingBackPress && currentStep == WizardStep.Intro) {
			this.showIntro();
			awaitingBackPress = true;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The device sync connection is flushed before the activity registers for app-state
		// changes.
		AppAccessor.getApp().getRedisDeviceSync().flushConnection();
		AppAccessor.getAppState().addObserver(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppAccessor.getAppState().deleteObserver(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When the session is restored and data is available, the flag is reset and the wizard
		// finishes. Otherwise awaitingBackPress is cleared so the next step runs the auth checks
		// rather than the intro.
		if (application.getGigasetAuth().restoreSession()) {
			if (application.getGigasetAuth().isDataAvailable()) {
				application.getGigasetAuth().setDataAvailable(false);
				finish();
			} else {
				awaitingBackPress = false;
				showDownloadExternalApp();
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);

		// Acts only while this activity is in front, the change came from GigasetAuth, and the
		// wizard is past the intro. The one-shot intro flag is cleared first.
		boolean step = AppHolder.isCurrentActivityClassEquals(GigasetAddActivity.class);
		if (step && observable instanceof GigasetAuth) {
			if (!AddDeviceActivity.WizardStep.Intro.equals(currentStep)) {
				awaitingBackPress = false;
				showDownloadExternalApp();
			}
		}
	}

	@Override
	public boolean showSearch() {
		GigasetAuth gigasetAuth = application.getGigasetAuth();
		// When auth is neither ready nor in progress, it hands over to the vendor preview and
		// returns true without running the base search.
		if (!gigasetAuth.isVendorReady() && !gigasetAuth.isAuthInProgress()) {
			gigasetAuth.handleMovedToPreview();
			return true;
		}
		return super.showSearch();
	}

	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_gigaset;
	}
}
