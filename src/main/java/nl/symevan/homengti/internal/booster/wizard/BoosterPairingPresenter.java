/*
 * View model that polls booster info until it reports both supported and activated, publishing
 * IDLE, SUCCESS or ERROR through LiveData. Each poll fetches info, passes it through an RxUtils
 * delay, delivers on the main thread, and then either schedules another poll or ends in a state.
 * At most one subscription is held, because scheduling and resetting dispose the previous one
 * first.
 */
package nl.symevan.homengti.internal.booster.wizard;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class BoosterPairingPresenter extends ViewModel {

    enum BoosterInfoState {
        IDLE,
        ERROR,
        SUCCESS
    }

    private Disposable pollSubscription;
    private MutableLiveData<BoosterInfoState> stateLiveData = LiveDatas.create();
    private final BoosterInteractor interactor;

    BoosterPairingPresenter(BoosterInteractor interactor) {
        this.interactor = interactor;
    }

    void observeState(LifecycleOwner owner, Observer<BoosterInfoState> observer) {
        // IDLE is set before observing, so the new observer's first value is IDLE and not a state
        // left over from earlier polling.
        stateLiveData.setValue(BoosterInfoState.IDLE);
        stateLiveData.observe(owner, observer);
    }

    void startPolling() {
        schedulePoll();
    }

    void resetState() {
        disposePoll();
        stateLiveData.setValue(BoosterInfoState.IDLE);
    }

    private void schedulePoll() {
        // Disposing first keeps pollSubscription as the only live chain, including when handleInfo
        // schedules the next poll.
        disposePoll();
        pollSubscription = interactor.fetchBoosterInfo()
                .compose(RxUtils.delay(5000))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInfoReceived, this::onError);
    }

    private void onInfoReceived(BoosterInfo info) throws Exception {
        // A null result is treated as an error, so the view gets ERROR instead of handleInfo
        // dereferencing null.
        if (info == null) {
            onError(null);
        } else {
            handleInfo(info);
        }
    }

    private void disposePoll() {
        RxUtils.dispose(pollSubscription);
    }

    private void handleInfo(BoosterInfo info) {
        // Keep polling until the booster reports itself ready
        if (info.isSupported() && info.isActivated()) {
            onPairingSucceeded();
        } else {
            schedulePoll();
        }
    }

    private void onPairingSucceeded() {
        stateLiveData.setValue(BoosterInfoState.SUCCESS);
        disposePoll();
    }

    private void onError(Throwable error) {
        // setValue must run on the main thread; the observeOn in schedulePoll delivers errors
        // there.
        stateLiveData.setValue(BoosterInfoState.ERROR);
        disposePoll();
    }

    public void cancel() {
        resetState();
    }
}
