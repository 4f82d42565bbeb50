/*
 * Loads the box topology through TopologyLoader and keeps the latest non-empty result as
 * TopologyNodeItems. createSource gives the PollingViewModel base its data stream, and isDone is
 * its check on each loaded list. The UI reads the items through getDevices, or replaces them with
 * setDevices.
 */
package app.devicelist;

import app.symevan.internal.PollingViewModel;
import app.api.model.TopologyNode;
import app.devicedetails.TopologyNodeItem;
import d.l.a.t.b.deviceloading.TopologyLoader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeviceListViewModel extends PollingViewModel<List<TopologyNode>> {

  public TopologyLoader repository;
  public List<TopologyNodeItem> devices;

  public DeviceListViewModel(TopologyLoader repository) {
    this.repository = repository;
  }

  // Stores the converted nodes and returns false when any were loaded, true otherwise
  @Override
  public boolean isDone(List<TopologyNode> data) {
    // Example: three nodes become three items, devices is replaced by a copy of them, and the
    // result is false. An empty list leaves devices unchanged, which is null before the first
    // load, and returns true.
    List<TopologyNodeItem> result = toDeviceItems(data);
    if (result.size() > 0) {
      devices = new ArrayList<>(result);
      return false;
    }
    return true;
  }

  public void setDevices(List<TopologyNodeItem> devices) {
    this.devices = devices;
  }

  @Override
  public Observable<List<TopologyNode>> createSource() {
    // The loader's result is turned into an Observable because the base class expects one.
    return repository.loadTopology().toObservable();
  }

  public List<TopologyNodeItem> getDevices() {
    return devices;
  }

  /**
   * Maps one to one, in order, giving each node an empty string as its second constructor
   * argument. A null list throws NullPointerException in the loop.
   */
  public final List<TopologyNodeItem> toDeviceItems(List<TopologyNode> data) {
    List<TopologyNodeItem> result = new ArrayList<>();
    for (TopologyNode node : data) {
      result.add(new TopologyNodeItem(node, ""));
    }
    return result;
  }
}
