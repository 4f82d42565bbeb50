/*
 * Dagger factory that builds a BoosterReceptionRouter by fetching a FragmentAdder and passing it
 * to ServiceModule.provideBoosterReceptionRouter; the router is not kept, so each get() calls the
 * module again.
 */
package app.injection;

import app.booster.reception.BoosterReceptionRouter;
import app.navigation2.FragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesLoadingFactory implements Factory<BoosterReceptionRouter> {
  public final ServiceModule module;

  public final Provider<FragmentAdder> providerProvider;

  public ProvidesLoadingFactory(ServiceModule module, Provider<FragmentAdder> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BoosterReceptionRouter get() {
    return proxyProvides(module, providerProvider.get());
  }

  public static ProvidesLoadingFactory create(ServiceModule module,
      Provider<FragmentAdder> providerProvider) {
    return new ProvidesLoadingFactory(module, providerProvider);
  }

  public static BoosterReceptionRouter proxyProvides(ServiceModule instance, FragmentAdder provider) {
    // Only the returned router is null-checked; a null FragmentAdder is passed to the module as
    // received.
    return Preconditions.checkNotNull(instance.provideBoosterReceptionRouter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
