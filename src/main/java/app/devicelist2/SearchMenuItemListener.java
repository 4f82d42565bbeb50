/*
 * Responds when the search menu item opens and closes: both cases record an event on the view, and
 * closing also clears the filter and reloads the list.
 */
package app.devicelist2;

import android.view.MenuItem;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

public class SearchMenuItemListener implements MenuItem.OnActionExpandListener {
  public final FullDeviceListView view;
  public final MenuItem item;

  public SearchMenuItemListener(FullDeviceListView view, MenuItem item) {
    this.view = view;
    this.item = item;
  }

  @Override public boolean onMenuItemActionExpand(MenuItem item) {
    view.recordEvent("ActivateSearch");
    // Hides the item passed to the constructor, not the argument of this call.
    this.item.setVisible(false);
    return true;
  }

  @Override public boolean onMenuItemActionCollapse(MenuItem item) {
    view.recordEvent("CancelSearch");
    view.getActivity().invalidateOptionsMenu();
    view.presenter.setFilterText(null);
    view.reloadDevices();
    return true;
  }
}
