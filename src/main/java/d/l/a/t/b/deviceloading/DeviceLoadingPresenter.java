/*
 * Routes the loading flow between screens. showLoading puts a DeviceLoadingView into the parent
 * container. Each other show method only forwards the FragmentManager, plus the device or device
 * list where needed, to another presenter. onDetach pops the back stack.
 */
package d.l.a.t.b.deviceloading;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import app.symevan.internal.Holder;
import app.navigation2.SimpleFragmentAdder;
import app.prileno.PrileNoRouter;
import app.addbox.inject.AddBoxPresenter;
import app.devicedetails.TopologyNodeItem;
import app.devicedetails2.DeviceDetailsPresenter;
import app.devicelist.error.DeviceListErrorPresenter;
import app.devicelist.DeviceListPresenter;

import java.util.List;

public class DeviceLoadingPresenter extends Holder<SimpleFragmentAdder> {
    // Handed to the next screens to tell them where the navigation came from
    public static final String className = "d.l.a.t.b.o.m";
    public final DeviceListPresenter listPresenter;
    /**
     * The field names do not follow the types. placementPresenter is an AddBoxPresenter,
     * unpairPresenter a DeviceListErrorPresenter, unpairDevicePresenter a DeviceDetailsPresenter
     * and placementModel a PrileNoRouter, so the type tells which screen a show method opens.
     */
    public final AddBoxPresenter placementPresenter;
    public final DeviceListErrorPresenter unpairPresenter;
    public final DeviceDetailsPresenter unpairDevicePresenter;
    public final PrileNoRouter placementModel;

    public DeviceLoadingPresenter(SimpleFragmentAdder fragmentAdder,
                                  DeviceListPresenter listPresenter,
                                  AddBoxPresenter presenter,
                                  DeviceListErrorPresenter unpairPresenter, DeviceDetailsPresenter unpairDevicePresenter,
                                  PrileNoRouter placementModel) {
        super(fragmentAdder);
        this.listPresenter = listPresenter;
        this.placementPresenter = presenter;
        this.unpairPresenter = unpairPresenter;
        this.unpairDevicePresenter = unpairDevicePresenter;
        this.placementModel = placementModel;
    }

    /**
     * Takes the previous child screen (list or error) off the card's back stack, so a new load
     * starts from the spinner alone. The presenter releases nothing of its own here.
     */
    public void onDetach(FragmentManager card) {
        // popBackStack only enqueues the pop. The entry leaves once the FragmentManager runs its
        // pending transactions, and an empty stack stays as it is.
        card.popBackStack();
    }

    public void showPlacement(FragmentManager card) {
        // Only this call and showDetails pass className along as the origin.
        placementPresenter.showAddBox(card, className);
    }

    public void showDetails(FragmentManager card) {
        placementModel.showPrileNo(card, className);
    }

    public void showUnpair(FragmentManager card) {
        // Both error routes use the same DeviceListErrorPresenter. This one calls showNoInternet,
        // and showLedBehaviour calls showNoLocalNetwork.
        unpairPresenter.showNoInternet(card);
    }

    public void showLedBehaviour(FragmentManager card) {
        unpairPresenter.showNoLocalNetwork(card);
    }

    public void showLoading(FragmentManager card) {
        DeviceLoadingView fragment = new DeviceLoadingView();
        // A new DeviceLoadingView is constructed on every call, and a tag is given here, while
        // DeviceUnpairPresenter passes null.
        getValue().addFragmentIfAbsent(fragment, card, com.dorvovex.internetbox.R.id.parent, "wlan_tag");
    }

    public void showDeviceList(FragmentManager card, List<TopologyNodeItem> devices) {
        listPresenter.showDevices(card, devices);
    }

    public void showDevice(FragmentManager card, TopologyNodeItem device) {
        unpairDevicePresenter.showDetailsHolder(card, device);
    }
}
