/*
 * Keeps one Serializable state for a file name, either loading it through FileInteractor or taking
 * one already in memory, and publishes it through LiveData. Load and save share one Disposable, so
 * starting either one cancels a load or save still pending.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

public class SaveStateHelper<T extends Serializable> {
    private final FileInteractor<T> fileInteractor;
    private final String fileName;
    private MutableLiveData<T> stateLiveData = LiveDatas.create();
    private Disposable disposable;

    public interface OnStateLoadedListener<T> {
        void onStateLoaded(T state);
    }

    public SaveStateHelper(FileInteractor<T> fileInteractor, String fileName) {
        this.fileInteractor = fileInteractor;
        this.fileName = fileName;
    }

    /**
     * A non-null existing value goes straight to LiveData and skips both the file and the
     * listener; only a load from the file calls the listener.
     */
    public void loadState(Context context, T existing, OnStateLoadedListener<T> listener) {
        if (existing != null) {
            this.stateLiveData.setValue(existing);
        } else {
            RxUtils.disposeQuietly(disposable);
            disposable = fileInteractor.load(fileName, context)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> onStateLoaded(listener, s), this::onLoadFailed);
        }
    }

    private void onStateLoaded(OnStateLoadedListener<T> loadedListener, T state) throws Exception {
        // The listener runs before the LiveData update, so it sees the loaded state before any
        // observer does.
        if (loadedListener != null) {
            loadedListener.onStateLoaded(state);
        }
        stateLiveData.setValue(state);
    }

    private void onLoadFailed(Throwable error) throws Exception {
        // Any read error, a missing file included, publishes null, so observers must treat null as
        // no saved state.
        stateLiveData.setValue(null);
    }

    public void saveState(Context context, T t) {
        RxUtils.disposeQuietly(disposable);
        // Save results are dropped, because both handlers do nothing.
        disposable = fileInteractor.save(fileName, context, t)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveStateHelper::onSaveSuccess, SaveStateHelper::onSaveFailed);
    }

    public void observeState(LifecycleOwner lifecycleOwner, Observer<T> stateObserver) {
        this.stateLiveData.observe(lifecycleOwner, stateObserver);
    }

    public void cancel() {
        RxUtils.disposeQuietly(disposable);
    }

    private static void onSaveSuccess(Boolean isSuccessful) throws Exception {
    }


    private static void onSaveFailed(Throwable throwable) throws Exception {
    }

}
