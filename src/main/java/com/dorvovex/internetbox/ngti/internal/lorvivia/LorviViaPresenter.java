/*
 * ViewModel that loads a signal quality value and exposes it through LiveData. load combines the
 * local IP address and the network topology, looks up the quality for that address, and publishes
 * it, or the error constant if anything fails; observeQuality attaches observers and dispose
 * cancels the running load.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LorviViaPresenter extends ViewModel {
  private final MutableLiveData<TopologyResponse.NHLocationFinderSignalQuality>
      qualityLiveData = LiveDatas.create();

  private final LorviViaInteractor interactor;
  Disposable subscription;

  LorviViaPresenter(LorviViaInteractor interactor) {
    this.interactor = interactor;
  }

  void load() {
    // zip waits for both Singles and emits once; if either fails, or the lookup throws, the error
    // reaches showError instead.
    subscription = Single.zip(interactor.fetchNetworkStatus(),
        interactor.fetchTopology(),
        LorviViaPresenter::combineQuality)
        .compose(RxUtils.delayTransformerDefault())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::postQuality, this::showError);
  }

  private static TopologyResponse.NHLocationFinderSignalQuality combineQuality(
      String ipAddress, TopologyResponse topo
  ) throws Exception {
    return topo.getLocationFinderSignalQuality(ipAddress);
  }

  public void dispose() {
    RxUtils.disposeQuietly(subscription);
  }

  private void showError(Throwable t) {
    qualityLiveData.setValue(
        TopologyResponse.NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError);
  }

  /**
   * LiveData.setValue must be called on the main thread; load's
   * observeOn(AndroidSchedulers.mainThread()) guarantees that here and in showError.
   */
  private void postQuality(TopologyResponse.NHLocationFinderSignalQuality quality) {
    qualityLiveData.setValue(quality);
  }

  void observeQuality(
      LifecycleOwner owner,
      Observer<TopologyResponse.NHLocationFinderSignalQuality> observer
  ) {
    qualityLiveData.observe(owner, observer);
  }
}
