/*
 * Polls a source built by subclasses, which supply createSource and isDone, repeating it five
 * seconds after each completion and publishing progress through LiveData until isDone accepts a
 * result, an error occurs or the subscriptions are disposed. startPolling, scheduleRetry,
 * stopPolling and onCleared all first cancel both the polling and the retry subscription, so at
 * most one of them is live at a time.
 */
package app.symevan.internal;

import androidx.annotation.NonNull;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class PollingViewModel<T> extends ViewModel {

    public Disposable pollingSubscription;
    public Disposable retrySubscription;
    public final int maxRetries = 5;
    public MutableLiveData<PollingState> state = LiveDataFactory.createLiveData();

    public abstract boolean isDone(T result);

    public abstract Observable<T> createSource();

    public final void startPolling() {
        cancelSubscriptions();

        state.setValue(PollingState.IN_PROGRESS);

        pollingSubscription = createSource()
                .repeatWhen(completed -> completed.delay(5, TimeUnit.SECONDS, Schedulers.computation()))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(result -> {
                    final boolean done = isDone(result);

                    if (!done) {
                        state.setValue(PollingState.END_SUCCESS);
                        state.setValue(PollingState.IN_PROGRESS);
                    } else {
                        state.setValue(PollingState.END_ERROR);
                    }

                    return done;
                })
                .subscribe(result -> {
        }, throwable ->
                state.setValue(PollingState.END_ERROR)
        );
    }

    public void stopPolling() {
        cancelSubscriptions();
    }

    public void scheduleRetry() {
        cancelSubscriptions();

        // Waits five seconds and then restarts polling; the timer value is ignored and errors are
        // only logged at verbose level.
        retrySubscription = RxUtils.timer(5000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore
                        -> {
                    startPolling();
                }, Timber::v);
    }

    public void onCleared() {
        cancelSubscriptions();
    }

    public void observeState(@NonNull LifecycleOwner owner, @NonNull Observer<PollingState> cb) {
        // Resets to IDLE before registering, so a new observer first sees IDLE rather than an
        // earlier end state.
        state.setValue(PollingState.IDLE);
        state.observe(owner, cb);
    }

    public final void cancelSubscriptions() {
        RxUtils.dispose(pollingSubscription);
        RxUtils.dispose(retrySubscription);
    }

    public enum PollingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }
}
