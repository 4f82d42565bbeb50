/*
 * Dagger factory for the LED info presenter: get and getPresenter pull the view and Settings from
 * their providers and pass them to PowerUpLedInfoModule.providePresenter.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory implements Factory {
  private Provider<PowerUpLedInfoView> viewProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public Object get() {
    return getPresenter();
  }

  public PowerUpLedInfoPresenter getPresenter() {
    return providePresenter(viewProvider.get(), settingsProvider.get());
  }

  public static PowerUpLedInfoPresenter providePresenter(
      PowerUpLedInfoView view, Settings settings) {
    // checkNotNull throws a NullPointerException carrying this message if the module ever returns
    // null, instead of handing null to the caller.
    return Preconditions.checkNotNull(
        PowerUpLedInfoModule.providePresenter(view, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
