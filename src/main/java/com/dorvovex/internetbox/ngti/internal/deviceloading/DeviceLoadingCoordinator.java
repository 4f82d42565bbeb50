/*
 * Drives screen changes for the device-loading flow. showDeviceLoading puts a new
 * DeviceLoadingView into R.id.parent through the MainRender kept by the base Coordinator. Every
 * other transition is forwarded, with the caller's FragmentManager, to one of the five
 * coordinators injected in the constructor. The package-private methods are the entry points that
 * the loading view calls once it has a result. The add-box and PrileNo coordinators also receive
 * this class's name.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import app.devicedetails.TopologyNodeItem;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import java.util.List;

public class DeviceLoadingCoordinator extends Coordinator<MainRender> {
    /**
     * Fully qualified name of this class, passed as the second argument to
     * AddBoxCoordinator.showAddBox and PrileNoCoordinator.show.
     */
    public static final String CLASS_NAME = DeviceLoadingCoordinator.class.getName();

    private final DeviceListCoordinator deviceListCoordinator;
    private final AddBoxCoordinator addBoxCoordinator;
    private final DeviceListErrorCoordinator deviceListErrorCoordinator;
    private final DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator;
    private final PrileNoCoordinator prileNoCoordinator;

    /**
     * The render goes to the base Coordinator and is read back through getRender(). The five
     * delegates are kept in final fields, so the set of targets is fixed for the life of this
     * instance.
     */
    public DeviceLoadingCoordinator(
            final MainRender render,
            final DeviceListCoordinator deviceListCoordinator,
            final AddBoxCoordinator addBoxCoordinator,
            final DeviceListErrorCoordinator deviceListErrorCoordinator,
            final DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator,
            final PrileNoCoordinator prileNoCoordinator
    ) {
        super(render);
        this.deviceListCoordinator = deviceListCoordinator;
        this.addBoxCoordinator = addBoxCoordinator;
        this.deviceListErrorCoordinator = deviceListErrorCoordinator;
        this.deviceDetailsHolderCoordinator = deviceDetailsHolderCoordinator;
        this.prileNoCoordinator = prileNoCoordinator;
    }

    /**
     * A new DeviceLoadingView is built on every call and handed to the render with the container
     * R.id.parent and the tag "wlan_tag". Whether it is actually added is up to the render's
     * addFragmentIfAbsent.
     */
    public void showDeviceLoading(@NonNull final FragmentManager fm) {
        final DeviceLoadingView fragment = new DeviceLoadingView();

        getRender().addFragmentIfAbsent(fragment, fm, R.id.parent, "wlan_tag");
    }

    /**
     * Pops the top entry of the given manager's back stack. FragmentManager.popBackStack is
     * asynchronous and does nothing when the back stack is empty.
     */
    void popBackStack(@NonNull final FragmentManager fm) {
        fm.popBackStack();
    }

    /**
     * The node list is passed on unchanged, so an empty list reaches the device list coordinator
     * as it is.
     */
    void showDeviceList(@NonNull final FragmentManager fm, @NonNull final List<TopologyNodeItem> deviceViewItems) {
        deviceListCoordinator.showDeviceList(fm, deviceViewItems);
    }

    void showAddBox(@NonNull final FragmentManager fm) {
        addBoxCoordinator.showAddBox(fm, CLASS_NAME);
    }

    /**
     * A failed load is shown as the no-internet error screen.
     */
    void showDeviceListError(@NonNull final FragmentManager fm) {
        deviceListErrorCoordinator.showNoInternet(fm);
    }

    void dismissDeviceListError(@NonNull final FragmentManager fm) {
        deviceListErrorCoordinator.showNoLocalNetwork(fm);
    }

    /**
     * Opens the details holder for the single node the user picked.
     */
    void showDeviceDetails(final @NonNull FragmentManager fm, final @NonNull TopologyNodeItem node) {
        deviceDetailsHolderCoordinator.showDeviceDetailsHolder(fm, node);
    }

    void showPrileNo(@NonNull final FragmentManager fm) {
        prileNoCoordinator.show(fm, CLASS_NAME);
    }
}
