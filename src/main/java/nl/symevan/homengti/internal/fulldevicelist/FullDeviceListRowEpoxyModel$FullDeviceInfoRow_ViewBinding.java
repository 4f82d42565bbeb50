/*
 * Binds the eight views of a full device info row into a FullDeviceInfoRow holder by id and later
 * releases them. The constructor fails as soon as any id is missing or has the wrong view type.
 * unbind() nulls every field it set, so the holder no longer keeps the row's views alive, and
 * calling it twice throws.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding implements Unbinder {
  private FullDeviceListRowEpoxyModel.FullDeviceInfoRow target;

  public FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding(FullDeviceListRowEpoxyModel.FullDeviceInfoRow target,
      View source) {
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
    // The target is cleared before the fields, so a repeated call always reaches this check.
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
