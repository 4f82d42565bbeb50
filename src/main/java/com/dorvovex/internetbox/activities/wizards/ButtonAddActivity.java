/*
 * Abstract base for the MYSTROM button wizards. It fixes the device class, the vendor and the
 * switched-off download and second steps, and leaves the device type, analytics path and icon to
 * its subclasses.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.util.DeviceUtils;

public abstract class ButtonAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	@Override
	public String getGridTitle() {
		return getString(R.string.NoBulbsFound);
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.BUTTON.getDeviceClass();
	}

	@Override
	public Vendor getVendor() {
		return Vendor.MYSTROM;
	}

	@Override
	public String getSelectionMode() {
		// A plus button picked in the grid yields the ButtonPlus label; any other selection yields
		// the plain button label.
		return DeviceUtils.isPlusButton(selectedDevice) ? getString(R.string.analytics_ButtonPlusSelected) : getString(R.string.analytics_ButtonSelected);
	}

	@Override
	public boolean showDownloadExternalApp() {
		return false;
	}

	@Override
	public boolean showStep2() {
		return false;
	}
}
