/*
 * Hosts a DeviceSettingsView and routes the action-bar right button through it: the enabled state,
 * grey state and title are read from the view, and a click asks it to save. createChildLayout
 * stores the view in settingsLayout, which is null until then, so each right-action delegate
 * checks for null first. Results from picker screens are passed back into the view. onCreate and
 * finish add and remove this screen's level in the analytics level stack.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.device.settings.DeviceSettingsView;
import app.device.util.DeviceUtils;
import app.ui.AppAccessor;

public class DeviceSettingsActivity extends HAEngineSingleChildActivity
{
	/**
	 * Set only by createChildLayout and read by the right-action delegates and onActivityResult.
	 */
	public DeviceSettingsView settingsLayout;
	
	@Override
	public boolean isRightActionEnabled()
	{
		return settingsLayout != null && settingsLayout.isDoneEnabled();
	}
	
	@Override
	public void onRightActionClicked()
	{
		if (settingsLayout != null)
		{
			settingsLayout.onSaveClicked();
		}
	}
	
	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		// The returned wrapper is what the activity shows. The DeviceSettingsView inside it is
		// kept separately so the action-bar callbacks can reach it.
		BaseRequiredView result = DeviceSettingsView.createView();
		settingsLayout = (DeviceSettingsView) result.getChildLayout();
		
		return result;
	}
	
	/**
	 * Returns true only when the intent has extras, the DEVICE_INFO id resolves to a device, and
	 * DeviceUtils.resolveType for that device equals deviceType. A null deviceType gives false.
	 */
	public boolean isDeviceOfType(DeviceType deviceType)
	{
		Bundle extras = getIntent().getExtras();
		if (null == extras)
			return false;
		
		String deviceId = extras.getString("DEVICE_INFO");
		Device device = AppAccessor.getNetworkService().findDeviceOrNew(deviceId);
		
		if (deviceType != null && device != null && deviceType.equals(DeviceUtils.resolveType(device)))
			return true;
		
		return false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A missing ICON extra selects null. A non-numeric one throws
		// NumberFormatException.
		if (requestCode == 714 && resultCode == RESULT_OK)
		{
			String id = data.getStringExtra("ICON");
			Integer ico = id !=null ? Integer.parseInt(id) : null;
			settingsLayout.selectIcon(ico, true);
		}
		else if (requestCode == 8003 && resultCode == RESULT_OK)
		{
			String roomId = data.getStringExtra("ROOM_ID");
			settingsLayout.setRoom(roomId);
		}
	}
	
	@Override
	public String getRightActionTitle()
	{
		if (settingsLayout == null)
		{
			return super.getRightActionTitle();
		}
		
		return settingsLayout.getRightActionBarButtonTitle();
	}
	
	@Override
	public boolean isRightActionGrey()
	{
		// The button is grey while the view reports it is not ready. When there is no view yet, it
		// is not grey.
		return settingsLayout != null && settingsLayout.isNotReady();
	}
	
	@Override
	public boolean hasRightAction()
	{
		// The right action is always present; isRightActionEnabled decides whether it can be
		// pressed.
		return true;
	}
	
	@Override
	public void finish()
	{
		super.finish();
		
		// Drops the DeviceSettings analytics level that onCreate added, through removeLastIfEqual,
		// after the activity has finished.
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_DeviceSettings);
	}
	
	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Keeps the display on for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Fourteen removeLastIfEqual calls, one for each device-search or device-found analytics
		// string, run before the DeviceSettings level is added.
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_SpeakersFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_SpeakerFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_CamerasFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_CameraFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_SearchingDevice);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_AuthorizeBridge);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_BulbsFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_BulbFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_Dordatix_ModulesFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_Dordatix_ModuleFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_SwitchesFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_SwitchFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_ButtonsFound);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_ButtonFound);

		AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_DeviceSettings));
		super.onCreate(savedInstanceState);
	}
}
