/*
 * Builds DeviceLoadingViewModel for injection from three providers: the view, a TopologyLoader and
 * NHClient. It forwards them through the static provideViewModel to DeviceLoadingModule and
 * refuses a null result.
 */
package d.l.a.t.b.deviceloading;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceLoadingModule_ViewModelFactory
    implements Factory<DeviceLoadingViewModel> {
  private final Provider<DeviceLoadingView> modelStoreProvider;
  private final Provider<TopologyLoader> loaderProvider;
  private final Provider<NHClient> clientProvider;

  public DeviceLoadingModule_ViewModelFactory(Provider<DeviceLoadingView> modelStoreProvider,
      Provider<TopologyLoader> loaderProvider, Provider<NHClient> clientProvider) {
    this.modelStoreProvider = modelStoreProvider;
    this.loaderProvider = loaderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public DeviceLoadingViewModel get() {
    // All three providers are resolved on every get(), in the order view, loader, client.
    return provideViewModel(modelStoreProvider.get(), loaderProvider.get(), clientProvider.get());
  }

  public static DeviceLoadingViewModel provideViewModel(DeviceLoadingView modelStore,
      TopologyLoader loader, NHClient client) {
    DeviceLoadingViewModel instance = DeviceLoadingModule.provideViewModel(modelStore, loader, client);
    // A null view model throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
