/*
 * Extends the camera holder binding by making the cell's frame layout clickable through a
 * GridLayoutClick. The frame is required, so binding fails without it. unbind throws if already
 * cleared, detaches the click listener and drops the view before the parent clears its fields.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

import camera.ui.GridLayoutClick;

public class CameraGridItemViewHolder_ViewBinding extends CameraViewHolder_ViewBinding {
  public CameraGridItemViewHolder gridItemTarget;

  public View layoutView;

  public CameraGridItemViewHolder_ViewBinding(final CameraGridItemViewHolder gridItemTarget, View source) {
    super(gridItemTarget, source);

    this.gridItemTarget = gridItemTarget;

    View view;
    view = Utils.findRequiredView(source, R.id.frameLayout, "method 'onLayoutClick'");
    layoutView = view;
    view.setOnClickListener(new GridLayoutClick(this, gridItemTarget));
  }

  @Override
  public void unbind() {
    if (gridItemTarget == null) throw new IllegalStateException("Bindings already cleared.");
    gridItemTarget = null;

    layoutView.setOnClickListener(null);
    layoutView = null;

    super.unbind();
  }
}
