/*
 * Assigns WidgetColorPickerArea's palette from the view with the palette id under the given
 * source, and clears that field on unbind; a second unbind throws because the target is already
 * null.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;

public class WidgetColorPickerArea_ViewBinding implements Unbinder {
  public WidgetColorPickerArea target;

  public WidgetColorPickerArea_ViewBinding(WidgetColorPickerArea target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a TouchExclusiveImageView.
    target.palette = Utils.findRequiredViewAsType(source, R.id.palette, "field \'palette\'", TouchExclusiveImageView.class);
  }

  @Override
  public void unbind() {
    WidgetColorPickerArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.palette = null;
  }
}
