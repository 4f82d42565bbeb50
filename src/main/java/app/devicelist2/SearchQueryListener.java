/*
 * Filters the device list as the query text changes, setting the presenter's filter and reloading
 * on every change.
 */
package app.devicelist2;

import androidx.appcompat.widget.SearchView;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
  public final FullDeviceListView view;

  public SearchQueryListener(FullDeviceListView view) {
    this.view = view;
  }

  @Override public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit to the SearchView's default handling.
    return false;
  }

  @Override public boolean onQueryTextChange(String newText) {
    view.presenter.setFilterText(newText);
    view.reloadDevices();
    return true;
  }
}
