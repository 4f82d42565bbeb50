/*
 * Binds the four views of an offline device row into a FullDeviceOfflineHolder and later releases
 * them. The constructor looks up each view by id in the given source view and fails at once if one
 * is missing or has the wrong type. unbind() nulls the same fields and may be called only once per
 * binding.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListOfflineEpoxyModel$FullDeviceOfflineHolder_ViewBinding implements Unbinder {
  private FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target;

  public FullDeviceListOfflineEpoxyModel$FullDeviceOfflineHolder_ViewBinding(FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target,
      View source) {
    this.target = target;

    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_device_row, "field 'rowView'", ConstraintLayout.class);
    target.deviceIconView = Utils.findRequiredViewAsType(source, R.id.full_device_icon, "field 'deviceIconView'", ImageView.class);
    target.iconUnpaired = Utils.findRequiredViewAsType(source, R.id.icon_unpaired, "field 'iconUnpaired'", ImageView.class);
    target.deviceTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_title, "field 'deviceTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target = this.target;
    // A second unbind() finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.deviceIconView = null;
    target.iconUnpaired = null;
    target.deviceTitleView = null;
  }
}
