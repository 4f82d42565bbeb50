/*
 * Fills the base holder's four overlay view fields from the given root and clears them on unbind.
 * findRequiredView fails when an id is missing, so every layout bound here must contain all four.
 * A second unbind throws because target is already null.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class BaseCameraViewHolder_ViewBinding implements Unbinder {
  public BaseCameraViewHolder target;

  public BaseCameraViewHolder_ViewBinding(BaseCameraViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredView(source, R.id.label, "field 'label'");
    target.privacy = Utils.findRequiredView(source, R.id.privacy, "field 'privacy'");
    target.offline = Utils.findRequiredView(source, R.id.offline, "field 'offline'");
    target.recordIndicator = Utils.findRequiredView(source, R.id.record_indicator, "field 'recordIndicator'");
  }

  @Override
  public void unbind() {
    BaseCameraViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.privacy = null;
    target.offline = null;
    target.recordIndicator = null;
  }
}
