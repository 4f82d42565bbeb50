package app.symevan.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.r.l_2;
import b.r.s;
import b.r.t;

import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

/**
 * Caches one Serializable value backed by a single file. At most one read or write subscription is
 * kept.
 */
public class CachedValueRepository<T extends Serializable> {
    public interface ResultCallback<T> {
        void onResult(T value);
    }
    public final String fileName;
    public final SerializableStore<T> store;
    public s<T> cachedValue = LiveDataFactory.createLiveData();

    @Nullable
    public Disposable loadDisposable;

    public void save(Context context, T value) {
        // Disposing here cancels an unfinished fetch, and a later fetch cancels an unfinished save
        // in the same way.
        RxUtils.dispose(loadDisposable);
        loadDisposable = store.writeAsync(fileName, context, value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
        }, error -> {
        });
    }

    public void fetch(Context context, @Nullable T initialValue, @Nullable ResultCallback<T> callback) {
        // We store the initial value in cache
        if (initialValue != null) {
            cachedValue.b(initialValue);
            // With an initial value, the file is not read and the callback is not called.
            return;
        }

        RxUtils.dispose(loadDisposable);
        loadDisposable = store.readAsync(fileName, context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onResult(result);
                    }

                    cachedValue.b(result);
                }, error
                        -> {
                    // A failed read, including a missing file, skips the callback.
                    cachedValue.b(null);
                });
    }

    public void observe(@NonNull l_2 owner, @NonNull t<T> cb) {
        cachedValue.a(owner, cb);
    }

    public void cancelLoad() {
        RxUtils.dispose(loadDisposable);
    }

    public CachedValueRepository(SerializableStore<T> store, String fileName) {
        this.store = store;
        this.fileName = fileName;
    }
}
