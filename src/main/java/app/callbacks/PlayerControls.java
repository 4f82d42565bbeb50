/*
 * Contract for a media player view that covers opening a Uri with a media type and fullscreen
 * flag, volume and mute, time, progress and download readouts, control visibility, play and pause
 * state, buffering and error display, and stopping and releasing. The on-prefixed methods receive
 * playback events such as prepared, completed, playback started and audio inactive.
 * getSurfaceHolder hands out the view's SurfaceHolder to the code that uses this interface.
 */
package app.callbacks;

import android.net.Uri;
import android.view.SurfaceHolder;

/**
 * Controls of a media player view
 */
public interface PlayerControls {

    boolean openMedia(Uri uri, String cloudMediaType, boolean fullscreen);

    void setVolume(int volume);

    void setMuted(boolean muted);

    boolean isMuted();

    void setTime(int total, int duration, int current);

    void setProgress(int seek);

    void showAudioUnsupported(String  title, String streamUrl);

    boolean isFullscreen();

    void hideControls();

    void showControls();

    void setPlayPauseControl(boolean value);

    void showBuffering();

    void setDownloadProgress(int downloaded);

    void setErrorView(boolean show);

    void stop();

    boolean isPlaying();

    void toggleFullscreen();

    void release();

    void setDurationLabel(Integer duration);

    SurfaceHolder getSurfaceHolder();

    void onPrepared();

    void onCompleted();

    void onAudioInactive(String downloadPath, String extension);

    void onPlaybackStarted();

}
