/*
 * Connects a header holder to its inflated view. The constructor looks up the required title
 * TextView by id and stores it on the holder, and unbind clears that reference. Keeping the target
 * lets unbind run only once, and a second call throws.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListHeaderEpoxyModel$FullDeviceHeader_ViewBinding implements Unbinder {
  public FullDeviceListHeaderEpoxyModel.FullDeviceHeader target;

  public FullDeviceListHeaderEpoxyModel$FullDeviceHeader_ViewBinding(
      FullDeviceListHeaderEpoxyModel.FullDeviceHeader target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws, naming the field, if the view has no such id or the
    // view is not a TextView.
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListHeaderEpoxyModel.FullDeviceHeader target = this.target;
    // The target is nulled just below, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
