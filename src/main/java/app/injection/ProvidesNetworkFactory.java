/*
 * Dagger factory for ChangeNameRouter: get() takes a FragmentPopper from its provider and passes
 * it to ServiceModule.provideChangeNameRouter, caching nothing between calls.
 */
package app.injection;

import app.changename.ChangeNameRouter;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesNetworkFactory implements Factory<ChangeNameRouter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> providerProvider;

  public ProvidesNetworkFactory(ServiceModule module, Provider<FragmentPopper> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChangeNameRouter get() {
    return proxyProvides(module, providerProvider.get());
  }

  public static ProvidesNetworkFactory create(ServiceModule module,
      Provider<FragmentPopper> providerProvider) {
    return new ProvidesNetworkFactory(module, providerProvider);
  }

  /**
   * A null router from the module becomes a NullPointerException with this message rather than an
   * injected null.
   */
  public static ChangeNameRouter proxyProvides(ServiceModule instance, FragmentPopper provider) {
    return Preconditions.checkNotNull(instance.provideChangeNameRouter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
