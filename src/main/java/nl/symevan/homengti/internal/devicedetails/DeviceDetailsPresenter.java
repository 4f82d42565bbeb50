/*
 * Holds the device details screen's state on top of RefreshViewModel's polling. Each poll fetches
 * the node for the current view item and merges it into that item. Brightness changes pass through
 * a debounced subject before one request is sent. When that request completes or fails, the
 * loading LiveData pulses true then false and a timer restarts polling. setViewItem must be called
 * before polling, brightness sends, unpair or isWlanBox, since they all read the view item.
 */
package nl.symevan.homengti.internal.devicedetails;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessResponse;
import nl.symevan.homengti.internal.network.UnpairWLANBoxResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class DeviceDetailsPresenter extends RefreshViewModel<NHTopologyNode> {

  private final NHClient client;
  private final DeviceDetailsInteractor interactor;
  private TopologyNodeViewItem viewItem;
  private Disposable unpairDisposable;
  private PublishSubject<Integer> brightnessRequests = PublishSubject.create();
  private Disposable brightnessDisposable;
  private MutableLiveData<Boolean> loadingState = LiveDatas.create();
  private Disposable refreshDisposable;

  DeviceDetailsPresenter(NHClient nhClient, DeviceDetailsInteractor interactor) {
    this.client = nhClient;
    this.interactor = interactor;
    subscribeBrightnessRequests(interactor);
  }

  public void observeLoading(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
    loadingState.setValue(false);
    loadingState.observe(lifecycleOwner, observer);
  }

  @SuppressLint("RxDefaultScheduler")
  private void subscribeBrightnessRequests(DeviceDetailsInteractor interactor) {
    // Debounce keeps only the last value of a burst: setBrightness(3), (5) and (7) within one
    // second send a single request for 70. Results are handled on the main thread because
    // onLoadingFinished sets LiveData values.
    brightnessDisposable = brightnessRequests
        .debounce(1, TimeUnit.SECONDS)
        .flatMap(percentage -> sendBrightness(interactor, percentage))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onBrightnessSet, this::onPollError);
  }

  private ObservableSource<SetWLANBoxBrightnessResponse> sendBrightness(DeviceDetailsInteractor interactor, Integer percentage)
      throws Exception {
    return interactor.setWlanBoxBrightness(viewItem.getProductName(), percentage * 10);
  }

  private void onBrightnessSet(SetWLANBoxBrightnessResponse response) throws Exception {
    onLoadingFinished();
  }

  private void onPollError(Throwable throwable) throws Exception {
    onLoadingFinished();
    Timber.e(throwable);
  }

  /**
   * After this runs the subject has no subscriber, so later setBrightness values are dropped.
   */
  @Override
  public void cancelAll() {
    // The brightness and refresh timer subscriptions are disposed here.
    RxUtils.dispose(brightnessDisposable);
    RxUtils.dispose(refreshDisposable);
  }

  /**
   * Looks up the icon by the item's summary; DeviceIconTable falls back to the default device icon
   * when the resource isn't valid.
   */
  public int getDeviceIconType(Context context, TopologyNodeViewItem topologyNodeViewItem) {
    return DeviceIconTable.getDeviceIcon(context, client, topologyNodeViewItem.getSummary()).getResourceId();
  }

  /**
   * Only returns the client passed to the constructor and has no other effect.
   */
  public NHClient startPolling() {
    return client;
  }

  TopologyNodeViewItem disposeSubscriptions() {
    return viewItem;
  }

  void setViewItem(TopologyNodeViewItem viewItem) {
    this.viewItem = viewItem;
  }

  /**
   * Any pending timer is disposed first, so at most one is in flight and repeated finishes push
   * the refresh back instead of stacking refreshes.
   */
  private void restartRefreshTimer() {
    if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
      refreshDisposable.dispose();
    }
    refreshDisposable = Observable.just(true)
        .compose(RxUtils.delay(5000))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onDelayElapsed, Timber::e);
  }

  private void onDelayElapsed(Boolean aBoolean) throws Exception {
    refreshAfterDelay();
  }

  /**
   * Two setValue calls in a row give active observers a true and then a false. This must run on
   * the main thread, which the brightness chain's observeOn ensures.
   */
  private void onLoadingFinished() {
    loadingState.setValue(true);
    loadingState.setValue(false);
    restartRefreshTimer();
  }

  /**
   * Any earlier unpair call is disposed first, so only the latest request's result is handled; the
   * response is ignored and errors are only logged.
   */
  void unpairDevice() {
    RxUtils.dispose(unpairDisposable);
    unpairDisposable = interactor.unpairWlanBox(viewItem.getAddress())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onUnpaired, Timber::e);
  }

  private static void onUnpaired(UnpairWLANBoxResponse response) throws Exception {

  }

  @Override
  protected Observable<NHTopologyNode> createSource() {
    return interactor.fetchTopologyNode(viewItem.getProductName());
  }

  /**
   * Always returns false; a null response leaves the view item as it was.
   */
  @Override
  protected boolean isPollDone(NHTopologyNode response) {
    if (response != null) {
      viewItem.update(response);
    }
    return false;
  }

  /**
   * Polling stays stopped until the debounced send finishes or fails, and then onLoadingFinished
   * restarts the refresh timer.
   */
  public void setBrightness(int i) {
    stopRefresh();
    brightnessRequests.onNext(i);
  }

  public boolean isWlanBox() {
    return viewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
  }
}
