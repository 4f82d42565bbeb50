/*
 * ViewModel that runs the topology load for DeviceLoadingView and reports through two LiveData
 * streams. The Boolean stream is pulsed true then false when nodes arrive; the Throwable stream is
 * pulsed with the error then null. Loaded nodes become TopologyNodeViewItem objects, each given
 * the wlan_box title, and are kept in loadedItems for the view to read on the true pulse. It also
 * holds the loaded flag the view sets, plus a connectivity check that picks one of two callbacks;
 * both subscriptions are held as Disposables and released by dispose.
 */
package nl.symevan.homengti.internal.deviceloading;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHClientDelegate;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class DeviceLoadingPresenter extends ViewModel {

    private final DeviceLoadingInteractor interactor;
    /**
     * Each error is followed at once by null, so an observer that later receives the latest value
     * gets null rather than a stale error.
     */
    private final MutableLiveData<Throwable> errorLiveData = LiveDatas.create();
    /**
     * Each load ends at false; the view reads loadedItems only on true, while false merely hides
     * the progress indicator.
     */
    private MutableLiveData<Boolean> loadingLiveData = LiveDatas.create();
    /**
     * Null until the first successful load, then replaced by a new list on each successful load.
     */
    private ArrayList<TopologyNodeViewItem> loadedItems;
    private final String wlanBoxTitle;
    private final NHClient client;
    /**
     * Set true by the view once it has routed a result; onResume skips loading while it is true,
     * and nothing in this class resets it.
     */
    private boolean loaded;

    private Disposable loadDisposable;
    private Disposable connectivityDisposable;

    DeviceLoadingPresenter(DeviceLoadingInteractor interactor, Resources resources, NHClient client) {
        this.interactor = interactor;
        this.wlanBoxTitle = resources.getString(R.string.wlan_box);
        this.client = client;
    }

    void loadNodes() {
        // The previous load is disposed first, so two quick loadNodes calls leave only the later
        // subscription running.
        RxUtils.dispose(loadDisposable);
        // toViewItems runs before observeOn, off the main thread, and only the two callbacks run
        // on the main thread.
        loadDisposable = interactor.loadTopology()
                .compose(RxUtils.defaultDelay())
                .map(this::toViewItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNodesLoaded, this::onLoadError);
    }

    private void onNodesLoaded(List<TopologyNodeViewItem> items) throws Exception {
        loadedItems = new ArrayList<>(items);
        // setValue suits the main thread these callbacks run on, and an active observer sees true
        // then false, e.g. DeviceLoadingView hides its progress GIF on both and routes only on
        // true.
        loadingLiveData.setValue(true);
        loadingLiveData.setValue(false);
    }

    private void onLoadError(Throwable error) throws Exception {
        // The error value reaches active observers before the null that follows it.
        errorLiveData.setValue(error);
        errorLiveData.setValue((Throwable) null);
    }

    /**
     * DeviceLoadingView calls this only when its activity is not changing configuration, so a
     * rotation leaves a running load alive in this ViewModel.
     */
    public void dispose() {
        RxUtils.dispose(loadDisposable);
        RxUtils.dispose(connectivityDisposable);
    }

    /**
     * Returns the stored list itself, not a copy; callers see null before the first successful
     * load.
     */
    ArrayList<TopologyNodeViewItem> getLoadedItems() {
        return loadedItems;
    }

    /**
     * Maps node by node in order, e.g. three nodes give three items in that order, each with the
     * same title; an empty node list gives an empty list, which the view routes to the add-box
     * screen.
     */
    private List<TopologyNodeViewItem> toViewItems(List<NHTopologyNode> nodes) {
        ArrayList<TopologyNodeViewItem> items = new ArrayList<>();
        for (NHTopologyNode node : nodes) {
            items.add(new TopologyNodeViewItem(node, wlanBoxTitle));
        }
        return items;
    }

    /**
     * Both streams are bound to the same owner, so observers get values only while that owner is
     * active and are removed when it is destroyed.
     */
    void observe(LifecycleOwner lifecycleOwner, final Observer<Boolean> loadingObserver, final Observer<Throwable> errorObserver) {
        loadingLiveData.observe(lifecycleOwner, loadingObserver);
        errorLiveData.observe(lifecycleOwner, errorObserver);
    }

    boolean isLoaded() {
        return loaded;
    }

    void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    void checkConnectivity(Runnable ifNotRemote, Runnable ifRemote) {
        // The delegate check is subscribed on io and its result handled on the main thread; an
        // error is only logged through Timber, and then neither callback runs.
        connectivityDisposable = client.getClientDelegate().checkConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<NHClientDelegate.NHRemoteConnectivityState>) state -> {
                    onConnectivityState(ifRemote, ifNotRemote, state);
                }, Timber::e);

    }

    /**
     * The parameter order here is ifRemote then ifNotRemote, the reverse of checkConnectivity.
     * The call above passes them by name in that order.
     */
    private static void onConnectivityState(Runnable ifRemote, Runnable ifNotRemote, NHClientDelegate.NHRemoteConnectivityState state) throws Exception {
        // Only NHRemoteConnectivityStateRemote selects ifRemote, and any other state selects
        // ifNotRemote; with DeviceLoadingView's arguments, a remote state shows the warning dialog
        // and any other state opens PrileNo.
        if (state == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateRemote) ifRemote.run();
        else ifNotRemote.run();
    }

}
