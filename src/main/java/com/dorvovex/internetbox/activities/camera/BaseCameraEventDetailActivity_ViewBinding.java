/*
 * Wires the detail screen's views into its public fields in ButterKnife style: the constructor
 * looks up four required views in source and assigns them, and unbind clears them. A second unbind
 * throws IllegalStateException because the stored activity is already null.
 */
package com.dorvovex.internetbox.activities.camera;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExRecyclerView;

public class BaseCameraEventDetailActivity_ViewBinding implements Unbinder {
  public BaseCameraEventDetailActivity activity;

  public BaseCameraEventDetailActivity_ViewBinding(BaseCameraEventDetailActivity activity,
      View source) {
    this.activity = activity;
    // findRequiredView throws when the id is missing from source; the quoted text names the field
    // in that error.
    activity.blackShade = Utils.findRequiredView(source, R.id.black_shade, "field 'blackShade'");
    activity.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player, "field 'exoPlayerView'", PlayerView.class);
    activity.groupNormalView = Utils.findRequiredViewAsType(source, R.id.group_normal_view, "field 'groupNormalView'", Group.class);
    activity.eventsDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'eventsDetailsRecycler'", ExRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseCameraEventDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind fail.
    this.activity = null;
    activity.blackShade = null;
    activity.exoPlayerView = null;
    activity.groupNormalView = null;
    activity.eventsDetailsRecycler = null;
  }
}
