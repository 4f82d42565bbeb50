package app.dalrorex.presenter;

import b.r.B;
import b.r.s;
import b.r.t;

import app.devicelist2.DeviceListData;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DalroRexViewModel extends B {
  public final FullDeviceRepository repository;
  public final s<Throwable> errorSignal = LiveDataFactory.createLiveData();
  public s<Boolean> loadingSignal = LiveDataFactory.createLiveData();
  public DeviceListData deviceState;
  public Disposable disposable;

  public DalroRexViewModel(FullDeviceRepository repository) {
    this.repository = repository;
  }

  public void load() {
    // Any earlier load is disposed first, so only the latest subscription can deliver a result.
    RxUtils.dispose(disposable);
    disposable = repository.loadStateInBackground()
        .map(this::toDeviceState)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(state -> {
          // Assigned before the signal fires, so observers reacting to true can read it through
          // getDeviceState.
          this.deviceState = state;
          // One-shot signals: emit the value, then reset it
          loadingSignal.b(true);
          loadingSignal.b(false);
        }, error -> {
          errorSignal.b(error);
          errorSignal.b(null);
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

  public void observe(b.r.l_2 parent, t<Boolean> loadingObserver, t<Throwable> errorObserver) {
    loadingSignal.a(parent, loadingObserver);
    errorSignal.a(parent, errorObserver);
  }
}
