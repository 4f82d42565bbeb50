/*
 * Holds the holder screen's UI state, the selected TopologyNodeViewItem and an expanded flag, in
 * an androidx ViewModel; both are plain fields whose accessors are package-private, so only
 * classes in this package read or change them.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

public class DeviceDetailsHolderPresenter extends ViewModel {

    private TopologyNodeViewItem selectedItem;
    private boolean expanded = false;

    TopologyNodeViewItem getSelectedItem() {
        return selectedItem;
    }

    void setSelectedItem(TopologyNodeViewItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    boolean isExpanded() {return expanded;}

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
