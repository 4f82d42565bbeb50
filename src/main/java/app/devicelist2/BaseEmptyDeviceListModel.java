package app.devicelist2;

import com.dorvovex.internetbox.R;

/** Base model for the empty device list row */
public abstract class BaseEmptyDeviceListModel extends com.airbnb.epoxy.EpoxyModel<Object> {
  /**
   * Subclasses get this layout unless they override getDefaultLayout().
   */
  @Override public int getDefaultLayout() {
    return R.layout.row_full_device_list_empty;
  }
}
