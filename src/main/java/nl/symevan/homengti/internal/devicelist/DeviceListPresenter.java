/*
 * View model for the device list that polls the box topology through the interactor's
 * loadTopology, using the refresh cycle of RefreshViewModel. Each poll result is converted to view
 * items. A non-empty result replaces the stored list with a copy, while an empty one is reported
 * as done and keeps the earlier list. startPolling only returns the current list, and setItems
 * seeds that list from the view's bundle.
 */
package nl.symevan.homengti.internal.devicelist;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.NHTopologyNode;

public class DeviceListPresenter extends RefreshViewModel<List<NHTopologyNode>> {

    /**
     * Null until it is seeded by setItems or filled by a non-empty poll. The view checks for null
     * to decide whether to seed it.
     */
    List<TopologyNodeViewItem> items;

    private DeviceLoadingInteractor interactor;

    DeviceListPresenter(DeviceLoadingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected Observable<List<NHTopologyNode>> createSource() {
        return interactor.loadTopology();
    }

    @Override
    protected boolean isPollDone(List<NHTopologyNode> data) {
        // For example, three nodes store three new items and return false. No nodes return true
        // and leave items as before.
        List<TopologyNodeViewItem> newItems = toViewItems(data);

        if (newItems.size() > 0) {
            items = new ArrayList<>(newItems);
            return false;
        } else {
            return true;
        }
    }

    List<TopologyNodeViewItem> startPolling() {
        return items;
    }

    public void setItems(List<TopologyNodeViewItem> items) {
        this.items = items;
    }

    /**
     * Creates one view item per node and keeps the nodes' order.
     */
    private List<TopologyNodeViewItem> toViewItems(List<NHTopologyNode> data) {
        ArrayList<TopologyNodeViewItem> viewItems = new ArrayList<>();
        for (NHTopologyNode node : data) {
            viewItems.add(new TopologyNodeViewItem(node, ""));
        }
        return viewItems;
    }
}
