/*
 * Presenter for the unpair screen, built on RefreshViewModel over NHTopologyNode and holding one
 * TopologyNodeViewItem. setItem must run before disposeSubscriptions, fetchData or isSatisfied,
 * because all three dereference item. disposeSubscriptions sends the unpair request for the item's
 * address. fetchData reloads the node by the item's key, and isSatisfied copies each non-null node
 * it receives into the item.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceUnpairPresenter extends RefreshViewModel<NHTopologyNode> {

    /**
     * Null until setItem; poll returns it as is, so it returns null before then.
     */
    private TopologyNodeViewItem item;

    /**
     * The one tracked unpair subscription; each new request replaces it after disposing the old
     * one.
     */
    private Disposable subscription;
    private DeviceDetailsInteractor interactor;

    public DeviceUnpairPresenter(DeviceDetailsInteractor interactor) {
        this.interactor = interactor;
    }

    TopologyNodeViewItem poll() {
        return item;
    }

    void setItem(TopologyNodeViewItem item) {
        this.item = item;
    }

    /**
     * Cancels any earlier request first, so at most one unpair call is tracked. It then unpairs
     * the item's address on the io scheduler and delivers the result on the main thread. Errors go
     * to Timber::e.
     */
    void disposeSubscriptions() {
        RxUtils.disposeQuietly(subscription);

        // Supplying an error consumer keeps RxJava from sending failures to its global error
        // handler.
        subscription = interactor
                .unpairNode(item.getAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeviceUnpairPresenter::onUnpairResponse, Timber::e);
    }

    private static void onUnpairResponse(UnpairWLANBoxResponse response) throws Exception {
        // the response is ignored
    }

    @Override
    protected Observable<NHTopologyNode> fetchData() {
        // Converts the interactor's result into the Observable type that this override must
        // return.
        return interactor.fetchNode(item.getNodeKey()).toObservable();
    }

    @Override
    protected boolean isSatisfied(NHTopologyNode node) {
        // A null node leaves the item's earlier node in place; the result is false for null and
        // non-null nodes alike.
        if (node != null) {
            item.setNode(node);
        }
        return false;
    }
}
