package app.devicelist2;

import com.dorvovex.internetbox.R;

/** Base model for the empty device list row */
public abstract class BaseEmptyDeviceListModel extends d.c.a.A<Object> {
  /**
   * Subclasses get this layout unless they override a().
   */
  @Override public int a() {
    return R.layout.row_full_device_list_empty;
  }
}
