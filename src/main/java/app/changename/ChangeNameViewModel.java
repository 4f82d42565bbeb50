/*
 * Runs the rename flow and publishes its progress and outcome as State values on a LiveData.
 * submitName checks the name locally, then sends it through the interactor and keeps it in
 * pendingName until success copies it onto the device item. Device data is loaded, saved and
 * observed through a CachedValueRepository over the injected store under a fixed key.
 */
package app.changename;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.symevan.internal.CachedValueRepository;
import app.symevan.internal.SerializableStore;
import app.api.model.StatusCheck;
import app.devicedetails.TopologyNodeItem;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

import timber.log.Timber;

public class ChangeNameViewModel extends ViewModel {

    public final ChangeNameInteractor interactor;
    /**
     * Fixed key passed to the cache repository for the device item.
     */
    public final String cacheKey = "cahngeNamedeviceItem";
    public final CachedValueRepository<TopologyNodeItem> cache;
    public MutableLiveData<State> state = LiveDataFactory.<State>createLiveData();
    public Disposable disposable;
    public String pendingName;

    public TopologyNodeItem device;

    public ChangeNameViewModel(ChangeNameInteractor interactor, SerializableStore<TopologyNodeItem> subject, TopologyNodeItem  device) {
        this.interactor = interactor;
        this.device = device;
        cache = new CachedValueRepository<>(subject, cacheKey);
    }

    /**
     * Checks run in this order. An empty name, or one equal to the item's current name, ends at
     * once as END_SUCCESS with no request. More than 32 characters gives END_ERROR_LONG_NAME, and
     * a name failing the pattern gives END_ERROR_VALID_NAME.
     */
    public void submitName(TopologyNodeItem item, String name) {

        if(name.isEmpty()) {
            state.setValue(State.END_SUCCESS);
            return;

        }

        if(item.getName().equals(name)) {
            state.setValue(State.END_SUCCESS);
            return;

        }

        if (isTooLong(name)) {
            state.setValue(State.END_ERROR_LONG_NAME);
            return;
        }

        if (!isValidName(name)) {
            state.setValue(State.END_ERROR_VALID_NAME);
            return;
        }

        pendingName = name;
        state.setValue(State.IN_PROGRESS);
        // Disposes any earlier request before the new subscription is stored, so only the latest
        // rename can report a result.
        cancelPending();

        disposable = interactor.renameDevice(item.getDescription(), name)
                .compose(RxUtils.defaultDelayTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onRenameResult(response, item),
                        o -> onRenameError(o, item)
                );
    }
    /**
     * Sets IDLE before observing, so a new observer first receives IDLE rather than an earlier
     * outcome.
     */
    public void observeState(LifecycleOwner lifecycleOwner,
                       Observer<State> observer) {
        state.setValue(State.IDLE);
        state.observe(lifecycleOwner, observer);
    }

    /**
     * Also called by release; it disposes the rename subscription and cancels any cache load.
     */
    public final void cancelPending() {
        RxUtils.dispose(disposable);
        cache.cancelLoad();
    }

    public String getPendingName() {
        return pendingName;
    }

    public void release() {
        cancelPending();
    }

    public final boolean isValidName(String name) {
        // The name must start with a letter. Letters, digits and hyphens may follow, but it cannot
        // end with a hyphen: "a" and "box-1" pass, while "1box", "box-" and "box_1" fail.
        return Pattern.matches("^([A-Za-z]([A-Za-z0-9]|[A-Za-z0-9-]+[A-Za-z0-9])?)$", name);
    }

    public void refreshDevice(Context context) {
        // The callback replaces the held device with the item the cache returns.
        cache.load(context, device, device -> this.device = device);
    }

    public void cacheDevice(Context context, TopologyNodeItem deviceItem) {
        cache.save(context, deviceItem);
    }

    public void observeDevice(LifecycleOwner lifecycleOwner, Observer<TopologyNodeItem> observer) {
        cache.observe(lifecycleOwner, observer);
    }

    public boolean isTooLong(String name) {
        return name.length() > 32;
    }
    public final void onRenameError(Throwable t, TopologyNodeItem deviceItem) {
        Timber.v(t);
        finishRename(false, deviceItem);
    }

    public final void onRenameResult(StatusCheck response, TopologyNodeItem deviceItem) {
        boolean success = response.isValid();
        finishRename(success,deviceItem);
    }

    public final void finishRename(boolean success, TopologyNodeItem deviceItem) {
        if (success) {
            // pendingName is applied to the item and cleared only on success; on failure it stays
            // set.
            deviceItem.setName(pendingName);
            pendingName = null;
            state.setValue(State.END_SUCCESS);
        } else {
            state.setValue(State.END_ERROR);
        }
    }

    public enum State {
        IDLE, IN_PROGRESS, END_SUCCESS, END_ERROR, END_ERROR_VALID_NAME, END_ERROR_LONG_NAME
    }

}
