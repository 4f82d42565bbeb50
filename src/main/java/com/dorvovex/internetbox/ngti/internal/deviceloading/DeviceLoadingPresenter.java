/*
 * ViewModel behind the loading screen. loadDevices fetches the topology through the interactor and
 * wraps each node in a TopologyNodeViewItem that carries one shared loading message. It posts the
 * list or the error on the main thread to two live data fields, which the view subscribes to
 * through observe. checkConnectivity asks the client delegate for the connectivity state and runs
 * one of two callbacks. Both subscriptions are held in fields so that disposeSubscriptions can
 * cancel them.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;
import com.dorvovex.internetbox.utils.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceLoadingPresenter extends ViewModel {
    private final DeviceLoadingInteractor interactor;
    /**
     * Read once in the constructor and reused for every view item built by toViewItems.
     */
    private final String loadingMessage;
    /**
     * Results and errors go to separate live data fields, so the view registers one observer for
     * each through observe.
     */
    private final MutableLiveData<List<TopologyNodeViewItem>> topologyLiveData = new SingleLiveEvent<>();
    private final MutableLiveData<Throwable> errorLiveData = new SingleLiveEvent<>();
    /**
     * Null until the first load. It is kept so that a later loadDevices call or
     * disposeSubscriptions can cancel a pending request.
     */
    @Nullable
    private Disposable loadDisposable;
    private final NHClient client;
    @Nullable
    private Disposable connectivityDisposable;

    DeviceLoadingPresenter(
            final DeviceLoadingInteractor interactor,
            final Resources resources,
            final NHClient client
    ) {
        this.interactor = interactor;
        this.loadingMessage = resources.getString(R.string.devices_data_loading_message);
        this.client = client;
    }

    /**
     * Any earlier load is disposed first, so only the latest request can post a result. For
     * example, two quick calls cancel the first subscription before the second one starts.
     * toViewItems runs before observeOn, so off the main thread. setValue is called only after
     * observeOn(mainThread), as LiveData.setValue requires.
     */
    void loadDevices() {
        RxUtils.disposeQuietly(loadDisposable);
        loadDisposable = interactor.getTopologyNodes()
                .compose(RxUtils.<List<NHTopologyNode>>delayTransformerDefault())
                .map(this::toViewItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topologyLiveData::setValue, errorLiveData::setValue);
    }

    /**
     * Cancels the pending load and connectivity check. Values already posted stay in the live
     * data, because nothing here clears them.
     */
    public void disposeSubscriptions() {
        RxUtils.disposeQuietly(loadDisposable);
        RxUtils.disposeQuietly(connectivityDisposable);
    }

    /**
     * Keeps the source order. An empty topology gives an empty list, which is posted as a normal
     * result, not as an error.
     */
    private List<TopologyNodeViewItem> toViewItems(@NonNull final List<NHTopologyNode> topology) {
        final ArrayList<TopologyNodeViewItem> items = new ArrayList<>();
        for (final NHTopologyNode node : topology) {
            items.add(new TopologyNodeViewItem(node, loadingMessage));
        }
        return items;
    }

    /**
     * Both observers are bound to the same lifecycle owner, so LiveData removes them together when
     * that owner is destroyed.
     */
    void observe(
        LifecycleOwner lifecycleOwner,
        Observer<List<TopologyNodeViewItem>> topologyObserver,
        Observer<Throwable> errorObserver
    ) {
        topologyLiveData.observe(lifecycleOwner, topologyObserver);
        errorLiveData.observe(lifecycleOwner, errorObserver);
    }

    /**
     * onConnectivityChanged takes ifRemote first, so the lambda swaps the arguments. A failed
     * check is only logged through Timber, and neither callback runs.
     */
    void checkConnectivity(Runnable ifLocal, Runnable ifRemote) {
        connectivityDisposable =
                client.getClientDelegate().checkConnectivity()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> onConnectivityChanged(ifRemote, ifLocal, state), Timber::e);
    }

    /**
     * Only NHRemoteConnectivityStateRemote selects ifRemote. Every other state runs ifLocal.
     */
    private static void onConnectivityChanged(Runnable ifRemote, Runnable ifLocal, NHClientDelegate.NHRemoteConnectivityState state) throws Exception {
        if (state == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateRemote) {
            ifRemote.run();
        } else {
            ifLocal.run();
        }
    }
}
