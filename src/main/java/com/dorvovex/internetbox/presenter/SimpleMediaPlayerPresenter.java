/*
 * Abstract presenter that drives a media player service for a player screen. It forwards
 * transport, seek-bar and volume actions to the service and passes the service's UI callbacks on
 * to the SimpleMediaPlayerUI view. The service comes from MediaPlayerServiceConnector and may be
 * null, and most transport methods then do nothing. When restoreState finds a service, it runs
 * restorePlayback at once; otherwise the service-ready message in onMessageWithData runs
 * restorePlayback the first time and reattachPlayer after that. Previewing another item releases
 * the player and records whether it was playing, so reattachPlayer can resume it.
 */
package com.dorvovex.internetbox.presenter;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;

import com.dorvovex.internetbox.activities.interfaces.MediaPlayerServiceUI;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.net.URISyntaxException;
import java.util.List;

/**
 * Subclasses supply isPlayableEntry, which chooses the playlist entries, and isPlaying, which
 * onPreviewHidden checks before taking a new service reference.
 */
public abstract class SimpleMediaPlayerPresenter extends PreviewPresenter implements
    SeekBar.OnSeekBarChangeListener, MediaPlayerServiceUI {


  /**
   * The presenter casts ui to this view contract and only forwards values to it.
   */
  public interface SimpleMediaPlayerUI extends PreviewUI {

    int getMediaPlayerProgress();

    boolean isShuffle();

    void setDuration(Integer time);

    void updateTime(int current, int duration, int max);

    void setTitle2(String title1, String title2);

    void showPlaybackControls();

    void resetControls();

    void setDownloadProgress(int progress);

    void resetPlayer();

    void setPlaybackState(boolean isPlaying, boolean fromService);

    void setVolume(int progress);

    void setErrorView(boolean value);

    void setPlayPauseControl(boolean value);

    void showPaused();

    boolean isServiceReady();

    void showPlaying();
  }

  /**
   * Null until the connector supplies a service, and null again after releasePlayer; the
   * null-checked methods do nothing while it is null.
   */
  protected MediaPlayerService mediaPlayerService;
  /**
   * Read from the restored state; when true, the playlist, index and DLNA mode are taken from the
   * service instead of being rebuilt.
   */
  protected boolean startedFromService;
  /**
   * Only read from state when not started from the service; in restorePlayback a true value shows
   * the playing state even if the service is inactive.
   */
  protected boolean shuffle;
  /**
   * Captured by previewCurrent before the player is released, then passed to restorePlaylist in
   * reattachPlayer to resume playback.
   */
  private boolean wasPlaying;
  /**
   * Set at the end of restorePlayback; after that, a service-ready message reattaches the player
   * instead of restoring it again.
   */
  private boolean initialized;

  abstract protected boolean isPlayableEntry(DirEntry entry);

  public void play() {
    if (mediaPlayerService != null) {
      mediaPlayerService.play();
    }
  }

  public void pause() {
    if (mediaPlayerService != null) {
      mediaPlayerService.pause();
    }
  }

  public void stop() {
    if (mediaPlayerService != null) {
      mediaPlayerService.stop();
    }
  }

  public void skipNext() {
    if (mediaPlayerService != null) {
      mediaPlayerService.skipNext();
    }
  }

  public void skipPrevious() {
    if (mediaPlayerService != null) {
      mediaPlayerService.skipPrevious();
    }
  }

  public boolean isRepeatEnabled() {
    return false;
  }

  public void seekTo(int position) {
    if (mediaPlayerService != null) {
      mediaPlayerService.seekTo(position);
    }
  }

  /**
   * This method and getCurrentPosition, isPlaybackActive, setRepeat and setShuffle call the
   * service without a null check, so they need an attached service.
   */
  public int getDuration() {
    return mediaPlayerService.getDuration();
  }

  public int getCurrentPosition() {
    return mediaPlayerService.getCurrentPosition();
  }

  @Override
  public boolean isPrepared() {
    // Reports prepared while the screen is off, based only on MobileUtils.isScreenOn.
    return !MobileUtils.isScreenOn();
  }

  /**
   * The value goes to the view's setVolume; the service is not involved.
   */
  @Override
  public void setProgress(int progress) {
    ((SimpleMediaPlayerUI) ui).setVolume(progress);
  }

  public String getTitle() {
    String title = null;
    DirEntry entry = getCurrentEntry();
    if (entry != null) {
      // Prefers the label and falls back to the name; the result is null when there is no current
      // entry.
      title = (entry.getLabel() != null ? entry.getLabel() : entry.getName());
    }
    return title;
  }

  public void startPlayback() {
    if (mediaPlayerService != null) {
      mediaPlayerService.setPlayWhenReady(true);
      // An idle service only gets the play-when-ready flag; start is called only when the service
      // is not idle.
      if (!mediaPlayerService.isIdle()) {
        mediaPlayerService.start();
      }
    }
  }

  @Override
  public abstract boolean isPlaying();

  public boolean isPlaybackActive() {
    return mediaPlayerService.isActive();
  }

  public void setRepeat(boolean isRepeat) {
    mediaPlayerService.setRepeat(isRepeat);
  }


  public void stopPlayback() {
    if (mediaPlayerService != null) {
      mediaPlayerService.stopPlayback();
    }
  }

  @Override
  public void onPreviewDismissed() {
    if (mediaPlayerService != null) {
      // Gives the service's UI callbacks back to this presenter once the preview goes away.
      mediaPlayerService.setUi(this);
    }
  }

  @Override
  public void onPreviewShown() {
    // An idle service stays attached; otherwise releasePlayer detaches it from the surface and
    // drops the reference.
    if (mediaPlayerService != null && !mediaPlayerService.isIdle()) {
      releasePlayer();
    }
  }

  public SurfaceHolder.Callback getSurfaceCallback() {
    // The service itself is the surface callback, the same object that releasePlayer removes from
    // the holder and reattachPlayer adds to it.
    return mediaPlayerService;
  }

  public void stopService() {
    if (mediaPlayerService != null) {
      mediaPlayerService.stopService();
    }
  }


  @Override
  protected boolean isPreviewSupported() {
    List<DirEntry> allEntries = app.getDirEntries();
    // An out-of-range index means there is nothing to preview, and the service playlist is left as
    // it is.
    if (currentIndex < 0 || currentIndex >= allEntries.size()) {
      return false;
    }
    for (DirEntry entry : allEntries) {
      // Keeps files that are not uploading and are either playable or come from DLNA, and sets
      // each kept entry's download URL. For example, [text, clip1, clip2] with currentIndex 2
      // keeps [clip1, clip2], and the index below becomes 1.
      if ((fromDlna || isPlayableEntry(entry)) && entry.isFile() && !entry.isUploading()) {
        entry.setDownloadPath(buildEntryUrl(entry, true));
        entries.add(entry);
      }
    }
    // Maps the index from the full list into the filtered list; -1 means the current item was
    // filtered out, and the service playlist is then not set.
    currentIndex = entries.indexOf(allEntries.get(currentIndex));
    if (currentIndex != -1) {
      mediaPlayerService.setPlaylist(this, entries, currentIndex);
      return true;
    }
    return false;
  }

  private void restoreFromService() {
    // Takes over the service's playlist and position, then asks the service to push its current
    // state to this presenter.
    currentIndex = mediaPlayerService.getCurrentIndex();
    entries = mediaPlayerService.getEntries();
    mediaPlayerService.setUi(this);
    mediaPlayerService.notifyState();
  }

  @Override
  public void previewCurrent(int currentIndex) {
    // Must be read before releasePlayer clears the service reference.
    wasPlaying = (mediaPlayerService != null && !mediaPlayerService.isIdle());
    releasePlayer();
    super.previewCurrent(currentIndex);
  }

  private void releasePlayer() {
    // Removes the service from the video surface and drops the reference, so the null-checked
    // calls do nothing until a service-ready message supplies a service again.
    SurfaceHolder holder = getSurfaceHolder();
    if (holder != null) {
      holder.removeCallback(mediaPlayerService);
    }
    mediaPlayerService = null;
    app.onPlayerDetached();
  }

  public void setShuffle(boolean isShuffle) {
    mediaPlayerService.setShuffle(isShuffle);
  }

  @Override
  public void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  private void reattachPlayer() {
    try {
      // Rebuilds the service playlist at the current index, seeks to the view's progress, and
      // resumes only if playback was active before the release. A URISyntaxException from this
      // call or from prepare skips the remaining steps and only hides the loading indicator.
      mediaPlayerService.restorePlaylist(this, entries, currentIndex, ((SimpleMediaPlayerUI) ui).getMediaPlayerProgress(), wasPlaying);
      mediaPlayerService.prepare();
      mediaPlayerService.setUi(this);
      // Shuffle comes from the view, and repeat comes from isRepeatEnabled, which is false unless
      // a subclass overrides it.
      boolean shuffleState = ((SimpleMediaPlayerUI) ui).isShuffle();
      mediaPlayerService.setShuffleMode(shuffleState);
      mediaPlayerService.setRepeat(isRepeatEnabled());
      SurfaceHolder holder = getSurfaceHolder();
      if (holder != null) {
        holder.addCallback(mediaPlayerService);
        // A subclass that returns a surface holder must also override getVideoView, whose base
        // version returns null.
        if (getVideoView().getVisibility() == View.VISIBLE) {
          // The video surface is attached only while the video view is visible.
          mediaPlayerService.attachVideoSurface();
        }
      }
      mediaPlayerService.reconnect();
    } catch (URISyntaxException e) {
      ui.hideLoading();
    }
  }

  @Override
  public void restoreState(Bundle state) {
    super.restoreState(state);
    // The fromService and shuffle keys default to false when they are absent.
    startedFromService = state.getBoolean("fromService", false);
    if (!startedFromService) {
      shuffle = state.getBoolean("shuffle", false);
    }
    // With a null service, restoration waits for the service-ready message handled in
    // onMessageWithData.
    mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
    if (mediaPlayerService != null) {
      ui.showLoading();
      restorePlayback(state);
    }
  }

  protected void restorePlayback(Bundle state) {
    mediaPlayerService.setUi(this);
    // Read before the playlist is touched, so the playing state shown below reflects the service
    // as it was before restoring.
    boolean isPlayback = mediaPlayerService.isActive();
    ((SimpleMediaPlayerUI) ui).resetControls();
    if (startedFromService) {
      // Restoring from the service keeps its DLNA mode and playlist, then refreshes the preview
      // and controls from them.
      fromDlna = mediaPlayerService.isDlnaMode();
      restoreFromService();
      onError();
      updatePreview();
      updateControls();
      // The playing state is shown only when the service was already active.
      if (isPlayback) {
        ((SimpleMediaPlayerUI) ui).setPlaybackState(true, false);
      }
      ui.hideLoading();
    } else {
      if (mediaPlayerService.isIdle() && !startedFromService) {
        // An idle service has its old playback stopped before the new playlist is built.
        mediaPlayerService.stopPlayback();
      }
      mediaPlayerService.setDlnaMode(fromDlna);
      // isPreviewSupported builds the playlist and hands it to the service; the service is
      // prepared only after that succeeds.
      if (isPreviewSupported()) {
        if (isPlayback || shuffle) {
          ((SimpleMediaPlayerUI) ui).setPlaybackState(true, true);
        }
        try {
          mediaPlayerService.prepare();
        } catch (URISyntaxException e) {
          ui.hideLoading();
        }
      } else {
        // With no playable current item, shuffle mode is switched on and setPlaying(false) clears
        // the error view.
        mediaPlayerService.setShuffleMode(true);
        setPlaying(false);
      }
    }
    // Marks restoration as done, so later ready messages go to reattachPlayer.
    initialized = true;
  }

  @Override
  public void onPreviewHidden() {
    Log.d(this, "<ENCODED>xFFLjMfO6tv6Zf3ymBzH1wivDRae3+ULm92z4vmgb4qPTlqNnNQFHDx9rHCI1mGW</ENCODED>", mediaPlayerService, "<ENCODED>Hxjz8hvxbfU39jyHDs9HPzHw3lUGRUqiAF5l+BEg6bn1iItsa9IcPy679Vjfge0r</ENCODED>", tasks.size());
    // When isPlaying holds, onPreviewShown releases a non-idle player before a fresh service
    // reference is taken.
    if (isPlaying()) {
      onPreviewShown();
    }
    // A service from the connector is rebound and taken out of foreground mode; with no service
    // and no pending tasks, release shows loading and the app is told the player is unavailable.
    mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
    if (mediaPlayerService != null) {
      mediaPlayerService.setUi(this);
      mediaPlayerService.setForegroundMode(false);
    } else if (tasks.size() == 0) {
      release();
      app.onPlayerUnavailable();
    }
  }

  @Override
  public void cancelTasksIfNotMoved() {
    super.cancelTasksIfNotMoved();
    if (mediaPlayerService != null) {
      // The cast selects the setUi overload that takes a MediaPlayerServiceUI and clears the
      // service's callback to this presenter.
      mediaPlayerService.setUi((MediaPlayerServiceUI) null);
    }
  }

  @Override
  public void onMessageWithData(String msg, Bundle data) {
    // Only the service-ready message is handled, and the connector's service is then used without
    // a null check.
    if (msg.equals("com.dorvovex.internetbox.mediaPlayerServiceReady")) {
      mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
      mediaPlayerService.setDlnaMode(fromDlna);
      // If the view is not ready, release shows the loading indicator, and restoration still
      // continues.
      if (!((SimpleMediaPlayerUI) ui).isServiceReady()) {
        release();
      }
      // The first ready message restores from the message's bundle; later ones reattach the player
      // that previewCurrent or onPreviewShown released.
      if (!initialized) {
        restorePlayback(data);
      } else {
        reattachPlayer();
      }
    }
  }

  @Override
  public void showControls() {
    ((PreviewPresenter.PreviewUI) ui).showLoading3();
  }

  @Override
  public void release() {
    // Only shows the loading indicator; the service is not touched.
    ui.showLoading();
  }

  /**
   * Intermediate seek-bar positions are ignored; the position is applied when the drag ends, in
   * onStopTrackingTouch.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    if (mediaPlayerService != null) {
      mediaPlayerService.startSeeking();
    }
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    if (mediaPlayerService != null) {
      // Ends the seek that startSeeking began, at the bar's final position.
      mediaPlayerService.stopSeeking(seekBar.getProgress());
    }
  }

  @Override
  public void onPlayerReleased() {
    ((SimpleMediaPlayerUI) ui).resetPlayer();
  }

  @Override
  public void setPlaying(boolean value) {
    ((SimpleMediaPlayerUI) ui).setErrorView(value);
  }

  @Override
  public void setTitle2(String title1, String title2) {
    ((SimpleMediaPlayerUI) ui).setTitle2(title1, title2);
  }

  @Override
  public void setControlsVisible(boolean value) {
    ((SimpleMediaPlayerUI) ui).setPlayPauseControl(value);
  }

  @Override
  public void onSeekFinished() {
    // Once a seek completes, refreshes the preview and controls and resets the download progress
    // to 0.
    updatePreview();
    updateControls();
    setDownloadProgress(0);
  }

  public void updateControls() {
    ((SimpleMediaPlayerUI) ui).showPlaybackControls();
  }

  @Override
  public void onPrepared() {
    ((SimpleMediaPlayerUI) ui).showPlaying();
  }

  @Override
  public void hideControls() {
    ((SimpleMediaPlayerUI) ui).showPaused();
  }

  @Override
  public void setDownloadProgress(int progress) {
    ((SimpleMediaPlayerUI) ui).setDownloadProgress(progress);
  }

  @Override
  public void updateTime(int current, int duration, int max) {
    ((SimpleMediaPlayerUI) ui).updateTime(current, duration, max);
  }

  @Override
  public void setDuration(Integer time) {
    ((SimpleMediaPlayerUI) ui).setDuration(time);
  }

  public SurfaceView getVideoView() {
    return null;
  }
}
