/*
 * Hosts the device options view as its only child and reports the add-device screen to analytics
 * each time it resumes. trackScreen saves the immersion under the class's simple name, writes the
 * home/devices path at level 0 and the add-device name at immersionLevel, then tracks the
 * navigation.
 */
package com.dorvovex.internetbox.activities.home;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.home.views.listeners.DeviceOptionsView;

public class AddNewDeviceActivity extends HAEngineSingleChildActivity
{
	/**
	 * Index where the add-device name is written; level 0 already holds the home/devices path, so
	 * the default of 1 puts the name in the next slot.
	 */
	public int immersionLevel = 1;

	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		return DeviceOptionsView.createView();
	}

	public final void trackScreen()
	{
		AppImmersionTrackingHelper.saveImmersion( AddNewDeviceActivity.class.getSimpleName() );
		// Level 0 is built as the home string, a slash, then the devices string; with those
		// resources set to Home and Devices it reads "Home/Devices".
		AppImmersionTrackingHelper.setAtLevel( 0, AppHolder.getString( R.string.analytics_Home ) + "/" + AppHolder.getString( R.string.analytics_Devices ) );
		AppImmersionTrackingHelper.setAtLevel( immersionLevel, R.string.analytics_AddNewDevice );
		TrackingHelper.trackNavigation();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		trackScreen();
	}
}
