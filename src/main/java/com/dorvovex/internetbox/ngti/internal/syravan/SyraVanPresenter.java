/*
 * Supplies the SyraVan screen's data from Settings. The topology node is wrapped in a view item
 * once, at construction, while the TV-box expand state is read fresh on each call.
 */
package com.dorvovex.internetbox.ngti.internal.syravan;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import javax.inject.Inject;

public class SyraVanPresenter extends ViewModel {
    private final Settings settings;
    private TopologyNodeViewItem topologyNodeViewItem;

    @Inject
    SyraVanPresenter(Settings settings) {
        this.settings = settings;

        // If Settings has no node, the item stays null, so callers must check
        // hasTopologyNodeViewItem before using getTopologyNodeViewItem.
        if (settings.getTopologyNode() != null) {
            this.topologyNodeViewItem = new TopologyNodeViewItem(settings.getTopologyNode(), "");
        }
    }

    TopologyNodeViewItem getTopologyNodeViewItem() {
        return topologyNodeViewItem;
    }

    boolean hasTopologyNodeViewItem() {
        return topologyNodeViewItem != null;
    }

    /**
     * Reads Settings on each call, so a change to the expand type is seen without rebuilding the
     * presenter.
     */
    boolean isTvBoxExpanded() {
        return settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND;
    }
}
