/*
 * Rx helpers: a transformer that delays each emitted item and, on error, blocks the thread
 * delivering the error for the same time, with one second as the default. A null-safe dispose is
 * also provided.
 */
package nl.symevan.homengti.internal.util;

import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    public static <T> ObservableTransformer<T, T> defaultDelay() {
        return delay(1_000);
    }

    private static ObservableSource delayObservable(int errorDelayMillis, Observable observable) {
        // Items are delayed on the computation scheduler, but this delay operator does not hold
        // back errors, so the sleep in doOnError supplies the pause for them.
        return observable
                .delay(errorDelayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnError(e -> sleepOnError(errorDelayMillis, e));
    }

    public static <Upstream> ObservableTransformer<Upstream, Upstream> delay(int errorDelayMillis) {
        return observable -> delayObservable(errorDelayMillis, observable);
    }

    private static void sleepOnError(int errorDelayMillis, Throwable throwable) throws Exception {
        SystemClock.sleep(errorDelayMillis);
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
