/*
 * Supplies a DeviceTypeRepository by taking the web service from its provider on each get() and
 * passing it to the module, which wraps it in a new repository. A null from the module becomes a
 * NullPointerException with the given message.
 */
package mirinex;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceTypeRepositoryFactory implements Factory<DeviceTypeRepository> {
  private final Provider<SahWsService> apiProvider;

  public DeviceTypeRepositoryFactory(Provider<SahWsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceTypeRepository get() {
    return provideDeviceTypeRepository(apiProvider.get());
  }

  public static DeviceTypeRepository provideDeviceTypeRepository(SahWsService api) {
    return Preconditions.checkNotNull(
        FullDetailsIconListModule.provideDeviceTypeRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
