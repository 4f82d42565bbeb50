/*
 * Drives the device details screen for one selected topology item. A refresh fetches the topology
 * through the interactor and copies a matching node into the item. Brightness changes are sent
 * after a one-second quiet gap, the item can be unpaired, and busyState pulses when a brightness
 * result arrives. setSelectedItem must be called before any refresh, brightness or unpair call,
 * because each of them reads selectedItem. After every brightness result, success or failure,
 * pulseBusy schedules a one-shot timer that starts the next refresh.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DeviceDetailsPresenter extends RefreshViewModel<NHTopologyNode> {
    /**
     * Passed to RxUtils.timer as the delay before the next refresh.
     */
    private static final int REFRESH_PERIOD = 5000;
    private final NHClient client;
    private final DeviceDetailsInteractor interactor;
    /**
     * Receives raw slider values; the stream built in the constructor consumes them.
     */
    private PublishSubject<Integer> brightnessSubject = PublishSubject.create();
    private Disposable brightnessSubscription;
    private TopologyNodeViewItem selectedItem;
    private Disposable refreshSubscription;
    private Disposable unpairSubscription;
    private MutableLiveData<Boolean> busyState = LiveDatas.create();

    DeviceDetailsPresenter(NHClient client, DeviceDetailsInteractor interactor){
        this.client = client;
        this.interactor = interactor;
        // Subscribed at construction, so values pushed before the screen binds still reach the
        // stream; the subscription lasts until cancelRefresh.
        bindBrightnessStream(interactor);
    }

    public void observeBusy(LifecycleOwner activity, Observer<Boolean> observer){
        // Resets to false before observing, so the observer's first value is false.
        busyState.setValue(false);
        busyState.observe(activity, observer);
    }

    @SuppressLint("RxDefaultScheduler")
    private void bindBrightnessStream(DeviceDetailsInteractor interactor) {
        // Only the last value before a one-second quiet gap is sent: moving the slider quickly
        // through 3, 5 and 7 yields one request for 7. Each request's errors are logged and turned
        // into an empty result inside flatMapMaybe, so one failed call does not end the outer
        // stream and later values still go out.
        brightnessSubscription = brightnessSubject
                .debounce(1, TimeUnit.SECONDS)
                .flatMapMaybe(brightness -> Single.wrap(requestBrightness(interactor, brightness))
                        .toMaybe()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(this::onPollFailed)
                        .onErrorComplete())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBrightnessSet, this::onPollFailed);
    }

    private SingleSource<SetWLANBoxBrightnessResponse> requestBrightness(DeviceDetailsInteractor interactor, Integer brightness)  throws Exception{
        // Multiplies by ten before sending, so slider value 7 is sent as 70; selectedItem is read
        // at send time, after the debounce.
        return interactor.setBrightness(selectedItem.getNodeKey(), brightness * 10);
    }

    private void onBrightnessSet(SetWLANBoxBrightnessResponse it) throws Exception {
        pulseBusy();
    }

    /**
     * Also handles errors from single requests, so a failed brightness call still pulses busy and
     * reschedules the refresh.
     */
    private void onPollFailed(Throwable throwable) throws Exception {
        pulseBusy();
        Timber.e(throwable);
    }

    @Override
    public void cancelRefresh() {
        // Also disposes the brightness stream, so values given to onBrightnessChanged after this
        // call are not sent; the unpair subscription is left running.
        RxUtils.disposeQuietly(brightnessSubscription);
        RxUtils.disposeQuietly(refreshSubscription);
    }

    /**
     * Uses the item's title, which holds the node's icon device type, as the type name for the
     * icon lookup.
     */
    public int iconResourceFor(Context context, TopologyNodeViewItem item){
        DeviceIcon deviceIcon = DeviceIconTable.createDeviceIcon(context, client, item.getTitle());
        return deviceIcon.getIconResId();
    }

    public NHClient getClient() {
        return client;
    }

    TopologyNodeViewItem getSelectedItem(){ return selectedItem; }

    void setSelectedItem(TopologyNodeViewItem item){
        selectedItem = item;
    }

    private void scheduleRefresh(){
        // Disposing the pending timer first keeps at most one scheduled refresh alive.
        if(refreshSubscription != null && !refreshSubscription.isDisposed()){
            refreshSubscription.dispose();
        }

        refreshSubscription = RxUtils.timer(REFRESH_PERIOD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerElapsed, Timber::e);
    }

    private void onTimerElapsed(Long it) throws Exception {
        startRefresh();
    }

    private void pulseBusy() {
        // Sends true and then false at once, so active observers receive both values in turn;
        // setValue needs the main thread, which the callers' observeOn provides.
        busyState.setValue(true);
        busyState.setValue(false);
        scheduleRefresh();
    }

    void unpairSelected() {
        // Disposes any earlier unpair still running, so only the latest request's result is
        // handled; this call sends the node key from getAddress, while refresh and brightness use
        // the MAC address from getNodeKey.
        RxUtils.disposeQuietly(unpairSubscription);
        unpairSubscription = interactor.unpairNode(selectedItem.getAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeviceDetailsPresenter::onUnpaired, Timber::e);
    }

    private static void onUnpaired(UnpairWLANBoxResponse it) throws Exception {}

    @Override
    protected Observable<NHTopologyNode> fetchData() {
        // Looks the node up by the selected item's MAC address; when no node matches, the empty
        // Maybe becomes an Observable that completes without emitting.
        return interactor.fetchNode(selectedItem.getNodeKey()).toObservable();
    }

    @Override
    protected boolean isSatisfied(NHTopologyNode node) {
        // A refresh that found no node leaves the item unchanged; the method returns false in
        // every case.
        if(node != null){
            selectedItem.setNode(node);
        }
        return false;
    }

    public void onBrightnessChanged(int brightness) {
        // Calls pauseRefresh before queuing the value; scheduleRefresh, reached through pulseBusy
        // once the debounced request ends, starts the next refresh.
        pauseRefresh();
        brightnessSubject.onNext(brightness);
    }

    public boolean isWlanBox() {
        return selectedItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }
}
