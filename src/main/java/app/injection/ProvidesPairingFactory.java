/*
 * Dagger factory that turns a FragmentPopper and a PowerUpPresenter into an IxteRelRouter through
 * ServiceModule.provideIxteRelRouter. create() and the constructor only store the module and the
 * two providers. Both dependencies are resolved inside get(), which then delegates to the static
 * proxyProvides; because that method is public and static, it can also be called with ready
 * instances, bypassing the providers.
 */
package app.injection;

import app.ixterel.IxteRelRouter;
import app.navigation2.FragmentPopper;
import app.powerup.PowerUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IxteRelRouter built from a FragmentPopper and a PowerUpPresenter. No result is
 * kept between get() calls.
 */
public final class ProvidesPairingFactory implements Factory<IxteRelRouter> {
  /**
   * The constructor does not check it, so a null module fails with NullPointerException only
   * inside get(), after both providers have run.
   */
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public final Provider<PowerUpPresenter> powerUpPresenterProvider;

  public ProvidesPairingFactory(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<PowerUpPresenter> powerUpPresenterProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
    this.powerUpPresenterProvider = powerUpPresenterProvider;
  }

  @Override
  public IxteRelRouter get() {
    // The FragmentPopper provider is called before the PowerUpPresenter provider; an exception
    // from the first stops the second from running.
    return proxyProvides(module, fragmentPopperProvider.get(), powerUpPresenterProvider.get());
  }

  public static ProvidesPairingFactory create(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<PowerUpPresenter> powerUpPresenterProvider) {
    return new ProvidesPairingFactory(module, fragmentPopperProvider, powerUpPresenterProvider);
  }

  /**
   * Rejects a null from provideIxteRelRouter with NullPointerException instead of passing it
   * on.
   */
  public static IxteRelRouter proxyProvides(ServiceModule instance,
      FragmentPopper fragmentPopper, PowerUpPresenter powerUpPresenter) {
    return Preconditions.checkNotNull(instance.provideIxteRelRouter(fragmentPopper, powerUpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
