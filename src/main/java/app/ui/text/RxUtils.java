/*
 * Rx helpers for loading: transformers and timers that hold a value back on the computation
 * scheduler, plus a dispose that tolerates null.
 */
package app.ui.text;

import android.os.SystemClock;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {
    public static <T> SingleTransformer<T, T> defaultDelayTransformer() {
        // Uses 1000 ms, so in BriviVikViewModel.load a topology result arrives one second after
        // the zip emits.
        return delayTransformer(1000);
    }

    /**
     * The same 1000 ms timer as timer(), returned as a raw Single.
     */
    public static Single defaultTimer() {
        return timer(1000);
    }

    public static <T> SingleTransformer<T, T> delayTransformer(final int delay) {
        return single -> {
            // A success passes on delay ms after upstream emits. On error, doOnError also blocks
            // the delivering thread with SystemClock.sleep for delay ms before the error goes on.
            return single.delay(delay, TimeUnit.MILLISECONDS, Schedulers.computation()).doOnError(throwable -> {
                SystemClock.sleep(delay);
            });
        };
    }

    public static Single<Long> timer(final int delay) {
            return Single.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation()).doOnError(throwable -> {
                SystemClock.sleep(delay);
            });

    }

    /**
     * Null or already disposed subscriptions are skipped, so cancel() may run before load().
     */
    public static void dispose(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }


}
