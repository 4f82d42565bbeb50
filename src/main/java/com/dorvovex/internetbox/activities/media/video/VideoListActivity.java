/*
 * Video list screen with a preview pane: onCreate turns on dual-pane mode, builds the list for all
 * videos, and also finds a secondary toolbar on tablets. The preview shown and hidden callbacks
 * toggle a separator on tablets only, and full-screen mode hides the list while the preview stays.
 * Navigation tracking is declared by annotation at level 1 under the Videos label.
 */
package com.dorvovex.internetbox.activities.media.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity;
import com.dorvovex.internetbox.views.PreviewView;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import app.dlna.DlnaMediaManager;
import app.ui.MediaUtils;

@TrackNavigation(navigationLvl = 1, pathId = R.string.analytics_Videos)
public class VideoListActivity extends SimpleMediaListActivity implements PreviewView.PreviewHost {

	public void onPreviewShown() {
	    // The separator exists only alongside the tablet preview pane, matching findSecondaryToolbar
	    // being called only on tablets.
	    if (AndroidUtils.isTablet()) {
	        findViewById(R.id.separator).setVisibility(View.VISIBLE);
	    }
	}

	@Override
	public int getContentId() {
		return mediaTabIndex;
	}

	@Override
	public void initEntryView() {
		// setFullScreenMode toggles the visibility of entryListView, so it has to be set here.
		entryListView = findViewById(R.id.video_list_view);
	}

	public void onPreviewHidden() {
        if (AndroidUtils.isTablet()) {
            findViewById(R.id.separator).setVisibility(View.GONE);
        }
	}

    @Override
    public void setFullScreenMode(boolean fullScreen) {
        super.setFullScreenMode(fullScreen);
	    entryListView.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }

	/**
	 * setupMediaList is called in place of super.onCreate, which is why the missing-super-call
	 * lint warning is suppressed.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before setupMediaList so the flag is already true while init runs.
		dualPane = true;
		super.setupMediaList(savedInstanceState, R.string.Videos, R.layout.activity_video_list, DlnaMediaManager.MediaType2.VIDEOS,
				DlnaMediaManager.BrowseCategory.ALL_VIDEOS);
        if (AndroidUtils.isTablet()) {
            findSecondaryToolbar();
        }
        MediaUtils.setupToolbar(this, true);
	}
}
