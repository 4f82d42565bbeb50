/*
 * Loads a device-state snapshot from FullDeviceRepository and reports the outcome through two
 * LiveData streams. On success the result is kept in deviceState and loadingSignal pulses; on
 * failure errorSignal pulses with the Throwable. Callers register with observe, trigger load, and
 * read getDeviceState after a pulse; dispose cancels any load still running.
 */
package app.dalrorex.presenter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.devicelist2.DeviceListData;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DalroRexViewModel extends ViewModel {
  public final FullDeviceRepository repository;
  public final MutableLiveData<Throwable> errorSignal = LiveDataFactory.createLiveData();
  public MutableLiveData<Boolean> loadingSignal = LiveDataFactory.createLiveData();
  public DeviceListData deviceState;
  public Disposable disposable;

  public DalroRexViewModel(FullDeviceRepository repository) {
    this.repository = repository;
  }

  public void load() {
    // Cancels the previous subscription first, so after repeated load calls only the newest
    // request can update state.
    RxUtils.dispose(disposable);
    disposable = repository.loadStateInBackground()
        .map(this::toDeviceState)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(state -> {
          // Stored before the pulse so that observers reacting to true already find the new
          // snapshot in getDeviceState.
          this.deviceState = state;
          // One-shot signals: emit the value, then reset it
          loadingSignal.setValue(true);
          loadingSignal.setValue(false);
        }, error -> {
          // Active observers receive the error and then null; because LiveData keeps only the last
          // value, an observer that becomes active later sees null and must ignore it.
          errorSignal.setValue(error);
          errorSignal.setValue(null);
        });
  }

  public DeviceListData getDeviceState() {
    return deviceState;
  }

  public void dispose() {
    RxUtils.dispose(disposable);
  }

  public final DeviceListData toDeviceState(FullDeviceRepository.DeviceState deviceState) {
    return new DeviceListData(deviceState);
  }

  public void observe(androidx.lifecycle.LifecycleOwner parent, Observer<Boolean> loadingObserver, Observer<Throwable> errorObserver) {
    loadingSignal.observe(parent, loadingObserver);
    errorSignal.observe(parent, errorObserver);
  }
}
