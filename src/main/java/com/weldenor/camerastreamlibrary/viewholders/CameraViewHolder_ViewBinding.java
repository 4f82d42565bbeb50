/*
 * Binds the camera holder's frame layout, bottom label and progress view from the inflated source
 * after the base binding has run, and clears them on unbind before the base unbind runs. The frame
 * layout and progress lookups are required; the bottom label may be absent from the layout and
 * then stays null.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class CameraViewHolder_ViewBinding extends BaseCameraViewHolder_ViewBinding {
  public CameraViewHolder target;

  public CameraViewHolder_ViewBinding(CameraViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.bottomLabel = source.findViewById(R.id.bottomLabel);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
  }

  @Override
  public void unbind() {
    CameraViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a second unbind call throw instead of clearing fields
    // twice.
    this.target = null;

    target.frameLayout = null;
    target.bottomLabel = null;
    target.progress = null;

    super.unbind();
  }
}
