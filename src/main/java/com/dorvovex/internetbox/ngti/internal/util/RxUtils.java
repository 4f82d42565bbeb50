/*
 * Rx helpers that delay a Single or emit after a fixed wait on the computation scheduler, plus a
 * null-tolerant dispose. On failure both the delay transformer and the timer block the thread
 * carrying the error for the same milliseconds before passing it downstream; the default variants
 * wait 1000 ms.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.os.SystemClock;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    public static <T> SingleTransformer<T, T> delayTransformerDefault() {
        return delayTransformer(1000);
    }

    public static Single timerDefault() {
        return timer(1000);
    }

    private static SingleSource delaySingle(int millis, Single single) {
        // delay without delayError passes errors on at once, so the doOnError sleep makes a
        // failure take about millis as well; success values arrive on a computation thread.
        return single.delay(millis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnError(throwable -> sleepOnDelayError(millis, (Throwable) throwable));
    }

    public static <T> SingleTransformer<T, T> delayTransformer(int millis) {
        // The transformer is meant for compose, and each subscription to the result gets its own
        // delay.
        return upstream -> delaySingle(millis, upstream);
    }

    private static void sleepOnDelayError(int millis, Throwable t) throws Exception {
        // Blocks the calling thread, the one delivering the error, for millis; t is ignored.
        SystemClock.sleep(millis);
    }

    public static Single<Long> timer(int millis) {
        // Emits 0L after millis on the computation scheduler.
        return Single
                .timer(millis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnError(throwable -> sleepOnTimerError(millis, throwable));
    }

    private static void sleepOnTimerError(int millis, Throwable t) throws Exception {
        SystemClock.sleep(millis);
    }

    public static void disposeQuietly(Disposable disposable) {
        // Null and already-disposed handles are skipped, so repeated calls are harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
