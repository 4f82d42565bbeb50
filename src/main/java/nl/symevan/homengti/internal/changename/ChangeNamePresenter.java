/*
 * ViewModel behind the rename screen. rename checks a proposed name and then does one of three
 * things: finishes at once, reports a validation error, or sends the name through the interactor
 * and publishes the outcome as a LoadingState in LiveData. The name in flight stays in pendingName
 * until a successful response copies it into the item; after a failure it stays set and
 * getPendingName returns it. The item can be saved and reloaded through a SaveStateHelper keyed by
 * stateKey and backed by the FileInteractor.
 */
package nl.symevan.homengti.internal.changename;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.SaveStateHelper;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.EmptyResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class ChangeNamePresenter extends ViewModel {

    public enum LoadingState {
        IDLE, IN_PROGRESS, END_SUCCESS, END_ERROR, END_ERROR_VALID_NAME, END_ERROR_LONG_NAME
    }

    private final String stateKey = "cahngeNamedeviceItem";
    private final ChangeNameInteractor interactor;
    private final SaveStateHelper<TopologyNodeViewItem> saveStateHelper;

    private MutableLiveData<LoadingState> loadingState = LiveDatas.create();
    private Disposable subscription;
    private TopologyNodeViewItem item;
    private String pendingName;

    ChangeNamePresenter(ChangeNameInteractor interactor, FileInteractor<TopologyNodeViewItem> fileInteractor, TopologyNodeViewItem item) {
        this.interactor = interactor;
        this.item = item;
        this.saveStateHelper = new SaveStateHelper<>(fileInteractor, stateKey);
    }

    /**
     * LiveData hands its latest value to a new observer. Resetting to IDLE first keeps a
     * reattached observer from receiving an earlier END_SUCCESS or END_ERROR again.
     */
    void observeLoadingState(LifecycleOwner owner, Observer<LoadingState> observer) {
        loadingState.setValue(LoadingState.IDLE);
        loadingState.observe(owner, observer);
    }

    /**
     * Checks run in a fixed order. An empty or unchanged name counts as success and sends no
     * request. Length is checked before the pattern, so a 40-character name gives
     * END_ERROR_LONG_NAME even if it also has bad characters.
     */
    void rename(TopologyNodeViewItem item, String name) {
        if (name.isEmpty()) {
            loadingState.setValue(LoadingState.END_SUCCESS);
        } else if (item.getName().equals(name)) {
            loadingState.setValue(LoadingState.END_SUCCESS);
        } else if (isNameTooLong(name)) {
            loadingState.setValue(LoadingState.END_ERROR_LONG_NAME);
        } else if (!isValidName(name)) {
            loadingState.setValue(LoadingState.END_ERROR_VALID_NAME);
        }else {
            pendingName = name;
            loadingState.setValue(LoadingState.IN_PROGRESS);
            // Any earlier request is disposed and pending save work cancelled first, so only the
            // latest rename can update the state.
            disposeRequest();
            // The interactor already subscribes on io. observeOn moves the result to the main
            // thread, because LiveData.setValue must be called there.
            subscription = interactor
                    .setDeviceName(item.getProductName(), name)
                    .compose(RxUtils.defaultDelay())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> onRenameSuccess(item, response),
                            error -> onRenameError(item, error));
        }
    }

    private void onRenameSuccess(TopologyNodeViewItem item, EmptyResponse response) throws Exception {
        onResponse(response, item);
    }

    private void onRenameError(TopologyNodeViewItem item, Throwable error) throws Exception {
        onError(error, item);
    }

    private void setItem(TopologyNodeViewItem item) {
        this.item = item;
    }

    void restoreState(Context context) {
        // The helper is given the current item and setItem as its callback, so a loaded item
        // replaces the field.
        saveStateHelper.loadState(context, item, this::setItem);
    }

    void saveState(Context context, TopologyNodeViewItem item) {
        saveStateHelper.saveState(context, item);
    }

    void observeItem(LifecycleOwner owner, Observer<TopologyNodeViewItem> observer) {
        saveStateHelper.observeState(owner, observer);
    }

    String getPendingName() {
        return pendingName;
    }

    public void release() {
        disposeRequest();
    }

    private boolean isValidName(String name) {
        // A name must start with a letter and end with a letter or digit, and hyphens may appear
        // only in between. For example, "router-1" and "a" pass, while "1router", "a-" and "my
        // router" fail.
        return Pattern.matches("^([A-Za-z]([A-Za-z0-9]|[A-Za-z0-9-]+[A-Za-z0-9])?)$", name);
    }

    boolean isNameTooLong(String name) {
        // The limit is strict: 32 characters pass and 33 fail.
        return name.length() > 32;
    }

    private void disposeRequest() {
        RxUtils.dispose(subscription);
        saveStateHelper.cancelPending();
    }

    private void onError(Throwable error, TopologyNodeViewItem item) {
        Timber.e(error);
        applyResult(false, item);
    }

    private void onResponse(EmptyResponse response, TopologyNodeViewItem item) {
        // A response whose isSuccess is false is handled the same way as a thrown error.
        applyResult(response.isSuccess(), item);
    }

    private void applyResult(boolean success, TopologyNodeViewItem item) {
        if (success) {
            // Writes the name into the same item instance that was passed to rename, then clears
            // pendingName. On failure pendingName is left set.
            item.setName(pendingName);
            pendingName = null;
            loadingState.setValue(LoadingState.END_SUCCESS);
        } else {
            loadingState.setValue(LoadingState.END_ERROR);
        }
    }

}
