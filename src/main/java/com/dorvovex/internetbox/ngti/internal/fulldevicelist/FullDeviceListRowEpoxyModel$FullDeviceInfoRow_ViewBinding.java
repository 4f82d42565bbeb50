/*
 * Fills an info-row holder from its inflated view. The constructor looks up eight views by id and
 * stores each one on the holder, cast to its field type: the row container, the main and sub
 * icons, the title and subtitle, the connection icon, the chevron and the unpaired icon. Any view
 * bound with this class must contain every one of these ids with a matching view type, or
 * construction throws. unbind nulls all eight fields and the target, so the holder no longer
 * refers to the view tree, and a second unbind throws.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding implements Unbinder {
  public FullDeviceListRowEpoxyModel.FullDeviceInfoRow target;

  public FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding(
      FullDeviceListRowEpoxyModel.FullDeviceInfoRow target, View source) {
    this.target = target;

    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_device_row, "field 'rowView'", ConstraintLayout.class);
    target.deviceIconView = Utils.findRequiredViewAsType(source, R.id.full_device_icon, "field 'deviceIconView'", ImageView.class);
    target.deviceSubIconView = Utils.findRequiredViewAsType(source, R.id.full_device_sub_icon, "field 'deviceSubIconView'", ImageView.class);
    target.deviceTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_title, "field 'deviceTitleView'", TextView.class);
    target.deviceSubTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_subtitle, "field 'deviceSubTitleView'", TextView.class);
    target.deviceConnectionView = Utils.findRequiredViewAsType(source, R.id.full_device_connection, "field 'deviceConnectionView'", ImageView.class);
    target.deviceChevronView = Utils.findRequiredViewAsType(source, R.id.full_device_chevron, "field 'deviceChevronView'", ImageView.class);
    target.iconUnpaired = Utils.findRequiredViewAsType(source, R.id.icon_unpaired, "field 'iconUnpaired'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListRowEpoxyModel.FullDeviceInfoRow target = this.target;
    // Reached on a repeated unbind, since the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.deviceIconView = null;
    target.deviceSubIconView = null;
    target.deviceTitleView = null;
    target.deviceSubTitleView = null;
    target.deviceConnectionView = null;
    target.deviceChevronView = null;
    target.iconUnpaired = null;
  }
}
