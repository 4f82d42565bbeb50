/*
 * ViewModel that waits for a start delay and then polls fetchData until isSatisfied accepts a
 * result, publishing progress as RefreshState LiveData. startRefresh arms a timer, and when it
 * fires, poll resubscribes to fetchData five seconds after each completion, stopping on the first
 * satisfying item or on an error. pauseRefresh, cancelRefresh and every restart dispose both the
 * timer and the poll, so at most one of them is active at a time.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class RefreshViewModel<T> extends ViewModel {
    private final int retryLimit = 5;
    public enum RefreshState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }

    private Disposable refreshTimer;
    private Disposable pollSubscription;
    private MutableLiveData<RefreshState> stateLiveData = LiveDatas.create();


    protected abstract boolean isSatisfied(T response);

    protected abstract Observable<T> fetchData();

    public void startRefresh() {
        disposeSubscriptions();
        // RxUtils.timer with 5 * 1000 delays the first poll; it is observed on the main thread
        // because poll sets LiveData values with setValue.
        this.refreshTimer = RxUtils.timer(5 * 1000).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimerElapsed, Timber::e);
    }

    private void onTimerElapsed(Long timerValue) throws Exception {
        poll();
    }

    private void poll() {
        disposeSubscriptions();
        stateLiveData.setValue(RefreshState.IN_PROGRESS);
        this.pollSubscription = fetchData()
                .repeatWhen(observable -> observable.delay(5, TimeUnit.SECONDS, Schedulers.computation()))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(this::evaluateResult)
                .subscribe(RefreshViewModel::ignore, this::onPollFailed);
    }

    private boolean evaluateResult(T result) throws Exception {
        boolean isSatisfied = isSatisfied(result);
        if (!isSatisfied) {
            stateLiveData.setValue(RefreshState.END_SUCCESS);
            stateLiveData.setValue(RefreshState.IN_PROGRESS);
        } else {
            stateLiveData.setValue(RefreshState.END_ERROR);
        }
        return isSatisfied;
    }

    private void onPollFailed(Throwable error) throws Exception {
        stateLiveData.setValue(RefreshState.END_ERROR);
    }

    public void pauseRefresh() {
        disposeSubscriptions();
    }

    public void observeState(LifecycleOwner lifecycleOwner, Observer<RefreshState> stateObserver) {
        // Reset to IDLE before observing, so a new observer first sees IDLE rather than a state
        // left over from an earlier poll.
        stateLiveData.setValue(RefreshState.IDLE);
        stateLiveData.observe(lifecycleOwner, stateObserver);
    }

    private void disposeSubscriptions() {
        RxUtils.disposeQuietly(pollSubscription);
        RxUtils.disposeQuietly(refreshTimer);
    }

    public void cancelRefresh() {
        disposeSubscriptions();
    }

    private static void ignore(Object response) throws Exception {
        //nothing
    }
}
