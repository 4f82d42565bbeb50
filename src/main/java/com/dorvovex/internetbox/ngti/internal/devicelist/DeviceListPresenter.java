/*
 * Loads the network's topology nodes for the device list and keeps them as view items. fetchData
 * turns the interactor's getTopologyNodes result into an Observable. isSatisfied maps each
 * received NHTopologyNode list to TopologyNodeViewItems and stores them in items when there is at
 * least one. poll and setItems read and replace that list; fetchData and isSatisfied are overrides
 * of RefreshViewModel.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPresenter extends RefreshViewModel<List<NHTopologyNode>> {
    private DeviceLoadingInteractor interactor;
    /**
     * Package-visible, and null until a non-empty result or setItems arrives; poll returns it as
     * it is.
     */
    List<TopologyNodeViewItem> items;

    DeviceListPresenter(DeviceLoadingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected Observable<List<NHTopologyNode>> fetchData() {
        return interactor.getTopologyNodes().toObservable();
    }

    @Override
    protected boolean isSatisfied(List<NHTopologyNode> value) {
        // Example: a list of three nodes maps to three view items, replaces items with a copy and
        // returns false; an empty list returns true and leaves the stored items untouched.
        List<TopologyNodeViewItem> topologyNodeViewItems = mapToViewItems(value);
        if (topologyNodeViewItems.size() > 0) {
            this.items = new ArrayList<>(topologyNodeViewItems);
            return false;
        }
        return true;
    }

    List<TopologyNodeViewItem> poll() {
        return items;
    }

    public void setItems(List<TopologyNodeViewItem> items) {
        this.items = items;
    }

    private List<TopologyNodeViewItem> mapToViewItems(List<NHTopologyNode> nhTopologyNodes) {
        List<TopologyNodeViewItem> topologyNodeViewItems = new ArrayList<>();
        for (NHTopologyNode item : nhTopologyNodes) {
            // Every item gets an empty string as its second constructor argument.
            topologyNodeViewItems.add(new TopologyNodeViewItem(item, ""));
        }
        return topologyNodeViewItems;
    }
}
