/*
 * Adapts the shared recognized-devices grid wizard to Syladex speakers by returning fixed type,
 * vendor, analytics and icon values. Going back from either the previous-step hook or the search
 * screen always returns to the intro. hasNewDevices is forced to true, so the result does not
 * depend on what the search found.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

/**
 * Syladex add wizard. It has no grid title, no reset, no external-app download and no long polling.
 */
public class SyladexAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.SYLADEX;
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.SYLADEX.getDeviceClass();
	}

	@Override
	public String getAnalyticsPathName() {
		return AppHolder.getString(R.string.analytics_Syladex);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.SYLADEX;
	}

	@Override
	public String getSelectionMode() {
		return getString(R.string.analytics_SyladexSpeakerSelected);
	}

	@Override
	public void returnToPreviousStep() {
		// Both back paths land on the intro rather than the step before, so no intermediate step
		// is ever revisited.
		showIntro();
	}

	@Override
	public void handleBackFromSearch() {
		showIntro();
	}

	@Override
	public String getGridTitle() {
		return null;
	}

	@Override
	public boolean hasNewDevices() {
		// Constant true, ignoring any scan results the base class may hold.
		return true;
	}

	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_syladex;
	}

	@Override
	public boolean shouldUseLongPolling() {
		return false;
	}

	@Override
	public boolean showDownloadExternalApp() {
		return false;
	}

	@Override
	public boolean showReset() {
		return false;
	}
}
