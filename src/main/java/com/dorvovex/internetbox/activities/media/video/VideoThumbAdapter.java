/*
 * Specialises the sticky thumbnail list for videos. It inflates the video_list layout and
 * describes every entry by its duration, whatever the browse category. Entries fall back to the
 * list_video drawable as their default icon.
 */
package com.dorvovex.internetbox.activities.media.video;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity;
import com.dorvovex.internetbox.adapters.StickyThumbsAdapter;
import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.model.DirEntry;

public class VideoThumbAdapter extends StickyThumbsAdapter {

	public VideoThumbAdapter(SimpleMediaListActivity activity) {
		super(activity, R.layout.video_list);
	}

	@Override
	public String getDescription(DirEntry entry, DlnaMediaManager.BrowseCategory viewType) {
		return entry.getDuration();
	}

	@Override
	protected int getDefaultIcon() {
		return R.drawable.list_video;
	}
}
