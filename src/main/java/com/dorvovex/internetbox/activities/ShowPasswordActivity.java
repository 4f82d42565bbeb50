/*
 * Shows a Wi-Fi network's name, password and encryption, taken from the intent extras, in a
 * WifiQrCodeListView. When the screen pauses, it clears the session's password-shown flag.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;

import app.schedule.WifiQrCodeListView;
import app.actions.AppSessions;

@TrackNavigation(pathId = R.string.analytics_LargePassword, navigationLvl = 2)
public class ShowPasswordActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.guest_wlan_password_label);

		// Each missing key yields null, which is passed on to the view unchanged.
		final String password = this.getIntent().getExtras().getString("PASSWORD", null);
		final String name = this.getIntent().getExtras().getString("NAME", null);
		final String encryption = this.getIntent().getExtras().getString("ENCRYPTION", null);
		setContentView(new WifiQrCodeListView(name, password, encryption));
	}

	@Override
	public void onPause() {
		// Leaving the screen resets the password-shown flag, so the password does not count as
		// displayed afterwards.
		if (AppSessions.isPasswordShown()) {
			AppSessions.setPasswordShown(false);
		}
		super.onPause();
	}
}
