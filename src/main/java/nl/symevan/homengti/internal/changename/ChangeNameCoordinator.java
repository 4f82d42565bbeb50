/*
 * Opens the rename screen. It builds a ChangeNameView for the given device item and analytics
 * name, then asks the inherited render to show it in the R.id.parent container, passing null as
 * the last argument.
 */
package nl.symevan.homengti.internal.changename;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.render.PopRender;

public class ChangeNameCoordinator extends MainCoordinator {

    public ChangeNameCoordinator(PopRender render) {
        super(render);
    }

    public void showChangeName(FragmentManager fragmentManager, TopologyNodeViewItem topologyNodeViewItem, String deviceNameAction) {
        ChangeNameView view = ChangeNameView.newInstance(topologyNodeViewItem, deviceNameAction);
        getRender().showFragment(view, fragmentManager, R.id.parent, null);
    }

}
