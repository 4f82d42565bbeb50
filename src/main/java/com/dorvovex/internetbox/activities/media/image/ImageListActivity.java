/*
 * Pictures browser built on the tabbed media list: it opens on the all-pictures category for
 * picture media, with its own layout and title.
 */
package com.dorvovex.internetbox.activities.media.image;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListWithTabsActivity;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.dlna.DlnaMediaManager;

public class ImageListActivity extends SimpleMediaListWithTabsActivity {

	@Override
	public DlnaMediaManager.BrowseCategory getViewType() {
		return DlnaMediaManager.BrowseCategory.ALL_PICTURES;
	}

	@Override
	public DlnaMediaManager.MediaType2 getMediaType() {
		return DlnaMediaManager.MediaType2.PICTURES;
	}

	@Override
	public int getContentId() {
		return R.layout.activity_image_list;
	}

	@Override
	public int getTitleId() {
		return R.string.Pictures;
	}

    /**
     * After the base resume, the navigation depth is set to level 1 under the Photos analytics
     * label, and only then is trackNavigation called.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_Photos));
        TrackingHelper.trackNavigation();
    }
}
