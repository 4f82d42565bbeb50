/*
 * Lets injection build a WlanBoxRepository on demand. get() takes the current SahWsService from
 * its provider and routes it through the static provideRepository, which calls DeviceUnpairModule
 * and checks the result.
 */
package app.box.setup.wlan.internal.deviceunpair;

import app.api.model.SahWsService;
import app.devicedetails.WlanBoxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceUnpairModule_ProvideRepositoryFactory
    implements Factory<WlanBoxRepository> {
  private final Provider<SahWsService> serviceProvider;

  public DeviceUnpairModule_ProvideRepositoryFactory(Provider<SahWsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WlanBoxRepository get() {
    return provideRepository(serviceProvider.get());
  }

  public static WlanBoxRepository provideRepository(SahWsService service) {
    WlanBoxRepository instance = DeviceUnpairModule.provideRepository(service);
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
