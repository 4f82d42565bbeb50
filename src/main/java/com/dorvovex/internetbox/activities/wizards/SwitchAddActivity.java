/*
 * Adapts the shared recognized-devices grid wizard to myStrom switches by returning fixed titles,
 * analytics names, the vendor and an icon. A tapped grid entry goes straight to locateDevice
 * instead of the base click handling.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class SwitchAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	@Override
	public String getGridTitle() {
		return getString(R.string.NoWSWFound);
	}

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.SWITCH;
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.SWITCH.getDeviceClass();
	}

	@Override
	public String getAnalyticsPathName() {
		return AppHolder.getString(R.string.analytics_myStromSwitch);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.MYSTROM;
	}

	@Override
	public String getSelectionMode() {
		return getString(R.string.analytics_SwitchSelected);
	}

	@Override
	public void onDeviceClicked(Device device) {
		// The cast has no check, so every Device reaching this grid must be a NewDevice or a
		// ClassCastException is thrown.
		locateDevice((NewDevice) device);
	}

	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_switch;
	}

	@Override
	public boolean showDownloadExternalApp() {
		return false;
	}
}
