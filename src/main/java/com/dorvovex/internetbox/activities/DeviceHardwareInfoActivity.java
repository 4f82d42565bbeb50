/*
 * Shows a DeviceInformationView as its single child layout, and each time the screen resumes it
 * reports a navigation event with the device-information analytics string.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.device.settings.DeviceInformationView;

public class DeviceHardwareInfoActivity extends SingleChildActivity
{
	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		return new DeviceInformationView();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		TrackingHelper.trackNavigation(R.string.analytics_DeviceInformation);
	}
}
