package app.injection;

import veldelor.VeldeLorPresenter;
import app.prileno.PrileNoRouter;
import app.navigation2.FragmentPopper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PrileNoRouter. It builds a new instance through ServiceModule on
 * every get() and keeps no reference, so any reuse comes from scoping elsewhere.
 */
public final class NetworkServiceFactory implements Factory<PrileNoRouter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> contextProvider;

  public final Provider<VeldeLorPresenter> dependencyProvider;

  public NetworkServiceFactory(
      ServiceModule module, Provider<FragmentPopper> contextProvider, Provider<VeldeLorPresenter> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override public PrileNoRouter get() {
    // The FragmentPopper is resolved before the VeldeLorPresenter, following Java's
    // left-to-right argument evaluation.
    return provideNetworkService(module, contextProvider.get(), dependencyProvider.get());
  }

  public static NetworkServiceFactory create(
      ServiceModule module, Provider<FragmentPopper> contextProvider, Provider<VeldeLorPresenter> dependencyProvider) {
    return new NetworkServiceFactory(module, contextProvider, dependencyProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException.
   */
  public static PrileNoRouter provideNetworkService(
      ServiceModule instance, FragmentPopper context, VeldeLorPresenter dependency) {
    return Preconditions.checkNotNull(instance.providePrileNoRouter(context, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
