/*
 * Runs a device type update for a topology node and reports its progress as LiveData. connect
 * stores the SSID, marks the state IN_PROGRESS, cancels any earlier request and calls the
 * repository with the node id and SSID, handling the result on the main thread. A valid result
 * writes the stored SSID into the node's last-seen text and clears it before reporting
 * END_SUCCESS; an invalid result or an error reports END_ERROR and keeps the SSID.
 */
package app.symevan.internal;

import androidx.annotation.NonNull;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.model.ValidatableCheck;
import app.devicedetails.TopologyNodeItem;
import mirinex.DeviceTypeRepository;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class WifiConnector {
    public enum ConnectState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }

    public interface ConnectorCallback {
    }

    public MutableLiveData<ConnectState> connectState = LiveDataFactory.createLiveData();
    public final DeviceTypeRepository deviceTypeRepository;

    public Disposable subscription;
    public String ssid;

    public final void finish(boolean success, TopologyNodeItem node) {
        if (success) {
            node.setLastSeenText(ssid);
            ssid = null;
            connectState.setValue(ConnectState.END_SUCCESS);
        } else {
            connectState.setValue(ConnectState.END_ERROR);
        }
    }

    public final void onError(Throwable throwable, TopologyNodeItem node) {
        Timber.v(throwable);
        finish(false, node);
    }

    public final void onResult(ValidatableCheck result, TopologyNodeItem node) {
        finish(result.isValid(), node);
    }

    public WifiConnector(DeviceTypeRepository repository) {
        deviceTypeRepository = repository;
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<ConnectState> cb) {
        // Resets to IDLE before registering, so the new observer does not receive an earlier end
        // state.
        connectState.setValue(ConnectState.IDLE);
        connectState.observe(owner, cb);
    }

    public String getSsid() {
        return ssid;
    }

    public void connect(TopologyNodeItem node, String ssid) {
        this.ssid = ssid;

        connectState.setValue(ConnectState.IN_PROGRESS);

        // Only the latest request stays subscribed, so finish reads the SSID that belongs to that
        // request.
        cancel();

        subscription = deviceTypeRepository.setDeviceType(node.getNodeId(), ssid)
                .compose(RxUtils.defaultDelayTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onResult(result, node),
                        e -> onError(e, node));
    }

    public void cancel() {
        RxUtils.dispose(subscription);
    }
}
