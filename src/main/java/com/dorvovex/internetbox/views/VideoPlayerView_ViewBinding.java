/*
 * Binds the views of a VideoPlayerView layout onto the player's fields and clears them again. It
 * is layered over the SimpleMediaPlayerView binding: the constructor lets the superclass bind the
 * inherited fields before this class's own, and unbind clears this class's fields before
 * delegating upward.
 */
package com.dorvovex.internetbox.views;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VideoPlayerView_ViewBinding extends SimpleMediaPlayerView_ViewBinding {
  public VideoPlayerView target;

  public VideoPlayerView_ViewBinding(VideoPlayerView target, View source) {
    // The superclass binds the inherited fields from the same source view before the fields below
    // are set.
    super(target, source);

    this.target = target;

    // These lookups take no class argument, so each returns an unchecked View, and each throws if
    // the id is not found in source.
    target.volumeView = Utils.findRequiredView(source, R.id.volumeView, "field 'volumeView'");
    target.volumeBarView = Utils.findRequiredView(source, R.id.volumeLevel, "field 'volumeBarView'");
    target.minVolumeView = Utils.findRequiredView(source, R.id.minVolume, "field 'minVolumeView'");
    target.maxVolumeView = Utils.findRequiredView(source, R.id.maxVolume, "field 'maxVolumeView'");
    target.mutedVolumeView = Utils.findRequiredView(source, R.id.mutedVolume, "field 'mutedVolumeView'");
    target.controlsView = Utils.findRequiredView(source, R.id.controlsView, "field 'controlsView'");
    target.videoView = Utils.findRequiredView(source, R.id.videoView, "field 'videoView'");
    // These three lookups also check the found view against the given class.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", ResizingVideoContainer.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", SurfaceView.class);
    target.unsupportedVideoView = Utils.findRequiredViewAsType(source, R.id.unsupportedVideoView, "field 'unsupportedVideoView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerView target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeView = null;
    target.volumeBarView = null;
    target.minVolumeView = null;
    target.maxVolumeView = null;
    target.mutedVolumeView = null;
    target.controlsView = null;
    target.videoView = null;
    target.videoContainer = null;
    target.video = null;
    target.unsupportedVideoView = null;

    // Superclass unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
