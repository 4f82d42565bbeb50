/*
 * Sends a device-type change for one topology node through the interactor and exposes its progress
 * as LiveData. observeLoadingState resets the state to IDLE and attaches the observer. changeIcon
 * sets IN_PROGRESS, disposes any earlier request and starts a new one, with results delivered on
 * the main thread. An active response becomes END_SUCCESS and writes the device type into the
 * node's summary. An inactive response or an error becomes END_ERROR.
 */
package nl.symevan.homengti.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import nl.symevan.homengti.internal.network.DeviceTypeResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class ChangeIconHelper {

    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }

    private final FullDetailsIconListInteractor interactor;

    /**
     * Every setValue on this LiveData needs the main thread. That includes the direct calls in
     * observeLoadingState and changeIcon.
     */
    private MutableLiveData<LoadingState> loadingState = LiveDatas.create();
    /**
     * The type requested most recently. It is kept after a failure and set to null after a
     * success.
     */
    private String deviceType;
    /**
     * The request in flight. Each changeIcon call replaces it.
     */
    private Disposable disposable;

    public ChangeIconHelper(final FullDetailsIconListInteractor interactor) {
        this.interactor = interactor;
    }

    public void observeLoadingState(LifecycleOwner lifecycleOwner, Observer<LoadingState> observer) {
        // Resetting before observe means a new observer first receives IDLE instead of the
        // previous request's outcome.
        loadingState.setValue(LoadingState.IDLE);
        loadingState.observe(lifecycleOwner, observer);
    }

    public void changeIcon(final TopologyNodeViewItem node, final String deviceType) {
        this.deviceType = deviceType;
        loadingState.setValue(LoadingState.IN_PROGRESS);

        // The previous request is disposed before a new one is subscribed, so an older result can
        // no longer reach applyResult.
        cancel();

        disposable = interactor.fetchDeviceTypes(node.getAddress(), deviceType)
                .compose(RxUtils.defaultDelay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onIconChanged(node, response),
                        throwable -> onIconChangeError(node, throwable));
    }

    private void onIconChanged(TopologyNodeViewItem item, DeviceTypeResponse response) {
        handleResponse(response, item);
    }

    private void onIconChangeError(TopologyNodeViewItem item, Throwable error) {
        handleError(error, item);
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void cancel() {
        // A disposed request delivers no result, so a cancel leaves the state at IN_PROGRESS until
        // the next changeIcon.
        RxUtils.dispose(disposable);
    }

    private void handleError(final Throwable throwable, TopologyNodeViewItem node) {
        Timber.e(throwable);
        applyResult(false, node);
    }

    private void handleResponse(final DeviceTypeResponse response, TopologyNodeViewItem node) {
        applyResult(response.isActive(), node);
    }

    /**
     * For example, changeIcon(node, "tv") followed by an active response sets the node's summary
     * to "tv", clears deviceType and emits END_SUCCESS. An inactive response keeps "tv" in
     * deviceType and emits END_ERROR.
     */
    private void applyResult(final boolean result, TopologyNodeViewItem node) {
        if (result) {
            node.setSummary(this.deviceType);
            this.deviceType = null;

            loadingState.setValue(LoadingState.END_SUCCESS);
        } else {
            loadingState.setValue(LoadingState.END_ERROR);
        }
    }
}
