/*
 * Changes a topology node's device type through the interactor and reports progress through a
 * LiveData of LoadingState. changeIcon records the requested type, cancels any earlier request and
 * subscribes; the result, delivered on the main thread, becomes END_SUCCESS or END_ERROR in
 * finishIconChange. Observers attach through observeLoadingState, which first resets the state to
 * IDLE.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class ChangeIconHelper {
    private final FullDetailsIconListInteractor interactor;
    private Disposable disposable;
    private MutableLiveData<LoadingState> loadingState = LiveDatas.create();
    /**
     * Pending type from the latest changeIcon call; it is cleared only after a successful change,
     * so after an error getDeviceType still returns the requested type.
     */
    private String deviceType;

    public ChangeIconHelper(FullDetailsIconListInteractor interactor) {
        this.interactor = interactor;
    }

    public void observeLoadingState(LifecycleOwner owner, Observer<LoadingState> stateObserver) {
        loadingState.setValue(LoadingState.IDLE);
        loadingState.observe(owner, stateObserver);
    }

    public void changeIcon(final TopologyNodeViewItem item, final String deviceType) {
        this.deviceType = deviceType;
        // LiveData.setValue requires the main thread, so changeIcon must be called there.
        loadingState.setValue(LoadingState.IN_PROGRESS);
        // Disposing the earlier subscription keeps its late result from overwriting the state for
        // this request.
        cancel();
        disposable = interactor.fetchDeviceType(item.getAddress(), deviceType)
                .compose(RxUtils.delayTransformerDefault())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onResponse(item, response), error -> onFailure(item, error));
    }

    private void onResponse(TopologyNodeViewItem item, DeviceTypeResponse deviceTypeResponse) throws Exception {
        applyResponse(deviceTypeResponse, item);
    }

    private void onFailure(TopologyNodeViewItem item, Throwable throwable) throws Exception {
        logFailure(throwable, item);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void cancel() {
        RxUtils.disposeQuietly(disposable);
    }

    private void logFailure(Throwable throwable, TopologyNodeViewItem item) {
        Timber.e(throwable);

        finishIconChange(false, item);
    }

    private void applyResponse(DeviceTypeResponse deviceTypeResponse, TopologyNodeViewItem item) {
        // A response counts as success only when isActive is true; otherwise it ends the same way
        // as a network error.
        finishIconChange(deviceTypeResponse.isActive(), item);
    }

    private void finishIconChange(boolean isSuccess, TopologyNodeViewItem item) {
        if (isSuccess) {
            // Uses the field rather than a parameter, so the title becomes the type from the most
            // recent changeIcon call.
            item.setTitle(deviceType);
            this.deviceType = null; //clear value
            loadingState.setValue(LoadingState.END_SUCCESS);
        } else {
            loadingState.setValue(LoadingState.END_ERROR);
        }
    }

    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }
}
