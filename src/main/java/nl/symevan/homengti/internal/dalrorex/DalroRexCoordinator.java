/*
 * Routes navigation for the device-list loading screen. show places a DalroRexView in the
 * R.id.parent container. The package-private methods are called from that view and hand off to the
 * list, error and details coordinators passed in at construction. Each call acts on whatever
 * FragmentManager the caller supplies, so one coordinator can drive both a child manager and a
 * parent manager.
 */
package nl.symevan.homengti.internal.dalrorex;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsItem;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListCoordinator;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListCoordinator;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListViewItem;
import nl.symevan.homengti.internal.render.MainRender;

public class DalroRexCoordinator extends Coordinator<MainRender> {

    private final FullDeviceListCoordinator listCoordinator;
    private final FullDeviceListErrorCoordinator listErrorCoordinator;
    private final FullDetailsListCoordinator detailsListCoordinator;

    public DalroRexCoordinator(MainRender render, FullDeviceListCoordinator listCoordinator, FullDeviceListErrorCoordinator listErrorCoordinator, FullDetailsListCoordinator detailsListCoordinator) {
        super(render);
        this.listCoordinator = listCoordinator;
        this.listErrorCoordinator = listErrorCoordinator;
        this.detailsListCoordinator = detailsListCoordinator;
    }

    public void show(FragmentManager fragmentManager) {
        DalroRexView loadingView = new DalroRexView();
        // The fragment goes to the render together with the R.id.parent container id and the
        // "device_list_tag" tag; how it is added is decided by MainRender.
        getRender().showFragment(loadingView, fragmentManager, R.id.parent, "device_list_tag");
    }

    void popAll(FragmentManager fragmentManager) {
        // Pops only the most recent entry of the given manager's back stack. The view calls this
        // with its child manager before every reload.
        fragmentManager.popBackStack();
    }

    void openDevice(FragmentManager fragmentManager, FullDeviceListViewItem item) {
        listCoordinator.showItem(fragmentManager, item);
    }

    /**
     * Host lookup failures reach this method and open the no-internet view; showErrorRetry below
     * opens the no-local-network view for any other error.
     */
    void showError(FragmentManager fragmentManager) {
        listErrorCoordinator.showNoInternetView(fragmentManager);
    }

    void showErrorRetry(FragmentManager fragmentManager) {
        listErrorCoordinator.showNoLocalNetworkView(fragmentManager);
    }

    /**
     * Unlike the list and error calls, the view passes its parent fragment manager here.
     */
    void openDetails(FragmentManager fragmentManager, FullDetailsItem item) {
        detailsListCoordinator.show(fragmentManager, item);
    }
}
