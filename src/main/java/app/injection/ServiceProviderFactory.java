/*
 * Dagger factory for FullDetailsPresenter. get() takes a FragmentPopper from its provider and
 * passes it to ServiceModule.provideFullDetailsPresenter on every call. provideService runs that
 * module method without a factory, and a null result throws NullPointerException.
 */
package app.injection;

import mirinex.FullDetailsPresenter;

import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory<FullDetailsPresenter> {
  public final ServiceModule module;

  /**
   * Supplies the fragment popper handed to the details presenter.
   */
  public final Provider<FragmentPopper> provider;

  public ServiceProviderFactory(ServiceModule module, Provider<FragmentPopper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FullDetailsPresenter get() {
    return provideService(module, provider.get());
  }

  public static ServiceProviderFactory create(ServiceModule module,
      Provider<FragmentPopper> provider) {
    return new ServiceProviderFactory(module, provider);
  }

  public static FullDetailsPresenter provideService(ServiceModule instance,
      FragmentPopper provider) {
    // Fails fast on null, so callers never receive a missing presenter.
    return Preconditions.checkNotNull(instance.provideFullDetailsPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
