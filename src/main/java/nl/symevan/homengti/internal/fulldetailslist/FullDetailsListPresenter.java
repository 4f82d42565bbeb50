/*
 * Drives the full details screen for one device item, which may carry a topology node, an internet
 * box or a handset. createSource picks the refresh request that fits the item, and isPollDone
 * merges each result into the matching part of currentItem in place. The same item is saved,
 * restored and observed through saveStateHelper under one key. setLedStatus stops refreshing,
 * sends the LED change, and on error schedules a new refresh. cancelAll drops pending saves and
 * both subscriptions before the base class cancels its own work.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.SaveStateHelper;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.util.RxUtils;

public class FullDetailsListPresenter extends RefreshViewModel<FullDetailsListInteractor.FullDeviceRefreshResult> {
    private final NHClient client;

    private final FullDetailsListInteractor interactor;
    private final SaveStateHelper<FullDetailsItem> saveStateHelper;
    /**
     * Saving and loading both use this key, so a saved item can only be read back under the same
     * value.
     */
    private final String stateKey = "deviceItem";
    /**
     * Mutable: restoreState can replace it, and isPollDone and handleLedResponse change its parts
     * in place.
     */
    private FullDetailsItem currentItem;

    private Disposable refreshDisposable;
    private Disposable ledDisposable;

    FullDetailsListPresenter(NHClient nhClient,
                             FullDetailsListInteractor interactor,
                             FileInteractor<FullDetailsItem> fileInteractor,
                             FullDetailsItem detailsItem) {
        this.client = nhClient;
        this.interactor = interactor;
        this.currentItem = detailsItem;
        saveStateHelper = new SaveStateHelper<>(fileInteractor, stateKey);
    }

    NHClient startPolling() {
        return client;
    }

    private void setItem(FullDetailsItem item) {
        currentItem = item;
    }

    /**
     * Passes currentItem together with setItem, so the helper can swap in a loaded item through
     * the callback.
     */
    void restoreState(Context context) {
        saveStateHelper.loadState(context, currentItem, this::setItem);
    }

    void saveState(Context context, FullDetailsItem deviceItem) {
        saveStateHelper.saveState(context, deviceItem);
    }

    void observe(LifecycleOwner owner, Observer<FullDetailsItem> observer) {
        saveStateHelper.observeState(owner, observer);
    }

    List<DeviceIcon> getDeviceIcons(Context context) {
        return DeviceIconTable.getDeviceIcons(context, client);
    }

    @Override
    public void cancelAll() {
        saveStateHelper.cancelPending();
        RxUtils.dispose(refreshDisposable);
        RxUtils.dispose(ledDisposable);
        super.cancelAll();
    }

    @Override
    protected Observable<FullDetailsListInteractor.FullDeviceRefreshResult> createSource() {
        if (currentItem.getTopologyNode() != null
                && currentItem.getTopologyNode().getDeviceType() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            return interactor.refreshTopology(currentItem.getTopologyNode().getAddress());
        } else if (currentItem.getInternetBox() != null) {
            return interactor.refreshAll();
        } else if (currentItem.getHandset() != null) {
            return interactor.refreshWanStatus(currentItem.getHandset().getId());
        } else {
            return Observable.empty();
        }
    }

    @Override
    protected boolean isPollDone(FullDetailsListInteractor.FullDeviceRefreshResult response) {
        if (response != null
                && response.getSelectedNode() != null
                && currentItem.getTopologyNode() != null
        ) {
            currentItem.getTopologyNode().update(response.getSelectedNode());
        } else if (response != null
                && response.getTopologyRoot() != null
                && response.getWanStatus() != null
                && currentItem.getInternetBox() != null
        ) {
            currentItem.getInternetBox().update(
                    response.getTopologyRoot(),
                    response.getWanStatus(),
                    response.getLedStatus()
            );
        } else if (response != null
                && response.findHandset() != null
                && response.getTrunks() != null
                && currentItem.getHandset() != null) {

            // Turns the handset's trunk id into a name, using the trunk list from the same
            // response.
            String trunkName = response
                    .getTrunks()
                    .getTrunkName(response.findHandset().getTrunkId());

            currentItem.getHandset().update(
                    response.findHandset(),
                    trunkName);
        }
        // Returns false on every path, so no response is ever reported as finishing the poll.
        return false;
    }

    public void setLedStatus(boolean isOn) {
        // Refreshing is stopped before the request; only the error path below restarts it, through
        // refreshAfterDelay.
        stopRefresh();

        ledDisposable = interactor
                .setInternetBoxLedStatus(isOn)
                .subscribe(response -> handleLedResponse(isOn, response), this::onPollError);
    }

    /**
     * Only a successful status on an item that holds an internet box changes the stored LED state.
     * A failed status leaves the state as it was, and nothing is retried.
     */
    private void handleLedResponse(boolean isOn, SetInternetBoxLEDStatusResponse response) throws Exception {
        if (response.getStatus() && currentItem.getInternetBox() != null) {
            final GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus;
            // A set flag switches the LED off.
            if (isOn) {
                ledStatus = GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_OFF;
            } else {
                ledStatus = GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_ON;
            }
            currentItem.getInternetBox().setLedStatus(ledStatus);
        }
    }

    /**
     * Any error from the LED request lands here and schedules a delayed refresh; the throwable
     * itself is discarded.
     */
    private void onPollError(Throwable t) throws Exception {
        refreshAfterDelay();
    }
}
