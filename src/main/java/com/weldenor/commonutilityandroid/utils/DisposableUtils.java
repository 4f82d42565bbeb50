package com.weldenor.commonutilityandroid.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class DisposableUtils {

    private DisposableUtils() {
    }

    /**
     * Disposes every given subscription that is still running; null entries are skipped.
     */
    public static void dispose(Disposable... disposables) {
        if (disposables == null) {
            return;
        }
        for (Disposable disposable : disposables) {
            if (isEmitting(disposable)) {
                disposable.dispose();
            }
        }
    }

    /**
     * Drops the subscriptions of the container but keeps it usable for new ones.
     */
    public static void clear(CompositeDisposable disposables) {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public static boolean isEmitting(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * True when no subscription was made yet or the last one has ended, so a new one may start.
     */
    public static boolean notEmitting(Disposable disposable) {
        return !isEmitting(disposable);
    }
}
