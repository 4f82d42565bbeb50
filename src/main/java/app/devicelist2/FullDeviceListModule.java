/*
 * Dagger bindings for the full device list screen. They supply a FullDeviceRepository built from
 * the web service and the client, a fresh SerializableStore of DeviceListData, and a
 * FullDeviceListPresenter obtained through ViewModelHelper for the view.
 */
package app.devicelist2;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

import app.symevan.internal.SerializableStore;
import app.api.model.SahWsService;
import app.dalrorex.presenter.FullDeviceRepository;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class FullDeviceListModule {
  @Provides
  public static FullDeviceRepository provideRepository(SahWsService sahWs, NHClient client) {
    return new FullDeviceRepository(sahWs, client);
  }

  @Provides
  public static SerializableStore<DeviceListData> provideSelectionState() {
    // There is no scope annotation, so every injection of this binding gets its own empty store.
    return new SerializableStore<>();
  }

  /**
   * The presenter receives the repository, the store, the view's DeviceListData and the client;
   * get(FullDeviceListPresenter.class) returns whatever instance ViewModelHelper supplies for that
   * class.
   */
  @Provides
  @SuppressWarnings("ConstantConditions")
  public static FullDeviceListPresenter provideFullDeviceListPresenter(FullDeviceListView view,
                                                                FullDeviceRepository listDataRepository,
                                                                SerializableStore<DeviceListData> selectionState,
                                                                NHClient client) {
    // The presenter is built inside the lambda, so view.getDeviceListData() is read only if ViewModelHelper
    // invokes it.
    return ViewModelHelper.provideViewModel(view,
        () -> new FullDeviceListPresenter(listDataRepository, selectionState, view.getDeviceListData(), client))
        .get(FullDeviceListPresenter.class);
  }
}
