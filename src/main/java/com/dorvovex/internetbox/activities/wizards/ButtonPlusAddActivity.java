/*
 * Completes ButtonAddActivity for the plus button with the BUTTON_PLUS view type, its analytics
 * path and icon; the selection label comes from the parent.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class ButtonPlusAddActivity extends ButtonAddActivity {

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.BUTTON_PLUS;
	}

	@Override
	public String getAnalyticsPathName() {
		return AppHolder.getString(R.string.analytics_myStromButtonPlus);
	}

	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_button_plus;
	}
}
