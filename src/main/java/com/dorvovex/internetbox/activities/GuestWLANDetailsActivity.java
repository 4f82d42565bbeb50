/*
 * Shows guest Wi-Fi settings by handing GuestWlanSettingsView to BaseWLANDetailsActivity as its
 * content.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.device.settings.GuestWlanSettingsView;
import app.device.settings.WlanSettingsBaseView;

public class GuestWLANDetailsActivity extends BaseWLANDetailsActivity
{
    @Override
    public WlanSettingsBaseView createContentView()
    {
        return new GuestWlanSettingsView();
    }

    @Override
    public void onResume()
    {
        // The analytics level 1 and the navigation event are recorded before super.onResume runs.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_GuestWLANSettings));
        TrackingHelper.trackNavigation();
        super.onResume();
    }
}
