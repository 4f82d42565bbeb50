/*
 * Presenter that drives a shared media playback service for a player screen: it builds the
 * playable list from the browser's entries, hands it to the service, and forwards service
 * callbacks to a MediaPlayerView by casting the attached view. The service reference is fetched
 * when the service-ready action arrives, on restore and in onPause, and detachService drops it, so
 * most controls check it for null first. serviceReady decides whether a ready notice runs
 * first-time setup in onServiceReady or only reattaches through attachPlayer, while
 * resumeOnConnect and fromService carry playback state across these reconnections.
 */
package app.browse;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;

import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.weldenor.commonutilityandroid.log.Log;

import app.callbacks.PlayerControls;
import app.ui.MobileUtils;
import media.playback.MediaServiceConnection;
import app.ui.MediaUtils;

import java.util.List;

/**
 * Base presenter for media playback through the MediaPlayerService.
 */
public abstract class BaseMediaPlayer extends FileBrowserBase
  implements SeekBar.OnSeekBarChangeListener, PlayerControls {

  /**
   * Every forwarding method below casts the presenter's view to this type, so a view that does not
   * implement it fails with a ClassCastException on the first forwarded call.
   */
  public interface MediaPlayerView extends FileBrowserView {
    void showBuffering();

    void onCompleted();

    void setDurationLabel(Integer time);

    void setErrorView(boolean connectError);

    void setPlaybackState(boolean play, boolean doStart);

    void onPrepared();

    void setTime(int position, int total, int duration);

    boolean hasError();

    int getMediaPlayerProgress();

    boolean isReady();

    void setDownloadProgress(int downloadPct);

    void setVolume(int muted);

    void resetView();

    void prepareView();

    void showAudioUnsupported(String label, String artist);

    void setPlayPauseControl(boolean visible);
  }

  /**
   * Set at the end of onServiceReady; after that, a repeated ready notice only reattaches the
   * player.
   */
  public boolean serviceReady;
  /**
   * Set in onEntryAction to whether a service existed and was not playing, then passed to
   * playEntriesFrom when attachPlayer reattaches.
   */
  public boolean resumeOnConnect;
  /**
   * Read from saved state; when true the service already owns the playlist and onServiceReady
   * copies it instead of building a new one.
   */
  public boolean fromService;
  public MediaPlayerService playerService;
  /**
   * Restored only when fromService is false; onServiceReady then shows the play state together
   * with the service's own shuffle flag.
   */
  public boolean shuffle;


  /**
   * Adopts the service's index and entry list, registers this presenter as its view and restarts
   * progress updates; playerService must be set.
   */
  public final void syncFromService() {
    currentIndex = playerService.getIndex();
    entries = playerService.getEntries();
    playerService.setPlayerView(this);
    playerService.restartProgress();
  }

  /**
   * Filters the browser's entries into the playlist and maps the selected index onto it. Example
   * with an empty playlist: browser list [folder, clip1, photo, clip2] and currentIndex 3 on a
   * video screen keeps clip1 and clip2, and indexOf turns the index into 1. Returns false when the
   * index is out of range or the selected entry was filtered out.
   */
  public boolean prepareEntries() {
    List<DirEntry> adapterEntries = app.getDirEntries();

    // An out-of-range index, including -1, fails before anything is added to entries.
    if (currentIndex < 0 || currentIndex >= adapterEntries.size()) {
      return false;
    }
    for (DirEntry entry : adapterEntries) {
      // Over DLNA the type filter is bypassed, but the file and not-uploading test below still
      // applies.
      if (fromDlna || acceptsEntry(entry)) {
        if (entry.isFile() && !entry.isUploading()) {
          // Each kept entry gets its download URL before the service receives it.
          entry.setDownloadPath(buildUrl(entry, true));
          entries.add(entry);
        }
      }
    }

    // indexOf depends on DirEntry equality; -1 means the selected item was not playable, and the
    // service is then not started.
    currentIndex = entries.indexOf(adapterEntries.get(currentIndex));
    if (currentIndex != -1) {
      playerService.playEntries(this, entries, currentIndex);
      return true;
    }
    return false;
  }

  public boolean isShuffle() {
    return playerService.isShuffle();
  }

  public void seekBackward() {
    if (playerService != null) {
      playerService.seekBack();
    }
  }

  public void seekForward() {
    if (playerService != null) {
      playerService.seekForward();
    }
  }

  public String getTitle() {
    DirEntry entry = getCurrentEntry();
    if (entry != null) {
      return entry.getLabel() != null ? entry.getLabel() : entry.getName();
    }
    return null;
  }

  public void playNext() {
    if (playerService != null) {
      playerService.playNext();
    }
  }

  public void togglePlayPause() {
    if (playerService != null) {
      playerService.togglePlayPause();
    }
  }

  public void startPlayer() {
    if (playerService != null) {
      playerService.setMuted(true);
      if (!playerService.isPlaying()) {
        playerService.resumePlayback();
      }
    }
  }

  public void playPrevious() {
    if (playerService != null) {
      playerService.playPrevious();
    }
  }

  public void pausePlayback() {
    if (playerService != null) {
      playerService.pausePlayback();
    }
  }

  public abstract boolean acceptsEntry(DirEntry entry);

  /**
   * Reattaches to a service that reported ready again: passes the playlist, the view's current
   * progress and resumeOnConnect, loads the current entry, then copies the view's error state and
   * the repeat setting into the service. The surface callback is registered, and a visible surface
   * set as display, before prepareDeferred runs; view, playerService and entries must be set.
   */
  public final void attachPlayer() {
    playerService.playEntriesFrom(this, entries, currentIndex, ((MediaPlayerView) view).getMediaPlayerProgress(), resumeOnConnect);
    playerService.loadCurrentEntry();
    playerService.setPlayerView(this);
    boolean error = ((MediaPlayerView) view).hasError();

    playerService.setErrored(error);
    playerService.setRepeatTrack(isRepeatEnabled());
    SurfaceHolder holder = getSurfaceHolder();

    if (holder != null) {
      holder.addCallback(playerService);
      // A hidden surface view is not set as display here; the callback added above still reports
      // later surface changes to the service.
      if (getSurfaceView().getVisibility() == View.VISIBLE) {
        playerService.setDisplayFromView();
      }
    }
    playerService.prepareDeferred();
  }

  /**
   * Off by default; attachPlayer copies this value into the service.
   */
  public boolean isRepeatEnabled() {
    return false;
  }

  /**
   * Null here; a subclass that returns a surface holder must also return its view, because
   * attachPlayer calls getVisibility on it.
   */
  public SurfaceView getSurfaceView() {
    return null;
  }

  public void attachSurface() {
    if (playerService != null) {
      playerService.attachSurface();
    }
  }

  public SurfaceHolder.Callback getSurfaceCallback() {
    return playerService;
  }

  /**
   * Unregisters the service from the surface before the reference is dropped, so surface events no
   * longer reach it, then refreshes the music bar.
   */
  public final void detachService() {
    SurfaceHolder holder = getSurfaceHolder();

    if (holder != null) {
      holder.removeCallback(playerService);
    }
    playerService = null;
    MediaUtils.updateMusicBar();
  }

  public abstract boolean isVideoMode();

  public void clearView() {
    ((MediaPlayerView) view).resetView();
  }

  /**
   * Both setters require playerService to be set, unlike the null-checked controls.
   */
  public void setRepeatTrack(boolean checked) {
    playerService.setRepeatTrack(checked);
  }

  public void setShuffle(boolean checked) {
    playerService.setShuffle(checked);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

  }

  /**
   * Progress updates are cancelled while the thumb is dragged; on release the seek bar's value
   * goes to seekToPercent.
   */
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    if (playerService != null) {
      playerService.cancelProgress();
    }
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    if (playerService != null) {
      playerService.seekToPercent(seekBar.getProgress());
    }
  }

  @Override
  public void onEntryAction(int action) {
    // Read before detachService, which nulls playerService, after which the playing state could no
    // longer be read.
    resumeOnConnect = playerService != null && !playerService.isPlaying();
    detachService();
    super.onEntryAction(action);
  }

  public int getVolume() {
    return playerService.getVolume();
  }

  public void applyVolume(int volume) {
    if (playerService != null) {
      playerService.setVolume(volume);
    }
  }

  @Override
  public void hideControls() {
    view.hideControls();
  }

  @Override
  public void showControls() {
    ((FileBrowserView) view).showControls();
  }

  @Override
  public void onPrepared() {
    ((MediaPlayerView) view).onPrepared();
  }

  @Override
  public void onCompleted() {
    ((MediaPlayerView) view).onCompleted();
  }

  @Override
  public void showBuffering() {
    ((MediaPlayerView) view).showBuffering();
  }

  /**
   * Resets the screen for a stopped entry: title refresh, view reset and download progress back to
   * 0.
   */
  @Override
  public void stop() {
    updateTitle();
    clearView();
    setDownloadProgress(0);
  }

  @Override
  public void setDownloadProgress(int downloadPct) {
    ((MediaPlayerView) view).setDownloadProgress(downloadPct);
  }

  @Override
  public void setErrorView(boolean connectError) {
    ((MediaPlayerView) view).setErrorView(connectError);
  }

  @Override
  public void setPlayPauseControl(boolean isPlaying) {
    ((MediaPlayerView) view).setPlayPauseControl(isPlaying);
  }

  /**
   * The service has paused the entry because nothing is audible on the music stream.
   */
  @Override
  public void onAudioInactive(String downloadPath, String extension) {
    setPlayPauseControl(true);
  }

  @Override
  public void onPlaybackStarted() {
    // Passes true when the shared connection reports that nothing is playing.
    setPlayPauseControl(!MediaServiceConnection.isPlaying());
  }

  @Override
  public void setVolume(int value) {
    ((MediaPlayerView) view).setVolume(value);
  }

  public int getMaxVolume() {
    return playerService.getMaxVolume();
  }

  @Override
  public boolean isFullscreen() {
    // Counts as fullscreen whenever the screen is reported off.
    return !MobileUtils.isScreenOn();
  }

  @Override
  public void onPause() {
    // A video presenter first runs onCreateView, which detaches a service that is not playing; the
    // service is then looked up again and rebound to this view and surface. With no service and no
    // pending tasks, controls are hidden and device sync resumes.
    Log.d(this, "<ENCODED>3FnLr36HtEAY3T4UmWyJjrnAcrd7plVwGQGdTY1rNhB4AFYDjN2JpdP5DctJRb3D</ENCODED>", playerService,
      "<ENCODED>X06cChJMz1V0AlpkB+MIXL4DE+fq2KHQ+j5XIQWqjCKayoQeBAT/QmS85X3jdtQF</ENCODED>", tasks.size());
    if (isVideoMode()) {
      onCreateView();
    }

    playerService = MediaServiceConnection.getService();
    if (playerService != null) {
      playerService.setPlayerView(this);
      // the surface's callback goes back to the service detachService took it from
      if (getSurfaceHolder() != null) {
        getSurfaceHolder().addCallback(playerService);
      }
      playerService.setLoading(false);
    } else if (tasks.size() == 0) {
      hideControls();
      app.resumeDeviceSync();
    }
  }

  @Override
  public void onStart() {
    if (playerService != null) {
      playerService.setPlayerView(this);
    }
  }

  @Override
  public void onCreateView() {
    if (playerService != null && !playerService.isPlaying()) {
      detachService();
    }
  }

  @Override
  public void setTime(int position, int max, int secondaryProgress) {
    ((MediaPlayerView) view).setTime(position, max, secondaryProgress);
  }

  @Override
  public void setDurationLabel(Integer duration) {
    ((MediaPlayerView) view).setDurationLabel(duration);
  }

  @Override
  public void setProgress(int position) {
    // Only stores the value, used here as the playlist index.
    currentIndex = position;
  }

  /**
   * Once the player is closed, the service stops sending view updates to this presenter, and the
   * music bar follows what plays.
   */
  @Override
  public void onResumeTasks() {
    super.onResumeTasks();

    if (playerService != null) {
      playerService.setPlayerView(null);
    }
  }

  /**
   * Only the service-ready action is handled. The first notice runs onServiceReady and later ones
   * reattach through attachPlayer; the service must be available once this action arrives.
   */
  @Override
  public void onAction(String action, Bundle extras) {

    if (action.equals("com.dorvovex.internetbox.mediaPlayerServiceReady")) {
      playerService = MediaServiceConnection.getService();
      playerService.setPaused(fromDlna);


      if (!((MediaPlayerView) view).isReady()) {
        hideControls();
      }

      if (!serviceReady) {
        onServiceReady(extras);
      } else {
        attachPlayer();
      }
    }
  }

  /**
   * First-time binding. With fromService the service already plays a list: the DLNA flag is read
   * back from its paused state, the playlist copied, the view reset and, under shuffle, the play
   * state shown without starting. Otherwise playback is paused, prepareEntries builds a new
   * playlist and the current entry is loaded, and a failed build marks the service errored and
   * shows a non-connection error.
   */
  public void onServiceReady(Bundle extras) {
    playerService.setPlayerView(this);
    boolean shuffleRunning = playerService.isShuffle();

    ((MediaPlayerView) view).prepareView();
    if (fromService) {

      fromDlna = playerService.isPaused();
      syncFromService();
      release();
      updateTitle();
      clearView();
      if (shuffleRunning) {
        ((MediaPlayerView) view).setPlaybackState(true, false);
      }
      view.hideProgress();
    } else {
      if (playerService.isPlaying() && !fromService) {
        playerService.pausePlayback();
      }
      playerService.setPaused(fromDlna);

      if (prepareEntries()) {
        if (shuffleRunning || shuffle) {
          ((MediaPlayerView) view).setPlaybackState(true, true);
        }
        playerService.loadCurrentEntry();
      } else {
        playerService.setErrored(true);
        setErrorView(false);
      }
    }
    serviceReady = true;
  }

  /**
   * fromService and shuffle come from the saved bundle; if the service is already bound, setup
   * runs at once with that bundle instead of waiting for the ready action.
   */
  @Override
  public void restoreState(Bundle savedInstanceState) {
    super.restoreState(savedInstanceState);
    fromService = savedInstanceState.getBoolean("fromService", false);

    if (!fromService) {
      shuffle = savedInstanceState.getBoolean("shuffle", false);
    }
    playerService = MediaServiceConnection.getService();
    if (playerService != null) {

      view.hideControls();
      onServiceReady(savedInstanceState);
    }
  }

  @Override
  public void showAudioUnsupported(String label, String artist) {
    ((MediaPlayerView) view).showAudioUnsupported(label, artist);
  }
}
