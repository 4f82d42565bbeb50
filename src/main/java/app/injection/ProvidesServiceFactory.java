/*
 * Dagger factory that wires a FragmentPopper into
 * ServiceModule.provideCalteTixInformationNavigator; get() fetches the popper, and proxyProvides
 * calls the module and enforces a non-null result.
 */
package app.injection;

import app.caltetix.information.CalteTixInformationNavigator;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalteTixInformationNavigator through provideInformationNavigator. Nothing is cached
 * here, so every get() calls the module method again.
 */
public final class ProvidesServiceFactory implements Factory<CalteTixInformationNavigator> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> providerProvider;

  public ProvidesServiceFactory(ServiceModule module, Provider<FragmentPopper> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CalteTixInformationNavigator get() {
    return proxyProvides(module, providerProvider.get());
  }

  /**
   * Builds the factory without touching either argument, so a null provider only fails once get()
   * runs.
   */
  public static ProvidesServiceFactory create(ServiceModule module,
      Provider<FragmentPopper> providerProvider) {
    return new ProvidesServiceFactory(module, providerProvider);
  }

  public static CalteTixInformationNavigator proxyProvides(ServiceModule instance, FragmentPopper provider) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCalteTixInformationNavigator(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
