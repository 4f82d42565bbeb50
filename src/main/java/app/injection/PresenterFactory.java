/*
 * Dagger factory for PowerUpPresenter, built from a FragmentPopper, a PairingController and a
 * PowerUpLedInfoNavigator. These are the types that ScreenPresenterFactory and HelperFactory
 * produce. get() resolves all three providers and forwards them to the static providePresenter,
 * which calls ServiceModule.providePowerUpPresenter. No instance is kept between calls.
 */
package app.injection;

import app.navigation2.FragmentPopper;
import d.l.a.t.b.pairingui.PairingController;
import app.powerup.PowerUpPresenter;
import app.powerup.ledinfo.PowerUpLedInfoNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<PowerUpPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> contextProvider;

  public final Provider<PairingController> screenProvider;

  public final Provider<PowerUpLedInfoNavigator> helperProvider;

  public PresenterFactory(
      ServiceModule module,
      Provider<FragmentPopper> contextProvider,
      Provider<PairingController> screenProvider,
      Provider<PowerUpLedInfoNavigator> helperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.screenProvider = screenProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PowerUpPresenter get() {
    // The arguments are resolved left to right: FragmentPopper, then PairingController, then
    // PowerUpLedInfoNavigator. An exception from one provider stops the later ones from being
    // asked.
    return providePresenter(module, contextProvider.get(), screenProvider.get(), helperProvider.get());
  }

  public static PresenterFactory create(
      ServiceModule module,
      Provider<FragmentPopper> contextProvider,
      Provider<PairingController> screenProvider,
      Provider<PowerUpLedInfoNavigator> helperProvider) {
    return new PresenterFactory(module, contextProvider, screenProvider, helperProvider);
  }

  public static PowerUpPresenter providePresenter(
      ServiceModule instance,
      FragmentPopper context,
      PairingController screen,
      PowerUpLedInfoNavigator helper) {
    // A null PowerUpPresenter from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePowerUpPresenter(context, screen, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
