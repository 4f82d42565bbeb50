package com.dorvovex.internetbox.activities.interfaces;

import android.net.Uri;
import android.view.SurfaceHolder;

/**
 * Player controls driven by a media service. setDuration takes milliseconds, setDownloadProgress a percent,
 * and updateTime the total, current and buffer values.
 */
public interface MediaPlayerServiceUI {

    void hideControls();

    void explicitelyShowControls();
    
    public void release();

    void setProgress(int time);

    void updateTime(int total, int current, int bufferProgress);

    void showControls();

    void setTitle2(String title, String subtitle);

    void setPlaying(boolean playing);

    boolean openMedia(Uri uri, String name, boolean pause);

    void onPrepared();

    SurfaceHolder getSurfaceHolder();

    void setBufferProgress(int progress);

    boolean isPlaying();

    void onSeekStarted();

    void onSeekFinished();

    void setDownloadProgress(int percent);

    boolean isPrepared();

    void setLooping(boolean looping);

    boolean isFullscreen();

    void onError();

    void setDuration(Integer milliseconds);

    void setControlsVisible(boolean visible);
}
