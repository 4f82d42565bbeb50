/*
 * ViewModel that repeatedly requests booster info from the interactor and publishes the outcome as
 * an IDLE, ERROR or SUCCESS state. startPolling subscribes to getBoosterInfo with a delay
 * transformer and delivers results on the main thread. handleInfo either publishes SUCCESS or
 * calls startPolling again, so each poll is a new subscription that replaces the last one. A null
 * item or any error publishes ERROR and stops polling, and reset or cancel stop it with IDLE.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BoosterPairingPresenter extends ViewModel {
    private final BoosterInteractor interactor;
    /**
     * Holds the latest state; a LiveData delivers it to an active observer, including one that
     * attaches later.
     */
    private MutableLiveData<BoosterInfoState> stateLiveData = LiveDatas.create();
    private Disposable subscription;

    BoosterPairingPresenter(BoosterInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * IDLE is set before observing, so a newly attached observer first receives IDLE rather than a
     * SUCCESS or ERROR left from an earlier run.
     */
    void observeState(LifecycleOwner owner, Observer<BoosterInfoState> observer) {
        stateLiveData.setValue(BoosterInfoState.IDLE);
        stateLiveData.observe(owner, observer);
    }

    void resume() {
        startPolling();
    }

    void reset() {
        disposeSubscription();
        stateLiveData.setValue(BoosterInfoState.IDLE);
    }

    /**
     * Disposing first keeps at most one live request. observeOn moves onInfo and handleError to
     * the main thread, which setValue in showSuccess and handleError needs.
     */
    private void startPolling() {
        disposeSubscription();
        subscription = interactor.getBoosterInfo()
                .compose(RxUtils.delayTransformer(5000))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInfo, this::handleError);
    }

    /**
     * A null item is routed to handleError, because handleInfo would dereference it.
     */
    private void onInfo(BoosterInfo info) throws Exception {
        if (info == null) {
            handleError(null);
        } else {
            handleInfo(info);
        }
    }

    private void disposeSubscription() {
        RxUtils.disposeQuietly(subscription);
    }

    private void handleInfo(BoosterInfo info) {
        // Both flags must be true; otherwise another poll starts, and the shown code places no
        // limit on how many.
        if (info.isSecondFlag() && info.isEnabledFlag()) {
            showSuccess();
        } else {
            startPolling();
        }
    }

    private void showSuccess() {
        stateLiveData.setValue(BoosterInfoState.SUCCESS);
        // The state is published before the subscription is dropped.
        disposeSubscription();
    }

    private void handleError(Throwable throwable) {
        stateLiveData.setValue(BoosterInfoState.ERROR);
        disposeSubscription();
    }

    /**
     * Identical to reset: stops polling and returns the state to IDLE.
     */
    public void cancel() {
        reset();
    }

    enum BoosterInfoState {
        IDLE,
        ERROR,
        SUCCESS
    }

}
