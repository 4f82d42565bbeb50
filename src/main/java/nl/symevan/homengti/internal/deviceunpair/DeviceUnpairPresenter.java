/*
 * View model for one topology item on the unpair screen. createSource supplies the refresh stream,
 * which fetches the node by the item's product name. isPollDone copies each non-null result into
 * the item and always returns false. unpairWlanBox separately sends an unpair request for the
 * item's address.
 */
package nl.symevan.homengti.internal.deviceunpair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.UnpairWLANBoxResponse;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class DeviceUnpairPresenter extends RefreshViewModel<NHTopologyNode> {
    /**
     * Must be set through setItem before createSource or unpairWlanBox runs, because both
     * dereference it.
     */
    private TopologyNodeViewItem item;
    private Disposable subscription;
    /**
     * Shared by the refresh stream and the unpair request.
     */
    private DeviceDetailsInteractor interactor;

    public DeviceUnpairPresenter(DeviceDetailsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected Observable<NHTopologyNode> createSource() {
        return interactor.fetchTopologyNode(item.getProductName());
    }

    @Override
    protected boolean isPollDone(NHTopologyNode result) {
        if (result != null) {
            // Updates the shared item in place, so the view reading getItem sees the latest node,
            // for example its online state.
            item.update(result);
        }
        // Returning false means no result counts as finishing the poll.
        return false;
    }

    TopologyNodeViewItem getItem() {
        return item;
    }

    void setItem(TopologyNodeViewItem item) {
        this.item = item;
    }

    /**
     * Any earlier unpair subscription is disposed first, so at most one request is tracked. The
     * result is observed on the main thread, and errors go to Timber::e.
     */
    void unpairWlanBox() {
        RxUtils.dispose(subscription);
        subscription = interactor.unpairWlanBox(item.getAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUnpairResponse(response), Timber::e);
    }


    // The unpair response is not used.
    private static void onUnpairResponse(UnpairWLANBoxResponse response) throws Exception {
    }

}
