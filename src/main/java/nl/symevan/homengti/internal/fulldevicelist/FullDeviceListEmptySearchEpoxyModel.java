/*
 * Epoxy model that only supplies the row_full_device_list_search_empty layout;
 * FullDeviceListEmptySearchEpoxyModel_ adds the binding hooks.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;

import nl.symevan.homengti.R;

public class FullDeviceListEmptySearchEpoxyModel extends EpoxyModel<Object> {

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_device_list_search_empty;
  }
}
