/*
 * Finds the required tile_wrapper ViewGroup inside the view passed in for CameraFeedViewHolder and
 * sets it back to null on unbind.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CameraFeedViewHolder_ViewBinding implements Unbinder {
  public CameraFeedViewHolder target;

  public CameraFeedViewHolder_ViewBinding(CameraFeedViewHolder target, View source) {
    this.target = target;

    target.tileWrapper = Utils.findRequiredViewAsType(source, R.id.tile_wrapper, "field 'tileWrapper'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CameraFeedViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tileWrapper = null;
  }
}
