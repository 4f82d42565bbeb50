/*
 * Music browser on the tabbed media list: it opens in artist view for music media, with its own
 * layout and title, and on each resume reports navigation at level 1 under the Music analytics
 * label.
 */
package com.dorvovex.internetbox.activities.media.music;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListWithTabsActivity;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.dlna.DlnaMediaManager;

public class MusicListActivity extends SimpleMediaListWithTabsActivity {

	@Override
	public DlnaMediaManager.BrowseCategory getViewType() {
		return DlnaMediaManager.BrowseCategory.ARTISTS;
	}

	@Override
	public DlnaMediaManager.MediaType2 getMediaType() {
		return DlnaMediaManager.MediaType2.MUSIC;
	}

	@Override
	public int getContentId() {
		return R.layout.activity_music_list;
	}

	@Override
	public int getTitleId() {
		return R.string.Music;
	}

	@Override
	public void onResume() {
		super.onResume();

        // The level is set after super.onResume and before trackNavigation, the same order the
        // pictures list uses.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_Music));
        TrackingHelper.trackNavigation();
	}
}
