/*
 * Loads and saves one Serializable state object in a named file through a FileInteractor and
 * exposes the loaded value as LiveData. Loads and saves share one subscription field, so starting
 * either cancels whichever operation is still pending. Results are observed on the main thread
 * before they touch the LiveData.
 */
package nl.symevan.homengti.internal;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class SaveStateHelper<T extends Serializable> {
    private Disposable subscription;
    private final FileInteractor<T> fileInteractor;
    private final String fileName;
    private MutableLiveData<T> stateLiveData = LiveDatas.create();

    public interface OnStateLoadedListener<T> {
        void onStateLoaded(T state);
    }

    public SaveStateHelper(FileInteractor<T> interactor, String fileName) {
        this.fileInteractor = interactor;
        this.fileName = fileName;
    }

    public void loadState(Context context, T initialState, final OnStateLoadedListener<T> listener) {
        // A non-null initialState is published directly without reading the file, and in that case
        // the listener is never called.
        if (initialState != null) {
            stateLiveData.setValue(initialState);
            return;
        }

        RxUtils.dispose(subscription);

        // Each loaded value goes to the listener first and then to the LiveData, both on the main
        // thread.
        subscription = fileInteractor.readFile(fileName, context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> deliverState(listener, state), this::onLoadError);
    }

    @SuppressWarnings("unchecked")
    private void deliverState(OnStateLoadedListener<T> listener, Serializable state) throws Exception {
        // The listener may be null; the LiveData is updated either way.
        if (listener != null) {
            listener.onStateLoaded((T) state);
        }
        stateLiveData.setValue((T) state);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // A failed read publishes null, so observers receive null to mean that nothing was loaded.
        stateLiveData.setValue(null);
    }

    public void saveState(Context context, T state) {
        RxUtils.dispose(subscription);
        // Both the write result and any write error are discarded, so callers learn nothing about
        // whether the save succeeded.
        subscription = fileInteractor.writeFile(fileName, context, state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveStateHelper::ignoreSaveResult, SaveStateHelper::ignoreSaveError);
    }

    public void observeState(LifecycleOwner owner, Observer<T> observer) {
        stateLiveData.observe(owner, observer);
    }

    public void cancelPending() {
        RxUtils.dispose(subscription);
    }

    private static void ignoreSaveResult(Boolean result) throws Exception {

    }

    private static void ignoreSaveError(Throwable throwable) throws Exception {

    }
}
