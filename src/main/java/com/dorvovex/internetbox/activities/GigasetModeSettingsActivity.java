/*
 * Shows the privacy and siren settings of one intrusion mode of a Gigaset device. onCreate reads
 * the mode name and the device id from intent extras. It finishes at once when the name is not a
 * known IntrusionMode or no device is found; otherwise it sets the title, texts and row visibility
 * for that mode. Both switches start from the device's stored state, and every toggle is sent to
 * the device together with an analytics event. The sensors row opens the sensor list for the same
 * mode and device.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;

import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;

public class GigasetModeSettingsActivity extends BaseActivity
{
	public TextView tvModeDescription;
	public TextView tvPrivacyDescription;
	public ExSwitch exSwitchPrivacy;
	public View privacyContainer;
	public ExSwitch exSwitchSiren;
	public View sensorsContainer;

	/**
	 * Looked up once in onCreate from the DEVICE_ID extra and cast to DeviceGigaset. Both send
	 * methods act on it.
	 */
	public DeviceGigaset device;
	/**
	 * Parsed by enum name from the gigasetModeType extra and passed to every device read and send,
	 * so each call applies to this mode only.
	 */
	public DeviceGigaset.IntrusionMode intrusionMode;
	public RedisDeviceSync deviceRepository = AppAccessor.getNetworkService();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gigaset_mode_settings);

		String modeType = getIntent().getStringExtra("gigasetModeType");
		try
		{
			// valueOf needs the exact constant name, such as HOME. Any other string lands in the
			// catch below.
			intrusionMode = DeviceGigaset.IntrusionMode.valueOf(modeType);
		}
		catch (IllegalArgumentException ex)
		{
			Log.e(
				this,
				"<ENCODED>7IW1hZWLb/L27WLvXp5RiBVCfx2f9xxoH+tP+hmFbKFhwUfp4WPGv3owWlk6/1Ad</ENCODED>",
				modeType,
				"<ENCODED>IN9spmswACjJoKCRiaS+puIUp584heRhA9KOiiogjpG9XEcX3ZTlVaSOQsbPgxXV</ENCODED>"
			);
			// The return after finish stops onCreate before any view is set up for an unknown
			// mode.
			finish();
			return;
		}

		String deviceId = getIntent().getStringExtra("DEVICE_ID");
		device = (DeviceGigaset) deviceRepository.findDeviceOrNew(deviceId);
		// A null lookup ends the screen in the same way as an unknown mode.
		if (device == null)
		{
			Log.e(this, "<ENCODED>qftRdg730KwSvgZLm5Vs8SemSuk8lRRBUe6DnqJ5pPl9sY+HWw8o82vAGlNlUSlz5R5dBRAAQE/+Za+AgXDVGw==</ENCODED>");
			finish();
			return;
		}
		
		// Each mode pushes its own analytics level, which finish removes again. AWAY hides the
		// privacy toggle. HOME uses the no-sensors privacy text, NIGHT and CUSTOM the with-sensors
		// text. The sensors container is shown only in CUSTOM.
		switch (intrusionMode)
		{
			case HOME:
				setTitle(R.string.GigasetHomeMode);
				tvModeDescription.setText(R.string.GigasetIntrusionModeSettingsHomeHeader);
				privacyContainer.setVisibility(View.VISIBLE);
				tvPrivacyDescription.setText(R.string.GigasetIntrusionModeSettingsPrivacyToggleDescriptionNoSensors);
				sensorsContainer.setVisibility(View.GONE);
				AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetHomeModeSettings));
				break;

			case AWAY:
				setTitle(R.string.GigasetAwayMode);
				tvModeDescription.setText(R.string.GigasetIntrusionModeSettingsAwayHeader);
				privacyContainer.setVisibility(View.GONE);
				sensorsContainer.setVisibility(View.GONE);
				AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetAwayModeSettings));
				break;

			case NIGHT:
				setTitle(R.string.GigasetNightMode);
				tvModeDescription.setText(R.string.GigasetIntrusionModeSettingsNightHeader);
				privacyContainer.setVisibility(View.VISIBLE);
				tvPrivacyDescription.setText(R.string.GigasetIntrusionModeSettingsPrivacyToggleDescriptionWithSensors);
				sensorsContainer.setVisibility(View.GONE);
				AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetNightModeSettings));
				break;

			case CUSTOM:
				setTitle(R.string.GigasetCustomMode);
				tvModeDescription.setText(R.string.GigasetIntrusionModeSettingsCustomHeader);
				privacyContainer.setVisibility(View.VISIBLE);
				tvPrivacyDescription.setText(R.string.GigasetIntrusionModeSettingsPrivacyToggleDescriptionWithSensors);
				sensorsContainer.setVisibility(View.VISIBLE);
				AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetCustomModeSettings));
				break;

		}

		// The initial states are set before the listeners are attached, so loading the stored
		// values does not send them back to the device.
		exSwitchPrivacy.setChecked(device.isPrivacyOnForMode(intrusionMode));
		exSwitchSiren.setChecked(device.isSirenActiveForMode(intrusionMode));
		// Both listeners ignore the state they are given; the send methods read isChecked from the
		// switch instead.
		exSwitchPrivacy.setOnCheckedChangeListener((v, state) -> sendPrivacyState());
		exSwitchSiren.setOnCheckedChangeListener((v, state) -> sendSirenState());

		sensorsContainer.setOnClickListener(v -> {

			// Records its own analytics action, then forwards the mode name and device id under
			// the same keys this activity reads in onCreate.
			TrackingHelper.trackAction(getString(R.string.analytics_GigasetSensorsSettings));

			Bundle bundle = new Bundle();
			bundle.putString("gigasetModeType", intrusionMode.name());
			bundle.putString("DEVICE_ID", deviceId);
			NavigationUtils.startActivity(GigasetSensorListSettingsActivity.class, bundle, 0);

		});
	}

	public final void sendPrivacyState()
	{
		// Sends the privacy flag for the current mode, then an analytics action built from two
		// string ids: the privacy label, and On or Off chosen from the same isChecked value.
		device.sendPrivacy(exSwitchPrivacy.isChecked(), intrusionMode);
		AnalyticsAction.build(new int[]{
			R.string.analytics_GigasetSettingsPrivacy,
			exSwitchPrivacy.isChecked() ? R.string.analytics_On : R.string.analytics_Off
		}).send();
	}
	
	public final void sendSirenState()
	{
		// Follows the same pattern as sendPrivacyState, for the siren flag.
		device.sendSirensAreActive(exSwitchSiren.isChecked(), intrusionMode);
		AnalyticsAction.build(new int[]{
			R.string.analytics_GigasetSettingsSiren,
			exSwitchSiren.isChecked()? R.string.analytics_On : R.string.analytics_Off
		}).send();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		TrackingHelper.trackNavigation();
	}

	@Override
	public void finish()
	{
		super.finish();
		
		// onCreate pushed at most one of these levels, or none when it finished early, so each of
		// the four is tried here.
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetHomeModeSettings);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetAwayModeSettings);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetNightModeSettings);
		AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetCustomModeSettings);
	}
}
