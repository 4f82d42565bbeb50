/*
 * Extends HMInterface with what playback code needs from a media player screen. It covers a
 * SurfaceHolder for video output and progress reports as ints for position, duration and download
 * progress. It also covers play/pause, volume, mute, error and full-screen state, plus handing a
 * Uri to an external app, with a boolean result telling whether that ran.
 */
package com.dorvovex.internetbox.activities.interfaces;

import android.net.Uri;
import android.view.SurfaceHolder;

public interface MediaPlayerActivityInterface extends HMInterface {

    public SurfaceHolder getSurfaceHolder();

    public void updateProgress(int currentPosition, int totalDuration, int downloadProgress);

    public void setDownloadProgress(int downloadProgress);

    public void updateAfterLoadMedia();

    public void updateUI();

    public void setCurrentIndex(int mediaPosition);

    public void updateTitle();

    public void setPlayPauseControl(boolean paused);

    public void hideProgressDialog();

    public void setVolume(int volume);

    public void setMuted(boolean muted);

    public void setErrorView(boolean status);

    public void startFullScreenTimer();

    public boolean hasVideoStream();

    public void setPlayerView();

    public void resizeVideoViewIfNeeded();

    public boolean runFileInExternalApp(Uri uri, String stringExtra, boolean presentationMode);

    public void showAudioNotSupportedDialog(String stringExtra, String message);

    public void onProgressivePlaybackError();

    public boolean isLockscreen();
}
