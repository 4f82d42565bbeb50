/*
 * Routes screen changes for the dalrorex flow. It places a new DalroRexView in the R.id.parent
 * container through the MainRender passed to the parent Coordinator, and forwards the other
 * requests to the device list, error and details coordinators it receives at construction. Every
 * method takes the FragmentManager to act on from the caller, so the coordinator holds no fragment
 * state of its own.
 */
package com.dorvovex.internetbox.ngti.internal.dalrorex;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListViewItem;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

public class DalroRexCoordinator extends Coordinator<MainRender> {
    private final FullDeviceListCoordinator deviceListCoordinator;
    private final FullDeviceListErrorCoordinator errorCoordinator;
    private final FullDetailsListCoordinator detailsCoordinator;

    public DalroRexCoordinator(MainRender mainRender, FullDeviceListCoordinator deviceListCoordinator,
                                        FullDeviceListErrorCoordinator errorCoordinator, FullDetailsListCoordinator detailsCoordinator) {
        super(mainRender);
        this.deviceListCoordinator = deviceListCoordinator;
        this.errorCoordinator = errorCoordinator;
        this.detailsCoordinator = detailsCoordinator;
    }

    public void showLoadingView(FragmentManager fragmentManager) {
        // A fresh view is built on each call; whether it is actually added is left to
        // addFragmentIfAbsent, which is keyed on the tag below.
        final DalroRexView dalroRexView = new DalroRexView();
        getRender().addFragmentIfAbsent(dalroRexView, fragmentManager, R.id.parent,
                "device_list_tag");

    }

    void popBackStack(FragmentManager fragmentManager) {
        // Removes only the top back stack entry of the given manager; FragmentManager.popBackStack
        // is asynchronous, so the change applies after this call returns.
        fragmentManager.popBackStack();
    }

    void showDeviceItem(FragmentManager fragmentManager, FullDeviceListViewItem selectedItem) {
        deviceListCoordinator.showFullDeviceList(fragmentManager, selectedItem);
    }

    void showDeviceListError(FragmentManager fragmentManager) {
        errorCoordinator.showNoInternetView(fragmentManager);
    }

    void showNoLocalNetworkError(FragmentManager fragmentManager) {
        errorCoordinator.showNoLocalNetworkView(fragmentManager);
    }

    void showDetailsItem(FragmentManager fragmentManager, FullDetailsItem selectedItem) {
        detailsCoordinator.show(fragmentManager, selectedItem);
    }

}
