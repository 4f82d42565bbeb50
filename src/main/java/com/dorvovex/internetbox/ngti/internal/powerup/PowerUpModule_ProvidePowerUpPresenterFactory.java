/*
 * Supplies PowerUpPresenter to the dependency graph by taking a view and Settings from its two
 * providers and passing them to PowerUpModule.providePowerUpPresenter; get and createPresenter
 * give the same result.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PowerUpModule_ProvidePowerUpPresenterFactory implements Factory<PowerUpPresenter> {
  private Provider<PowerUpView> viewProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public PowerUpPresenter get() {
    return createPresenter();
  }


  public PowerUpPresenter createPresenter() {
    return providePowerUpPresenter(viewProvider.get(), settingsProvider.get());
  }



  public static PowerUpPresenter providePowerUpPresenter(PowerUpView view, Settings settings) {
    // A null from the module method becomes an exception with this message, so injection stops
    // here.
    return Preconditions.checkNotNull(
        PowerUpModule.providePowerUpPresenter(view, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
