/*
 * Music player screen that supplies only its layout and player view id, and inherits receiver and
 * release handling from SimpleMediaPlayerActivity.
 */
package com.dorvovex.internetbox.activities.media.music;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.media.SimpleMediaPlayerActivity;

public class MusicPlayerActivity extends SimpleMediaPlayerActivity {
	@Override
	public int getLayoutResId() {
		return R.layout.activity_music_player;
	}

	@Override
	public int getPreviewViewId() {
		return R.id.music_player;
	}

}
