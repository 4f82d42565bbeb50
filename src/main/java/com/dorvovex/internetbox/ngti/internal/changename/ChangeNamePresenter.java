/*
 * Validates and submits a new name for a topology node and reports progress as LoadingState values
 * through LiveData. changeName either settles locally or marks IN_PROGRESS, cancels any earlier
 * request and sends the rename. An empty or unchanged name counts as success, and a too long or
 * badly formed name gives an error. The result is observed on the main thread and, on success,
 * written into the node item. pendingName holds the submitted name between request and result, and
 * saving and restoring the item go through a SaveStateHelper.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.SaveStateHelper;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.EmptyResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

import timber.log.Timber;

public class ChangeNamePresenter extends ViewModel {
    private final ChangeNameInteractor interactor;
    private final SaveStateHelper<TopologyNodeViewItem> saveStateHelper;
    /**
     * Passed once to the SaveStateHelper in the constructor, so saving and loading use the same
     * key.
     */
    private final String stateKey = "cahngeNamedeviceItem";
    /**
     * Handle of the in-flight rename; cancelRequest disposes it before a new request and on reset.
     */
    private Disposable disposable;
    private MutableLiveData<LoadingState> loadingState = LiveDatas.create();
    private TopologyNodeViewItem item;
    private String pendingName;

    /**
     * END_ERROR_VALID_NAME and END_ERROR_LONG_NAME are set before any request is sent; END_ERROR
     * covers a request that failed or reported no success.
     */
    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR,
        END_ERROR_VALID_NAME,
        END_ERROR_LONG_NAME
    }


    ChangeNamePresenter(ChangeNameInteractor interactor, final FileInteractor<TopologyNodeViewItem> fileInteractor,
                        TopologyNodeViewItem item) {

        this.interactor = interactor;
        this.item = item;
        saveStateHelper = new SaveStateHelper<>(fileInteractor,  stateKey);
    }


    void observeLoadingState(LifecycleOwner lifecycleOwner, Observer<LoadingState> observer) {
        // Setting IDLE before observing means a new observer first receives IDLE instead of an
        // END_ state left from an earlier attempt.
        loadingState.setValue(LoadingState.IDLE);
        loadingState.observe(lifecycleOwner, observer);
    }

    void changeName(TopologyNodeViewItem topologyNodeViewItem, String changedname) {

        // The checks run in this order, so an empty string counts as no change before length or
        // pattern are tested. For example, 'Router-1', when it differs from the current name,
        // passes all four checks and is sent, while 'r_1' fails only the pattern and gives
        // END_ERROR_VALID_NAME.
        if (changedname.isEmpty()) {
            loadingState.setValue(LoadingState.END_SUCCESS);
        } else if (topologyNodeViewItem.getName().equals(changedname)) {
            loadingState.setValue(LoadingState.END_SUCCESS);
        } else if (isTooLong(changedname)) {
            loadingState.setValue(LoadingState.END_ERROR_LONG_NAME);
        } else if (!isValidName(changedname)) {
            loadingState.setValue(LoadingState.END_ERROR_VALID_NAME);
        } else {
            // Stored before the request so onResult can apply it; a later changeName overwrites
            // it.
            pendingName = changedname;
            loadingState.setValue(LoadingState.IN_PROGRESS);
            // Disposing the previous subscription first means only the newest request can deliver
            // a result; this also cancels the helper's work.
            cancelRequest();
            // The delay is composed before the switch to the main thread, so the callbacks that
            // call LiveData setValue run on the main thread.
            disposable = interactor.changeDeviceName(topologyNodeViewItem.getNodeKey(), changedname)
                    .compose(RxUtils.delayTransformerDefault())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> this.onNameChanged(topologyNodeViewItem, response),
                            error -> this.onNameChangeError(topologyNodeViewItem, error));

        }

    }

    private void onNameChanged(TopologyNodeViewItem topologyNodeViewItem, EmptyResponse response) throws Exception {
        onResponse(response, topologyNodeViewItem);
    }

    private void onNameChangeError(TopologyNodeViewItem topologyNodeViewItem, Throwable error) throws Exception {
        onError(error, topologyNodeViewItem);
    }

    private void setItem(TopologyNodeViewItem state) {
        this.item = state;
    }



    void restoreState(Context context) {
        // setItem is the callback through which a loaded item replaces the item field.
        saveStateHelper.loadState(context, item, this::setItem);
    }

    void saveState(Context context , TopologyNodeViewItem item) {
        saveStateHelper.saveState(context, item);
    }

    void observeItem(LifecycleOwner lifecycleOwner, Observer<TopologyNodeViewItem> observer) {
        saveStateHelper.observeState(lifecycleOwner, observer);
    }

    /**
     * Null before the first request and after a success; an error leaves it holding the name that
     * failed.
     */
    String getPendingName() {
        return pendingName;
    }

    public void reset() {
        cancelRequest();
    }

    // Hostname-style: starts with a letter, then letters, digits or hyphens, not ending in a hyphen
    private boolean isValidName(String changedName) {
        // Examples: 'a' and 'a-1' match, while '1a', 'a-' and '-a' do not. The 32-character limit
        // is checked separately by isTooLong.
        return Pattern.matches("^([A-Za-z]([A-Za-z0-9]|[A-Za-z0-9-]+[A-Za-z0-9])?)$" , changedName);
    }

    boolean isTooLong(String changedName) {
        // Counts UTF-16 chars: a 32-char name passes and a 33-char name is too long.
        if (changedName.length() > 32) {
            return true;
        }
        return false;
    }

    private void cancelRequest() {
        RxUtils.disposeQuietly(disposable);
        // Also cancels the helper's save or load work, so reset stops both the network request and
        // the state work.
        saveStateHelper.cancel();
    }

    private void onError(Throwable throwable, TopologyNodeViewItem topologyNodeViewItem) {
        Timber.e(throwable);
        // Any error from the request is logged and reported as END_ERROR; pendingName is kept.
        onResult(false, topologyNodeViewItem);
    }


    private void onResponse(EmptyResponse response, TopologyNodeViewItem topologyNodeViewItem) {
        // A response that arrives but reports isSuccessful as false is treated the same as an
        // error.
        onResult(response.isSuccessful(), topologyNodeViewItem);
    }

    private void onResult(boolean result, TopologyNodeViewItem topologyNodeViewItem) {
        if (result) {
            // Renames the item passed to changeName, which may differ from the presenter's item
            // field. pendingName is cleared only on this success path.
            topologyNodeViewItem.setName(pendingName);
            pendingName = null;
            loadingState.setValue(LoadingState.END_SUCCESS);
        } else {
            loadingState.setValue(LoadingState.END_ERROR);
        }
    }

}
