package app.browse;

import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorvovex.internetbox.model.DirEntry;

import app.ui.AppAccessor;

/**
 * Video player specific functionality
 */
public class VideoPlayer extends BaseMediaPlayer {

  public interface VideoPlayerView2 extends MediaPlayerView {

    SurfaceHolder getSurfaceHolder();

    SurfaceView getVideoView();

    void toggleFullscreen();

    void setMuted(boolean visible);
  }

  public boolean muted;

  @Override
  public SurfaceView getSurfaceView() {
    return ((VideoPlayerView2) view).getVideoView();
  }

  @Override
  public boolean openMedia(Uri downloadPath, String name, boolean doReset) {
    return AppAccessor.getCurrentActivity().openUri(downloadPath, name, "video/*", doReset);
  }

  @Override
  public boolean acceptsEntry(DirEntry entry) {
    return entry.isVideoType();
  }

  @Override
  public boolean isVideoMode() {
    return true;
  }

  @Override
  public SurfaceHolder getSurfaceHolder() {
    return  ((VideoPlayerView2) view).getSurfaceHolder();
  }

  /**
   * Nothing is released for video, although onServiceReady calls this when reusing the service's
   * playlist.
   */
  @Override
  public void release() {

  }

  @Override
  public boolean isPlaying() {
    return muted;
  }

  @Override
  public boolean isMuted() {
    return muted;
  }

  @Override
  public void setMuted(boolean visible) {
    muted = visible;
    ((VideoPlayerView2) view).setMuted(visible);
  }

  @Override
  public void toggleFullscreen() {
    ((VideoPlayerView2) view).toggleFullscreen();
  }

  @Override
  public void onCreateView() {
    pausePlayback();
    if (muted && playerService != null) {
      playerService.setMuted(false);
    }
    super.onCreateView();
  }
}
