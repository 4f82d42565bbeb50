/*
 * View model holding what the completion screen needs from Settings. It keeps the topology node,
 * if any, wrapped as a TopologyNodeViewItem, and reports whether the expand type is TVBOX_EXPAND.
 */
package nl.symevan.homengti.internal.syravan;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class SyraVanPresenter extends ViewModel {

    private final Settings settings;
    private TopologyNodeViewItem selectedNode;

    @Inject
    SyraVanPresenter(Settings settings) {
        this.settings = settings;
        // With no topology node in settings, selectedNode stays null and hasSelectedNode reports
        // false. The node is read once at construction.
        if (settings.getTopologyNode() != null) {
            selectedNode = new TopologyNodeViewItem(settings.getTopologyNode(), "");
        }
    }

    TopologyNodeViewItem getSelectedNode() {
        return selectedNode;
    }

    boolean hasSelectedNode() {
        return selectedNode != null;
    }

    boolean isTvBoxExpand() {
        // The expand type is read from settings on every call, not cached like the node.
        return settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND;
    }

}
