/*
 * Drives the full-details screen for one FullDetailsItem, which carries a topology node, the box
 * itself or a handset. fetchData picks the matching interactor refresh. isSatisfied writes each
 * new result into the matching part of the item and returns false on every path. Item state is
 * saved, restored and observed through a SaveStateHelper keyed by deviceItem, and restoreState may
 * replace the item with a loaded one. An LED change pauses refreshing, sends the write, and starts
 * refreshing again whether the write succeeds or fails.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.SaveStateHelper;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListInteractor.FullDeviceRefreshResult;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDStatusResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FullDetailsListPresenter extends RefreshViewModel<FullDeviceRefreshResult> {

    /**
     * Key handed to SaveStateHelper for this item's saved state.
     */
    private final String stateKey = "deviceItem";
    private final FullDetailsListInteractor interactor;
    private final NHClient client;
    private Disposable refreshDisposable;
    private final SaveStateHelper<FullDetailsItem> stateHelper;
    /**
     * Not final because restoreState can replace it; fetchData and isSatisfied always read the
     * current item.
     */
    private FullDetailsItem item;
    /**
     * Holds the pending LED write so that cancelRefresh can dispose it.
     */
    private Disposable ledDisposable;

    FullDetailsListPresenter(NHClient client, FullDetailsListInteractor interactor, FileInteractor<FullDetailsItem> fileInteractor, FullDetailsItem item) {
        this.client = client;
        this.interactor = interactor;
        this.item = item;

        stateHelper = new SaveStateHelper<>(fileInteractor, stateKey);
    }

    NHClient poll() {
        return client;
    }

    private void setItem(FullDetailsItem item) {
        this.item = item;
    }

    void restoreState(@NonNull Context context) {
        // Passes the current item as the starting value and setItem as the callback that receives
        // a loaded item.
        stateHelper.loadState(context, item, this::setItem);
    }

    void saveState(@NonNull Context context, FullDetailsItem newItem) {
        // Saves newItem only; the item field is left as it is.
        stateHelper.saveState(context, newItem);
    }

    void observeItem(LifecycleOwner owner, Observer<FullDetailsItem> observer) {
        stateHelper.observeState(owner, observer);
    }

    List<DeviceIcon> getDeviceIcons(Context c) {
        return DeviceIconTable.buildDeviceIcons(c, client);
    }

    @Override
    public void cancelRefresh() {
        stateHelper.cancel();
        RxUtils.disposeQuietly(refreshDisposable);
        RxUtils.disposeQuietly(ledDisposable);

        super.cancelRefresh();
    }

    @Override
    protected Observable<FullDeviceRefreshResult> fetchData() {
        if (item.getTopologyNodeItem() != null
                && item.getTopologyNodeItem().getDeviceType() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            return interactor.refreshTopology(item.getTopologyNodeItem().getAddress()).toObservable();
        } else if (item.getInternetBoxItem() != null) {
            return interactor.refreshAll().toObservable();
        } else if (item.getHandsetItem() != null) {
            return interactor.refreshHandsets(item.getHandsetItem().getIdentifier()).toObservable();
        }

        return Observable.empty();
    }

    @Override
    protected boolean isSatisfied(FullDeviceRefreshResult fullDeviceRefreshResult) {
        if (fullDeviceRefreshResult != null && fullDeviceRefreshResult.findDeviceNode() != null && item.getTopologyNodeItem() != null) {
            item.getTopologyNodeItem().setNode(fullDeviceRefreshResult.findDeviceNode());
            return false;
        }

        if (fullDeviceRefreshResult != null && fullDeviceRefreshResult.getRootNode() != null && fullDeviceRefreshResult.getWanStatus() != null && item.getInternetBoxItem() != null) {
            item.getInternetBoxItem().update(fullDeviceRefreshResult.getRootNode(), fullDeviceRefreshResult.getWanStatus(), fullDeviceRefreshResult.getLedStatus());
            return false;
        }

        if (fullDeviceRefreshResult != null && fullDeviceRefreshResult.findHandset() != null && fullDeviceRefreshResult.getTrunks() != null && item.getHandsetItem() != null) {
            // Looks up a directory number in the trunks response by the handset's name, then
            // passes both to the handset item.
            String name = fullDeviceRefreshResult.getTrunks().getDirectoryNumberByName(fullDeviceRefreshResult.findHandset().getName());
            item.getHandsetItem().update(fullDeviceRefreshResult.findHandset(), name);
        }

        return false;
    }

    /**
     * Polling pauses while the LED write runs and restarts once it succeeds or fails.
     */
    public void setLedStatus(boolean enabled) {
        pauseRefresh();

        // Keeping the disposable lets cancelRefresh abandon the write; the interactor's Single
        // runs on the io scheduler.
        ledDisposable = interactor
                .setLedStatus(enabled)
                .subscribe(it -> onLedStatusSet(enabled, it),
                        this::onPollFailed);
    }

    /**
     * Updates the item's LED status only when the response reports success and the item has an
     * InternetBox part; refreshing restarts in every case.
     */
    private void onLedStatusSet(final boolean enabled, SetInternetBoxLEDStatusResponse it) throws Exception {
        if (it.isStatus() && item.getInternetBoxItem() != null) {
            GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus status = enabled ? GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_OFF : GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_ON;
            item.getInternetBoxItem().setLedStatus(status);
        }
        startRefresh();
    }

    /**
     * Error path of the LED write: the error is dropped and refreshing restarts, just as on
     * success.
     */
    private void onPollFailed(Throwable t) throws Exception {
        startRefresh();
    }
}
