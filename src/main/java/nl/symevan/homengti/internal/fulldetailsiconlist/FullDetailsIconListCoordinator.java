/*
 * Opens the icon picker screen for one device: show builds a FullDetailsIconListView for the given
 * TopologyNodeViewItem and hands it to the PopRender from the superclass, which places it in the
 * R.id.parent container.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.render.PopRender;

public class FullDetailsIconListCoordinator extends MainCoordinator {
    public FullDetailsIconListCoordinator(PopRender render) {
        super(render);
    }

    public void show(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        FullDetailsIconListView fullDetailsIconListFragment = FullDetailsIconListView.newInstance(device);
        getRender().showFragment(fullDetailsIconListFragment, fragmentManager, nl.symevan.homengti.R.id.parent, null);
    }
}
