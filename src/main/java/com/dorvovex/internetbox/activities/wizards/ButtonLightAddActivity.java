/*
 * Completes ButtonAddActivity for the plain button with the BUTTON view type, its analytics path
 * and the button home-tile icon shown when nothing is found.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class ButtonLightAddActivity extends ButtonAddActivity {

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.BUTTON;
	}

	@Override
	public String getAnalyticsPathName() {
		return AppHolder.getString(R.string.analytics_myStromButtonLight);
	}

	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_button;
	}
}
