/*
 * Polls a source supplied by a subclass until the subclass judges a response final, publishing
 * progress as RefreshState values through LiveData. refreshAfterDelay waits, then calls
 * startPolling. startPolling resubscribes to createSource a fixed time after each completion and
 * hands every response to isPollDone on the main thread. stopRefresh and cancelAll dispose both
 * pending subscriptions.
 */
package nl.symevan.homengti.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public abstract class RefreshViewModel<T> extends ViewModel {

    /**
     * Pause in seconds between one completion of the source and the next subscription, applied in
     * delayBetweenPolls.
     */
    private final int secondsBetweenAttempts = 5;

    public enum RefreshState {
        IDLE, IN_PROGRESS, END_SUCCESS, END_ERROR
    }

    private Disposable pollSubscription;
    private Disposable delaySubscription;

    private MutableLiveData<RefreshState> stateLiveData = LiveDatas.create();

    public void refreshAfterDelay() {
        // Disposing first means a repeated call restarts the wait instead of running two timers or
        // a timer alongside a poll.
        disposeSubscriptions();
        delaySubscription = Observable.just(true)
                .compose(RxUtils.delay(5000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayElapsed, Timber::e);
    }

    private void onDelayElapsed(Boolean value) throws Exception {
        startPolling();
    }

    private void startPolling() {
        // Disposes the delay subscription that led here as well as any earlier poll, so at most
        // one poll stream is live.
        disposeSubscriptions();

        stateLiveData.setValue(RefreshState.IN_PROGRESS);

        // repeatWhen resubscribes after each onComplete with the delay below; an error from the
        // source is not repeated and goes to onPollError, which sets END_ERROR.
        pollSubscription = createSource()
                .repeatWhen(this::delayBetweenPolls)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(this::checkPollComplete)
                .subscribe(RefreshViewModel::ignoreResult, this::onPollError);
    }

    private ObservableSource delayBetweenPolls(Observable observable) throws Exception {
        return observable.delay(secondsBetweenAttempts, TimeUnit.SECONDS, Schedulers.computation());
    }

    private boolean checkPollComplete(Object value) throws Exception {
        @SuppressWarnings("unchecked") T response = (T) value;
        boolean isDone = isPollDone(response);

        // A response isPollDone rejects emits END_SUCCESS and then IN_PROGRESS back to back before
        // the next attempt; one it accepts emits END_ERROR, and returning true makes takeUntil end
        // the stream.
        if(!isDone){
            stateLiveData.setValue(RefreshState.END_SUCCESS);
            stateLiveData.setValue(RefreshState.IN_PROGRESS);
        }else{
            stateLiveData.setValue(RefreshState.END_ERROR);
        }
        return isDone;
    }

    private void onPollError(Throwable throwable) throws Exception {
        stateLiveData.setValue(RefreshState.END_ERROR);
    }

    public void stopRefresh() {
        disposeSubscriptions();
    }

    public void observeState(LifecycleOwner owner, Observer<RefreshState> observer) {
        // Resets to IDLE before observing, so a newly attached observer starts from IDLE and not
        // from a previous run's final state.
        stateLiveData.setValue(RefreshState.IDLE);
        stateLiveData.observe(owner, observer);
    }

    private void disposeSubscriptions() {
        RxUtils.dispose(pollSubscription);
        RxUtils.dispose(delaySubscription);
    }

    public void cancelAll() {
        disposeSubscriptions();
    }

    protected abstract Observable<T> createSource();

    protected abstract boolean isPollDone(T response);

    private static void ignoreResult(Object result) throws Exception {

    }

}
