/*
 * Polls the booster status repository until the booster is both reachable and in service, and
 * publishes IDLE, SUCCESS or ERROR through LiveData. pollStatus, handleResult, onSuccess and
 * onError form a loop in which each result ends it with SUCCESS, ends it with ERROR, or starts
 * another delayed load. Only one subscription is kept, and each new poll cancels the previous one.
 */
package app.booster.wizard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.booster.model.BoosterInfo;
import app.booster.status.BoosterStatusRepository;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PairingViewModel extends ViewModel {

  public final BoosterStatusRepository repository;
  public Disposable subscription;

  public MutableLiveData<PairingState> state = LiveDataFactory.createLiveData();

  public PairingViewModel(final BoosterStatusRepository repository) {
    this.repository = repository;
  }

  /**
   * Sets IDLE before observing, so a new observer sees IDLE instead of the result of an earlier
   * attempt.
   */
  public void observeState(final LifecycleOwner owner, final Observer<PairingState> observer) {
    state.setValue(PairingState.IDLE);
    state.observe(owner, observer);
  }

  /**
   * A status that is not both reachable and in service is not treated as an error; it starts
   * another poll.
   */
  public final void handleResult(final BoosterInfo info) {
    if (info.isReachable() && info.isInService()) {
      onSuccess();
    } else {
      pollStatus();
    }
  }

  public final void cancelPolling() {
    RxUtils.dispose(subscription);
  }

  public final void pollStatus() {
    cancelPolling();
    // Each load passes through the delay transformer set to 5000, and results are delivered on the
    // main thread; a null info counts as an error.
    subscription = repository.loadInfo()
      .compose(RxUtils.delayTransformer(5000))
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(info -> {
        if (info != null) {
          handleResult(info);
        } else {
          onError(null);
        }
      }, this::onError);
  }

  public void reset() {
    resetToIdle();
  }

  public final void onSuccess() {
    state.setValue(PairingState.SUCCESS);
    cancelPolling();
  }

  public void startPolling() {
    pollStatus();
  }

  public void resetToIdle() {
    cancelPolling();
    state.setValue(PairingState.IDLE);
  }

  /**
   * The throwable is not kept; only the ERROR state is published and polling stops.
   */
  public final void onError(final Throwable throwable) {
    state.setValue(PairingState.ERROR);
    cancelPolling();
  }

  public enum PairingState {
    IDLE, ERROR, SUCCESS
  }
}
