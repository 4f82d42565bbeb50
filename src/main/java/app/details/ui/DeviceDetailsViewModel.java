/*
 * Polls detail data for the selected item and merges each result into the held DeviceSelection.
 * createSource picks one repository load based on which part of deviceState is set. isDone writes
 * the result back into that same part and returns false in every branch, so it never reports
 * completion. setLedState and setPortState call onCleared, send their write, and then call
 * startPolling on success or scheduleRetry on error. stopPolling cancels the cached-state load and
 * disposes all three write or load subscriptions before the base class stops polling.
 */
package app.details.ui;

import android.content.Context;

import app.api.model.Validatable;
import app.api.model.LedSource;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import app.devicedetails.TopologyNodeItem;
import app.symevan.internal.CachedValueRepository;
import app.symevan.internal.PollingViewModel;
import app.symevan.internal.SerializableStore;
import app.ui.text.RxUtils;

import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.NHClient;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DeviceDetailsViewModel extends PollingViewModel<DeviceDetailsRepository.DeviceDetailsData> {

    public final NHClient client;
    public final DeviceDetailsRepository repository;
    /**
     * Key under which stateHolder saves and loads the selection in the SerializableStore.
     */
    public final String itemKey = "deviceItem";
    public final CachedValueRepository<DeviceSelection> stateHolder;
    /**
     * Not final: refresh replaces it and isDone mutates its parts, and createSource reads whatever
     * is current.
     */
    public DeviceSelection deviceState;
    public Disposable ledSubscription;
    public Disposable portSubscription;
    public Disposable loadSubscription;

    public DeviceDetailsViewModel(NHClient client,
                                  DeviceDetailsRepository repository,
                                  SerializableStore<DeviceSelection> store, DeviceSelection name) {
        this.client = client;
        this.repository = repository;
        this.deviceState = name;
        this.stateHolder = new CachedValueRepository<>(store,itemKey);
    }

    public NHClient getClient() {
        return client;
    }

    /**
     * Unlike refresh, this passes no callback, so deviceState is not replaced here.
     */
    public void bind(Context context, DeviceSelection name) {
        stateHolder.load(context, name);
    }

    public void refresh(Context context) {
        // The loaded value becomes deviceState, so the next createSource call picks its source
        // from the new selection.
        stateHolder.load(context, deviceState, d -> deviceState = d);
    }

    public List<DeviceIcon> getSections(Context context) {
        return DeviceIconTable.buildDeviceIcons(context, client);
    }

    public void observe(androidx.lifecycle.LifecycleOwner owner, Observer<DeviceSelection> target) {
        stateHolder.observe(owner, target);
    }

    @Override
    public Observable<DeviceDetailsRepository.DeviceDetailsData> createSource() {
        // An internet box device is not loaded through the topology path. The shown constructors
        // give a device selection no booster or USB part, so such a device ends in the empty
        // source.
        if (deviceState.getDevice() != null && deviceState.getDevice().getDeviceType() != TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            return repository.loadTopologyInfo(deviceState.getDevice().getNodeId()).toObservable();
        }
        else if (deviceState.getBoosterDetails() != null) {
            return repository.loadFullInfo().toObservable();
        } else if (deviceState.getUsbDetails() != null) {
            return repository.loadHandsetsAndTrunks(deviceState.getUsbDetails().getKey()).toObservable();
        } else {
            // Wi-Fi and storage-card selections have no data to poll.
            return Observable.empty();
        }
    }

    @Override
    public boolean isDone(DeviceDetailsRepository.DeviceDetailsData item) {
        // The branches follow the same order as createSource, and each applies the result only
        // when the matching part of deviceState is present.
        if (item != null
                && item.findNodeByKey() != null
                && deviceState.getDevice() != null) {
            deviceState.getDevice().updateNode(item.findNodeByKey());
            return false;
        } else if (item != null
                && item.getTopologyNode() != null
                && item.getWanAddress() != null
                && deviceState.getBoosterDetails() != null) {
            deviceState.getBoosterDetails().updateWithCount(item.getTopologyNode(), item.getWanAddress(), item.getLedStatusValue(), item.getLedBrightnessValue());
            return false;
        } else if (item != null
                && item.findHandset() != null
                && item.getTrunks() != null
                && deviceState.getUsbDetails() != null) {
            // The handset's outgoing line is looked up in the trunks.
            String name = item.getTrunks().findDirectoryNumber(item.findHandset().getFriendlyName());
            // The handset is updated along with the directory number found in the trunks under its
            // friendly name.
            deviceState.getUsbDetails().update(item.findHandset(), name);
            return false;
        } else {
            return false;
        }
    }

    public void setLedState(boolean ledOn) {
        // onCleared is called before the write, and polling is started again only in the subscribe
        // callbacks.
        onCleared();
        ledSubscription = repository
                .setLedStatus(ledOn)
                .subscribe(
                        success -> {
                            // The booster state is changed only when the response is valid and the
                            // selection actually holds booster details.
                            if (success.isValid() && deviceState.getBoosterDetails() != null) {
                                LedSource.LedStatus status = ledOn ? LedSource.LedStatus.LED_STATUS_OFF : LedSource.LedStatus.LED_STATUS_ON;
                                deviceState.getBoosterDetails().setStatus(status);
                            }
                            startPolling();
                        },
                        error -> scheduleRetry()
                );
    }

    public void setPortState(int brightness) {
        onCleared();
        // Both brightness writes use the same value. zip waits until both Singles succeed and then
        // combines the two results through LedPairValidator into one boolean; an error from either
        // write goes to scheduleRetry.
        Single<Validatable> ledStatusSingle = repository.setStatusLedBrightness(brightness);
        Single<Validatable> wirelessStatusSingle = repository.setWirelessLedBrightness(brightness);
        portSubscription = Observable
                .zip(
                        ledStatusSingle.toObservable(),
                        wirelessStatusSingle.toObservable(),
                        new LedPairValidator(this))

                .subscribe(
                        success -> {
                            if (success) {
                                deviceState.getBoosterDetails().setCount(brightness);
                            }
                            startPolling();
                        },
                        error -> scheduleRetry()
                );
    }

    @Override
    public void stopPolling(){
        stateHolder.cancelLoad();
        RxUtils.dispose(loadSubscription);
        RxUtils.dispose(ledSubscription);
        RxUtils.dispose(portSubscription);
        super.stopPolling();
    }
}
