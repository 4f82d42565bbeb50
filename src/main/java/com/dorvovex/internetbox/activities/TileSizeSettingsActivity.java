/*
 * Hosts TileSizeSettingsView as the single child layout of a SingleChildActivity, with navigation
 * tracked at level 1 under the tile-size path.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.device.settings.TileSizeSettingsView;

@TrackNavigation(navigationLvl = 1, pathId = R.string.analytics_SizeOfSmartHomeTiles)
public class TileSizeSettingsActivity extends SingleChildActivity {
	@Override
	public AbstractViewSingleChildLayout createChildLayout() {
		return new TileSizeSettingsView();
	}
}
