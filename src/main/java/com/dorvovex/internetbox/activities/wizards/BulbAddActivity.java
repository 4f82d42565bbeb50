/*
 * Configures the shared recognized-devices grid wizard for one MYSTROM bulb type. Each override
 * returns a fixed value that the base activity reads: the grid title, device class, analytics
 * path, selection label and empty-state icon. The external-app download step and the second step
 * are both switched off.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class BulbAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	@Override
	public String getGridTitle() {
		return getString(R.string.NoWRBFound);
	}

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.MYSTROM_BULB;
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.MYSTROM_BULB.getDeviceClass();
	}

	@Override
	public String getAnalyticsPathName() {
		return AppHolder.getString(R.string.analytics_myStromBulb);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.MYSTROM;
	}

	@Override
	public String getSelectionMode() {
		return getString(R.string.analytics_BulbSelected);
	}

	@Override
	public void onDeviceClicked(Device device) {
		// The tapped entry is cast to NewDevice before it is located, so the grid may only hold
		// NewDevice instances; any other Device subtype would throw ClassCastException here.
		locateDevice((NewDevice) device);
	}

	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_bulb;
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
