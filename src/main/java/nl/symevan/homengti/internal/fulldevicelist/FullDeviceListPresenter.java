/*
 * View model for the full device list screen that loads the device list through the DalroRex
 * interactor and keeps the latest result as a FullDeviceListViewItem. RefreshViewModel drives the
 * loading: createSource supplies the load stream, and isPollDone receives each result, converts it
 * and never reports the poll as finished. The view item can be saved, restored and observed
 * through a SaveStateHelper under a fixed key, and the chosen grouping is kept in the default
 * shared preferences. cancelAll stops both the loading and any pending save-state work.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.Observable;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.SaveStateHelper;
import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.dalrorex.DalroRexInteractor;

public class FullDeviceListPresenter extends RefreshViewModel<DalroRexInteractor.FullDeviceList> {
  private final NHClient client;
  private final DalroRexInteractor loadingInteractor;

  /**
   * Starts as the item passed to the constructor and is then replaced by each load result and by
   * any restored state.
   */
  private FullDeviceListViewItem viewItem;
  private final SaveStateHelper<FullDeviceListViewItem> saveStateHelper;
  private final String stateKey = "fullDeviceListViewItem";
  private String filter;

  FullDeviceListPresenter(
    DalroRexInteractor loadingInteractor,
    FileInteractor<FullDeviceListViewItem> fileInteractor,
    FullDeviceListViewItem viewItem,
    NHClient client
  ) {
    this.loadingInteractor = loadingInteractor;
    this.viewItem = viewItem;
    this.client = client;
    this.saveStateHelper = new SaveStateHelper<>(fileInteractor, stateKey);
  }

  FullDeviceListGrouping loadGrouping(Context context) {
    return readGrouping(context);
  }

  void saveGrouping(FullDeviceListGrouping mode, Context context) {
    storeGrouping(mode, context);
  }

  String startPolling() {
    return filter;
  }

  void setFilter(String filter) {
    // Lowercased once here, and null clears the filter; for example, "Laptop" is stored as
    // "laptop".
    this.filter = filter == null ? null : filter.toLowerCase();
  }

  @Override
  protected Observable<DalroRexInteractor.FullDeviceList> createSource() {
    return loadingInteractor.load();
  }

  @Override
  protected boolean isPollDone(DalroRexInteractor.FullDeviceList fullDeviceList) {
    // Each result overwrites the current item, and returning false keeps polling going.
    viewItem = toViewItem(fullDeviceList);

    return false;
  }

  private void setViewItem(FullDeviceListViewItem viewItem) {
    this.viewItem = viewItem;
  }

  void restoreViewItem(Context context) {
    // The current item is passed along, and setViewItem receives whatever state the helper loads.
    saveStateHelper.loadState(context, viewItem, this::setViewItem);
  }

  void saveViewItem(Context context, FullDeviceListViewItem viewItem) {
    saveStateHelper.saveState(context, viewItem);
  }

  void observeViewItem(LifecycleOwner lifecycleOwner, Observer<FullDeviceListViewItem> observer) {
    saveStateHelper.observeState(lifecycleOwner, observer);
  }

  private FullDeviceListViewItem toViewItem(DalroRexInteractor.FullDeviceList fullDeviceList) {
    return new FullDeviceListViewItem(fullDeviceList);
  }

  int getDeviceIcon(Context context, TopologyNodeViewItem summary) {
    // Internet boosters always get the fixed booster drawable; every other node type is looked up
    // from its summary through DeviceIconTable.
    if (summary.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) return R.drawable.ic_internet_booster;
    else return DeviceIconTable.getDeviceIcon(context, client, summary.getSummary()).getDrawableResId();
  }

  @Override
  public void cancelAll() {
    // The parent call stops the load stream first; after that, any pending save or load in the
    // helper is dropped.
    super.cancelAll();
    saveStateHelper.cancelPending();
  }

  private static final String GROUPING_KEY = "GROUPING_KEY";

  private void storeGrouping(FullDeviceListGrouping mode, Context context) {
    PreferenceManager
      .getDefaultSharedPreferences(context)
      .edit()
      .putString(GROUPING_KEY, mode.toString())
      .apply();
  }

  private FullDeviceListGrouping readGrouping(Context context) {
    return FullDeviceListGrouping.fromString(PreferenceManager
      .getDefaultSharedPreferences(context)
      .getString(GROUPING_KEY, "")
    );
  }

}
