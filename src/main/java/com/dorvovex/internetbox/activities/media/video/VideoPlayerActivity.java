/*
 * Video player screen with full screen enabled and its own layout and player view; on pause it
 * calls the video view's resumePlayback before the base pause unregisters the receiver.
 */
package com.dorvovex.internetbox.activities.media.video;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.media.SimpleMediaPlayerActivity;
import com.dorvovex.internetbox.views.VideoPlayerView;

public class VideoPlayerActivity extends SimpleMediaPlayerActivity {

    @Override
    public void onPause() {
        ((VideoPlayerView)previewView).resumePlayback();
        super.onPause();
    }

    public boolean isFullScreenEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_player;
    }

    @Override
    public int getPreviewViewId() {
        return R.id.video_player;
    }

}
