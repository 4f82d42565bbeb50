/*
 * Dagger factory for RemoveAndRepositionRouter: get() pulls a FragmentAdder from its provider and
 * hands it to ServiceModule.provideRemoveAndRepositionRouter, with no caching between calls.
 */
package app.injection;

import app.booster.reposition.RemoveAndRepositionRouter;
import app.navigation2.FragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesDeviceHelperFactory implements Factory<RemoveAndRepositionRouter> {
  public final ServiceModule module;

  public final Provider<FragmentAdder> providerProvider;

  public ProvidesDeviceHelperFactory(ServiceModule module,
      Provider<FragmentAdder> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RemoveAndRepositionRouter get() {
    return proxyProvides(module, providerProvider.get());
  }

  /**
   * Static creation entry that only wraps its arguments, so no provider is called until get()
   * runs.
   */
  public static ProvidesDeviceHelperFactory create(ServiceModule module,
      Provider<FragmentAdder> providerProvider) {
    return new ProvidesDeviceHelperFactory(module, providerProvider);
  }

  public static RemoveAndRepositionRouter proxyProvides(ServiceModule instance,
      FragmentAdder provider) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideRemoveAndRepositionRouter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
