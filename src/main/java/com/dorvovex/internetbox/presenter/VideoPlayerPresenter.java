/*
 * Video form of the media player presenter: playlist entries are video files, and the surface
 * holder and video view come from VideoPlayerUI. A muted flag is set through setLooping and
 * reported by isFullscreen.
 */
package com.dorvovex.internetbox.presenter;

import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class VideoPlayerPresenter extends SimpleMediaPlayerPresenter {

  public interface VideoPlayerUI extends SimpleMediaPlayerUI {
    SurfaceHolder getSurfaceHolder();

    void setMuted(boolean value);

    void showSeekStarted();

    SurfaceView getVideoView();
  }
  private boolean muted;


  @Override
  protected boolean isPlayableEntry(DirEntry entry) {
    return entry.isVideoType();
  }

  @Override
  public boolean isFullscreen() {
    return muted;
  }

  @Override
  public void setLooping(boolean isLooping) {
    // The looping argument is stored as the muted flag and pushed to the view.
    muted = isLooping;
    ((VideoPlayerUI) ui).setMuted(muted);
  }

  @Override
  public SurfaceHolder getSurfaceHolder() {
    return ((VideoPlayerUI) ui).getSurfaceHolder();
  }

  @Override
  public boolean openMedia(Uri data, String filePath, boolean fromService) {
    return IBAppHolder.getCurrentActivity().openMediaFile(data, filePath, "video/*", fromService);
  }

  @Override
  public void onSeekStarted() {
      ((VideoPlayerUI) ui).showSeekStarted();
  }

  @Override
  public SurfaceView getVideoView() {
    return ((VideoPlayerUI) ui).getVideoView();
  }

  @Override
  public void onError() {
  }

  @Override
  public void onPreviewShown() {
    // Playback is stopped first, and a muted player also loses play-when-ready, before the base
    // class releases a non-idle player.
    stopPlayback();
    if (muted && mediaPlayerService != null) {
      mediaPlayerService.setPlayWhenReady(false);
    }
    super.onPreviewShown();
  }

  @Override
  public boolean isPlaying() {
    // Always true, so onPreviewHidden always calls onPreviewShown first.
    return true;
  }

}
