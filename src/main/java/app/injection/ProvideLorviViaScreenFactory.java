/*
 * Binds ServiceModule.provideLorviViaScreen into Dagger's Factory contract. The constructor and
 * create() only keep the module and two providers. Each get() resolves a FragmentPopper and a
 * PowerUpPresenter, then calls the static provide method, which refuses a null screen.
 */
package app.injection;

import app.lorvivia.LorviViaScreen;
import app.navigation2.FragmentPopper;
import app.powerup.PowerUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LorviViaScreen from ServiceModule, given a FragmentPopper and a
 * PowerUpPresenter.
 */
public final class ProvideLorviViaScreenFactory implements Factory<LorviViaScreen> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public final Provider<PowerUpPresenter> powerUpPresenterProvider;

  public ProvideLorviViaScreenFactory(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<PowerUpPresenter> powerUpPresenterProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
    this.powerUpPresenterProvider = powerUpPresenterProvider;
  }

  public static ProvideLorviViaScreenFactory create(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<PowerUpPresenter> powerUpPresenterProvider) {
    return new ProvideLorviViaScreenFactory(module, fragmentPopperProvider, powerUpPresenterProvider);
  }

  /**
   * Works without providers when both arguments are in hand. A null from the module raises a
   * NullPointerException with the message below instead of being returned.
   */
  public static LorviViaScreen provide(ServiceModule instance,
      FragmentPopper fragmentPopper, PowerUpPresenter powerUpPresenter) {
    return Preconditions.checkNotNull(instance.provideLorviViaScreen(fragmentPopper, powerUpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LorviViaScreen get() {
    // The popper is fetched before the presenter, and nothing is cached, so every call reaches the
    // module again.
    return provide(module, fragmentPopperProvider.get(), powerUpPresenterProvider.get());
  }
}
