/*
 * Activity that inflates the shared default layout and sets its title from a string resource,
 * while the class annotation attaches navigation tracking at level 2 with a path resource.
 */
package com.dorvovex.internetbox.activities

import android.os.Bundle

import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.TrackNavigation

@TrackNavigation(navigationLvl = 2, pathId = R.string.tracking_sensor_navigation_path)
class SelectRuleSensorTypeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_default_layout)
        setTitle(R.string.actionSelectSensor)
    }
}
