/*
 * Adapts the shared recognized-devices grid wizard to voice assistants by returning fixed type,
 * vendor, analytics and icon values. The vendor is ARCADYAN. Long polling and the external-app
 * download are turned off, and both step hooks return false without calling the base class.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class VoiceAssistantAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	@Override
	public String getGridTitle() {
		return getString(R.string.NoVoiceAssistantFound);
	}

	@Override
	public BaseAddDeviceView.DeviceType2 getDeviceType() {
		return BaseAddDeviceView.DeviceType2.VOICE_ASSISTANT;
	}

	@Override
	public String getDeviceClassName() {
		return DeviceType.VOICE_ASSISTANT.getDeviceClass();
	}

	@Override
	public String getAnalyticsPathName() {
		return AppHolder.getString(R.string.analytics_VoiceAssistant);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.ARCADYAN;
	}

	@Override
	public String getSelectionMode() {
		// Reuses the switch selection analytics string, so selection events from this wizard carry
		// the same label as the switch wizard.
		return getString(R.string.analytics_SwitchSelected);
	}

	@Override
	public int getEmptyIconResId() {
		return R.drawable.icon_home_tile_voice_assistant;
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
	public boolean showStep1() {
		// Neither step hook calls super, so the base logic for steps 1 and 2 never runs for this
		// device type.
		return false;
	}

	@Override
	public boolean showStep2() {
		return false;
	}
}
