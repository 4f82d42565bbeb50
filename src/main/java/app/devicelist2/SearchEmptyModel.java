package app.devicelist2;

import com.dorvovex.internetbox.R;

/** Model for the row shown when a search has no results */
public class SearchEmptyModel extends com.airbnb.epoxy.EpoxyModel<Object> {
  /**
   * Has its own layout, so a search with no results looks different from an empty device list.
   */
  @Override public int getDefaultLayout() {
    return R.layout.row_full_device_list_search_empty;
  }
}
