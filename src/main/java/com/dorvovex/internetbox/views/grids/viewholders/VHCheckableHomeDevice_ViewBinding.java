/*
 * Binds the checkable tile. The base constructor first binds the fields shared with
 * VHBaseHomeDevice, then the checkbox background, checkbox and disabled overlay are looked up.
 * unbind clears those three fields before handing over to the base unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHCheckableHomeDevice_ViewBinding extends VHBaseHomeDevice_ViewBinding {
  /**
   * Kept apart from the base target because the base unbind nulls its own reference.
   */
  public VHCheckableHomeDevice checkableTarget;

  public VHCheckableHomeDevice_ViewBinding(VHCheckableHomeDevice checkableTarget, View source) {
    super(checkableTarget, source);

    this.checkableTarget = checkableTarget;

    checkableTarget.checkboxBackground = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_checkbox_background, "field 'checkboxBackground'", ImageView.class);
    checkableTarget.checkBox = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_checkbox, "field 'checkBox'", ImageView.class);
    checkableTarget.disabledOverlay = Utils.findRequiredView(source, R.id.view_home_grid_device_overlay, "field 'disabledOverlay'");
  }

  @Override
  public void unbind() {
    VHCheckableHomeDevice checkableTarget = this.checkableTarget;
    // A second call fails here, before the base check is reached.
    if (checkableTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.checkableTarget = null;

    checkableTarget.checkboxBackground = null;
    checkableTarget.checkBox = null;
    checkableTarget.disabledOverlay = null;

    super.unbind();
  }
}
