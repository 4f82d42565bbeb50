/*
 * Adapts PowerUpLedInfoModule.providePowerUpLedInfoPresenter to Dagger's Factory interface. get
 * calls provide, which reads the view and Settings from the two providers and passes them to the
 * static method. That method wraps the module call in Preconditions.checkNotNull, so a null
 * presenter throws with the non-@Nullable message here, before any field injection takes place.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory implements Factory<PowerUpLedInfoPresenter> {
  private Provider<PowerUpLedInfoView> viewProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public PowerUpLedInfoPresenter get() {
    return provide();
  }

  public PowerUpLedInfoPresenter provide() {
    return providePowerUpLedInfoPresenter(viewProvider.get(), settingsProvider.get());
  }

  public static PowerUpLedInfoPresenter providePowerUpLedInfoPresenter(
      PowerUpLedInfoView powerUpLedInfoView, Settings settings) {
    return Preconditions.checkNotNull(PowerUpLedInfoModule.providePowerUpLedInfoPresenter(powerUpLedInfoView, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
