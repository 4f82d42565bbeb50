/*
 * Adds PHILIPS HUE bulbs through a bridge; once the bridge is authorized, an empty new-device
 * state is sent to it. The external-app step passes straight through to search, and both going
 * back and leaving search return to the intro.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.ui.AppAccessor;

public class PhilipsHueAddActivity extends AddDeviceWithBridgeAndRecognizedDevicesGridActivity {

	@Override
	public String getGridTitle() {
		return getString(R.string.NoUnassignedPhilipsHueBulbs);
	}

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.HUE_BULB;
	}

	@Override
	public void onBridgeAuthorized() {
		AppAccessor.getNetworkService().sendNewDeviceState(bridgeDevice, "");
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.HUE_BULB.getDeviceClass();
	}

	@Override
	public boolean showDownloadExternalApp() {
		// showSearch runs only when showStep1 returns false, and the result is true only if search
		// then returns true.
		return !showStep1() && showSearch();
	}

	@Override
	public String getAnalyticsPathName() {
		return getString(R.string.analytics_PhilipsHue);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.PHILIPS;
	}

	@Override
	public String getSelectionMode() {
		return getString(R.string.analytics_BulbSelected);
	}

	@Override
	public void showError(String errorMessage) {
		// A REJECTED message, matched case-insensitively, keeps the bridge check waiting for
		// authorization. Any other message, including null, shows not found.
		if ("REJECTED".equalsIgnoreCase(errorMessage)) {
			bridgeCheck.setAuthorizationPending(true);
		} else {
			showNotFound();
		}
	}

	@Override
	public void returnToPreviousStep() {
		showIntro();
	}

	@Override
	public void handleBackFromSearch() {
		showIntro();
	}
}
