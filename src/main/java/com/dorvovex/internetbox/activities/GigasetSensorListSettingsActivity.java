/*
 * Hosts GigasetSensorsView as the single child layout and records analytics navigation for it.
 * onCreate adds an analytics level that finish removes again when it is still the last one, and
 * each onResume reports a navigation event.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.device.settings.GigasetSensorsView;

public class GigasetSensorListSettingsActivity extends SingleChildActivity
{
    @Override
    public AbstractViewSingleChildLayout createChildLayout()
    {
        // Supplies the sensor list view that the base activity shows as its only child.
        return new GigasetSensorsView();
    }

    @Override
    public void finish()
    {
        super.finish();
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetSensorsSettings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetSensorsSettings));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        TrackingHelper.trackNavigation();
    }
}
