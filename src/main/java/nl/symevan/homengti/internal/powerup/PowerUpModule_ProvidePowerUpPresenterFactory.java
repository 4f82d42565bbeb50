/*
 * Adapts PowerUpModule.providePowerUpPresenter to Dagger's Factory interface. get delegates to
 * provide, which takes a view and Settings from the two providers and passes them to the static
 * method. The static method wraps the module call in Preconditions.checkNotNull, so a null
 * presenter throws here with the given message instead of reaching the view.
 */
package nl.symevan.homengti.internal.powerup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class PowerUpModule_ProvidePowerUpPresenterFactory implements Factory<PowerUpPresenter> {
  private Provider<PowerUpView> viewProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public PowerUpPresenter get() {
    return provide();
  }

  public PowerUpPresenter provide() {
    return providePowerUpPresenter(viewProvider.get(), settingsProvider.get());
  }

  public static PowerUpPresenter providePowerUpPresenter(PowerUpView powerUpView, Settings settings) {
    return Preconditions.checkNotNull(PowerUpModule.providePowerUpPresenter(powerUpView, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
