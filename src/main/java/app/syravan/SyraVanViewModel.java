/*
 * Exposes to the SyraVan view the node selected in the navigation state, and whether TV box expand
 * mode is on.
 */
package app.syravan;

import androidx.lifecycle.ViewModel;

import app.symevan.internal.NavigationState;
import app.devicedetails.TopologyNodeItem;

import javax.inject.Inject;

public class SyraVanViewModel extends ViewModel {

    public TopologyNodeItem message;
    public final NavigationState navigationState;

    @Inject
    public SyraVanViewModel(NavigationState navigationState) {
        this.navigationState = navigationState;
        if(navigationState.getSelectedNode() != null){
            // Captured once at construction, with an empty second argument, so later selection
            // changes are not reflected. With no selection, hasMessage stays false.
            message = new TopologyNodeItem(navigationState.getSelectedNode(), "");
        }
    }

    public TopologyNodeItem getMessage() {
        return message;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isTvBoxExpand() {
        return navigationState.getExpandMode() == NavigationState.ExpandMode.TVBOX_EXPAND;
    }
}
