/*
 * Fills the header holder's title field with the required TextView whose id is
 * full_device_header_title in the given view, and fails if that view is absent. unbind clears the
 * field and the target, and a second unbind throws IllegalStateException.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListHeaderEpoxyModel$FullDeviceHeader_ViewBinding implements Unbinder {
  private FullDeviceListHeaderEpoxyModel.FullDeviceHeader target;

  public FullDeviceListHeaderEpoxyModel$FullDeviceHeader_ViewBinding(FullDeviceListHeaderEpoxyModel.FullDeviceHeader target,
      View source) {
    this.target = target;

    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListHeaderEpoxyModel.FullDeviceHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
