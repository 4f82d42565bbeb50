/*
 * Dagger factory for PowerUpLedInfoViewModel, built from providers of the LED info view and the
 * NavigationState. Each get() call draws a value from both providers and passes them to
 * provideInstance, which calls PowerUpLedInfoModule.provideLedInfoViewModel. The static create()
 * only wraps the two providers for later get() calls.
 */
package app.powerup.ledinfo;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PowerUpLedInfoModule_ProvideFactory implements Factory<PowerUpLedInfoViewModel> {
  public final Provider<PowerUpLedInfoView> powerUpLedInfoViewProvider;

  public final Provider<NavigationState> ledModelProvider;

  public PowerUpLedInfoModule_ProvideFactory(Provider<PowerUpLedInfoView> powerUpLedInfoViewProvider, Provider<NavigationState> ledModelProvider) {
    this.powerUpLedInfoViewProvider = powerUpLedInfoViewProvider;
    this.ledModelProvider = ledModelProvider;
  }

  @Override
  public PowerUpLedInfoViewModel get() {
    return provideInstance(powerUpLedInfoViewProvider.get(), ledModelProvider.get());
  }

  public static PowerUpLedInfoModule_ProvideFactory create(Provider<PowerUpLedInfoView> powerUpLedInfoViewProvider, Provider<NavigationState> ledModelProvider) {
    return new PowerUpLedInfoModule_ProvideFactory(powerUpLedInfoViewProvider, ledModelProvider);
  }

  public static PowerUpLedInfoViewModel provideInstance(PowerUpLedInfoView powerUpLedInfoView, NavigationState ledModel) {
    // A null result from the module method makes checkNotNull throw a NullPointerException with
    // this message instead of returning null.
    return Preconditions.checkNotNull(PowerUpLedInfoModule.provideLedInfoViewModel(powerUpLedInfoView, ledModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
