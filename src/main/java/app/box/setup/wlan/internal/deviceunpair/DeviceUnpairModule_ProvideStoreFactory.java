/*
 * Produces a DeviceUnpairStore from two providers. get() resolves the view and a
 * WlanBoxRepository, and then the static provideStore passes both to
 * DeviceUnpairModule.provideStore and rejects a null store.
 */
package app.box.setup.wlan.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;

import app.devicedetails.WlanBoxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceUnpairModule_ProvideStoreFactory
    implements Factory<DeviceUnpairStore> {
  private final Provider<DeviceUnpairView> viewProvider;
  private final Provider<WlanBoxRepository> repositoryProvider;

  public DeviceUnpairModule_ProvideStoreFactory(Provider<DeviceUnpairView> viewProvider,
      Provider<WlanBoxRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceUnpairStore get() {
    // Both providers are called on every get(), the view first and then the repository.
    return provideStore(viewProvider.get(), repositoryProvider.get());
  }

  public static DeviceUnpairStore provideStore(DeviceUnpairView view, WlanBoxRepository repository) {
    DeviceUnpairStore instance = DeviceUnpairModule.provideStore(view, repository);
    // A null store throws NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
