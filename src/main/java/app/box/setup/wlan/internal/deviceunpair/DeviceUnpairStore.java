/*
 * Keeps one selected device's node data in step with polling and sends unpair requests for it.
 * setDevice must run before createSource is called, because the fetch reads the selected item's
 * description. isDone merges each polled TopologyNode into that same item, so anyone holding the
 * object from getDevice() sees the updates. unpairDevice works separately, by node id, on the io
 * scheduler.
 */
package app.box.setup.wlan.internal.deviceunpair;

import app.api.model.TopologyNode;
import app.devicedetails.TopologyNodeItem;
import app.devicedetails.WlanBoxRepository;
import app.symevan.internal.PollingViewModel;
import app.ui.text.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceUnpairStore extends PollingViewModel<TopologyNode> {
    public WlanBoxRepository repository;
    public TopologyNodeItem selectedDevice;
    public Disposable deleteDisposable;

    public DeviceUnpairStore(WlanBoxRepository repository) {
        this.repository = repository;
    }

    public void setDevice(TopologyNodeItem selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    @Override
    public Observable<TopologyNode> createSource() {
        // A null selectedDevice throws NullPointerException here. The fetch is keyed by
        // description, while unpairing uses the node id.
        return repository.fetchNode(selectedDevice.getDescription()).toObservable();
    }

    public TopologyNodeItem getDevice() {
        return selectedDevice;
    }

    public void unpairDevice() {
        // A previous unpair request is disposed first. On success nothing happens, and errors go
        // to Timber.v.
        RxUtils.dispose(deleteDisposable);
        deleteDisposable = repository.unpairWlanBox(selectedDevice.getNodeId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {},
                        Timber::v
                );
    }

    @Override
    public boolean isDone(TopologyNode data) {
        if (data != null) {
            // The item is updated in place. Null values leave it unchanged.
            selectedDevice.updateNode(data);
        }
        // Returning false for every value means isDone never reports completion.
        return false;
    }
}
