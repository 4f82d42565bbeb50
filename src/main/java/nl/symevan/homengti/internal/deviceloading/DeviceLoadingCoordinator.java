/*
 * Navigation hub for the device-loading screen. showLoading replaces the parent container with a
 * fresh DeviceLoadingView, and the package-private methods, called from that view, hand each
 * follow-up screen to a dedicated coordinator. The device list, add-box screen, both error
 * screens, the device details holder and the PrileNo screen are each delegated, and TAG is passed
 * to the add-box and PrileNo coordinators. Every method takes the FragmentManager to act on, so
 * the calling view decides whether a screen goes into its child manager or its own.
 */
package nl.symevan.homengti.internal.deviceloading;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import nl.symevan.homengti.internal.devicelist.DeviceListCoordinator;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorCoordinator;
import nl.symevan.homengti.internal.prileno.PrileNoCoordinator;
import nl.symevan.homengti.internal.render.MainRender;

public class DeviceLoadingCoordinator extends Coordinator<MainRender> {

    /**
     * Fully qualified class name,
     * nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator, passed as a tag to the
     * add-box and PrileNo coordinators.
     */
    public static final String TAG = DeviceLoadingCoordinator.class.getCanonicalName();

    private final DeviceListCoordinator listCoordinator;
    private final AddBoxCoordinator addBoxCoordinator;
    private final DeviceListErrorCoordinator errorCoordinator;
    private final DeviceDetailsHolderCoordinator detailsHolderCoordinator;
    private final PrileNoCoordinator packageCoordinator;

    public DeviceLoadingCoordinator(MainRender render,
                                    DeviceListCoordinator listCoordinator,
                                    AddBoxCoordinator addBoxCoordinator,
                                    DeviceListErrorCoordinator errorCoordinator,
                                    DeviceDetailsHolderCoordinator detailsHolderCoordinator,
                                    PrileNoCoordinator packageCoordinator) {
        super(render);
        this.listCoordinator = listCoordinator;
        this.addBoxCoordinator = addBoxCoordinator;
        this.errorCoordinator = errorCoordinator;
        this.detailsHolderCoordinator = detailsHolderCoordinator;
        this.packageCoordinator = packageCoordinator;
    }

    public void showLoading(final FragmentManager fragmentManager) {
        final DeviceLoadingView fragment = new DeviceLoadingView();
        // Whatever sits in R.id.parent is swapped for a new DeviceLoadingView, and wlan_tag is
        // passed as the tag for it.
        getRender().replaceFragment(fragment, fragmentManager, nl.symevan.homengti.R.id.parent, "wlan_tag");
    }

    void clearBackStack(FragmentManager fragmentManager) {
        // popBackStack removes only the top entry and is queued rather than run at once; on an
        // empty back stack it has nothing to pop.
        fragmentManager.popBackStack();
    }

    /**
     * The list is the presenter's own loadedItems, passed on to the list coordinator as is.
     */
    void showDeviceList(final FragmentManager fragmentManager, ArrayList<TopologyNodeViewItem> loadedItems) {
        listCoordinator.showDeviceList(fragmentManager, loadedItems);
    }

    void showAddBox(FragmentManager fragmentManager) {
        addBoxCoordinator.showAddBoxView(fragmentManager, TAG);
    }

    void showNoInternetError(FragmentManager fragmentManager) {
        errorCoordinator.showNoInternetError(fragmentManager);
    }

    void showNoLocalNetworkError(FragmentManager fragmentManager) {
        errorCoordinator.showNoLocalNetworkError(fragmentManager);
    }

    /**
     * DeviceLoadingView calls this with getFragmentManager(), not the child manager it uses for
     * the list and error screens.
     */
    void showDeviceDetails(final FragmentManager fragmentManager, TopologyNodeViewItem item) {
        detailsHolderCoordinator.showHolder(fragmentManager, item);
    }

    void showPrileNo(final FragmentManager fragmentManager) {
        packageCoordinator.show(fragmentManager, TAG);
    }
}
