/*
 * Dagger factory for BoosterStatusRepository. get() takes a SahWsService from its provider and
 * hands it to BoosterModule.provideBoosterSource. create and the static proxy offer the same steps
 * without an instance.
 */
package app.booster;

import app.api.model.SahWsService;
import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterSourceFactory implements Factory<BoosterStatusRepository> {
  public final BoosterModule module;

  public final Provider<SahWsService> serviceProvider;

  public BoosterSourceFactory(BoosterModule module, Provider<SahWsService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BoosterStatusRepository get() {
    // The service is fetched from the provider on each call, and each call yields a new
    // repository.
    return proxyProvideBoosterSource(module, serviceProvider.get());
  }

  public static BoosterSourceFactory create(BoosterModule module,
      Provider<SahWsService> serviceProvider) {
    return new BoosterSourceFactory(module, serviceProvider);
  }

  public static BoosterStatusRepository proxyProvideBoosterSource(BoosterModule instance,
      SahWsService service) {
    // A null repository from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBoosterSource(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
