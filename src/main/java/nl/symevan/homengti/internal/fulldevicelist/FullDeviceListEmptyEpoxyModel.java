/*
 * Abstract Epoxy model that only supplies the row_full_device_list_empty layout;
 * FullDeviceListEmptyEpoxyModel_ is its concrete form.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;

import nl.symevan.homengti.R;

public abstract class FullDeviceListEmptyEpoxyModel extends EpoxyModel<Object> {

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_device_list_empty;
  }
}
