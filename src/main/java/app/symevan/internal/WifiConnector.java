package app.symevan.internal;

import androidx.annotation.NonNull;

import b.r.l_2;
import b.r.s;
import b.r.t;

import app.api.model.ValidatableCheck;
import app.devicedetails.TopologyNodeItem;
import mirinex.DeviceTypeRepository;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import l.a.b_2;

/**
 * Runs one setDeviceType request for a node and reports its progress through connectState.
 */
public class WifiConnector {
    public enum ConnectState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }

    public interface ConnectorCallback {
    }

    public s<ConnectState> connectState = LiveDataFactory.createLiveData();
    public final DeviceTypeRepository deviceTypeRepository;

    public Disposable subscription;
    public String ssid;

    public final void finish(boolean success, TopologyNodeItem node) {
        if (success) {
            // ssid is cleared only on success, so getSsid still returns it after a failure.
            node.setLastSeenText(ssid);
            ssid = null;
            connectState.b(ConnectState.END_SUCCESS);
        } else {
            connectState.b(ConnectState.END_ERROR);
        }
    }

    public final void onError(Throwable throwable, TopologyNodeItem node) {
        b_2.a(throwable);
        finish(false, node);
    }

    public final void onResult(ValidatableCheck result, TopologyNodeItem node) {
        // An invalid check result is treated the same as an error.
        finish(result.isValid(), node);
    }

    public WifiConnector(DeviceTypeRepository repository) {
        deviceTypeRepository = repository;
    }

    public void observe(@NonNull l_2 owner, @NonNull t<ConnectState> cb) {
        connectState.b(ConnectState.IDLE);
        connectState.a(owner, cb);
    }

    public String getSsid() {
        return ssid;
    }

    public void connect(TopologyNodeItem node, String ssid) {
        // Stored before the request so that finish can write it as the node's last-seen text.
        this.ssid = ssid;

        connectState.b(ConnectState.IN_PROGRESS);

        // The earlier request is disposed, so its result cannot finish this one.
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
