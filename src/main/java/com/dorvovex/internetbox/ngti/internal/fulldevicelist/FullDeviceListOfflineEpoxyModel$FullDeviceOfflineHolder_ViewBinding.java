/*
 * Fills an offline-row holder from its inflated view. The constructor finds the row container, the
 * device icon, the unpaired icon and the title by id, and casts each to its field's type. These
 * are the same ids the info-row binding looks up. Each lookup throws if its view is missing or of
 * another type, and unbind drops all four references.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListOfflineEpoxyModel$FullDeviceOfflineHolder_ViewBinding implements Unbinder {
  public FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target;

  public FullDeviceListOfflineEpoxyModel$FullDeviceOfflineHolder_ViewBinding(
      FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target, View source) {
    this.target = target;

    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_device_row, "field 'rowView'", ConstraintLayout.class);
    target.deviceIconView = Utils.findRequiredViewAsType(source, R.id.full_device_icon, "field 'deviceIconView'", ImageView.class);
    target.iconUnpaired = Utils.findRequiredViewAsType(source, R.id.icon_unpaired, "field 'iconUnpaired'", ImageView.class);
    target.deviceTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_title, "field 'deviceTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target = this.target;
    // Only the first unbind passes, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.deviceIconView = null;
    target.iconUnpaired = null;
    target.deviceTitleView = null;
  }
}
