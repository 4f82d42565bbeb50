/*
 * Keeps one serializable value in a LiveData cache backed by a named file in a SerializableStore.
 * load either seeds the cache from a given initial value or reads the file on an IO thread and
 * publishes the result on the main thread, as LiveData.setValue requires. save, load and
 * cancelLoad share one disposable, so starting either operation cancels a read or write still
 * pending.
 */
package app.symevan.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

public class CachedValueRepository<T extends Serializable> {
    public interface ResultCallback<T> {
        void onResult(T value);
    }
    public final String fileName;
    public final SerializableStore<T> store;
    public MutableLiveData<T> cachedValue = LiveDataFactory.createLiveData();

    @Nullable
    public Disposable loadDisposable;

    public void save(Context context, T value) {
        RxUtils.dispose(loadDisposable);
        // Both the write result and any error are dropped, so saving never updates the cached
        // value or tells the caller the outcome.
        loadDisposable = store.writeAsync(fileName, context, value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
        }, error -> {
        });
    }

    public void load(Context context, @Nullable T initialValue) {
        load(context, initialValue, null);
    }

    public void load(Context context, @Nullable T initialValue, @Nullable ResultCallback<T> callback) {
        // We store the initial value in cache
        if (initialValue != null) {
            cachedValue.setValue(initialValue);
            // A non-null initial value skips the file read entirely and does not invoke the
            // callback.
            return;
        }

        RxUtils.dispose(loadDisposable);
        loadDisposable = store.readAsync(fileName, context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onResult(result);
                    }

                    cachedValue.setValue(result);
                }, error
                        -> {
                    // On a read failure, such as a missing file, the cache is set to null and the
                    // callback is not called.
                    cachedValue.setValue(null);
                });
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> cb) {
        cachedValue.observe(owner, cb);
    }

    public void cancelLoad() {
        RxUtils.dispose(loadDisposable);
    }

    public CachedValueRepository(SerializableStore<T> store, String fileName) {
        this.store = store;
        this.fileName = fileName;
    }
}
