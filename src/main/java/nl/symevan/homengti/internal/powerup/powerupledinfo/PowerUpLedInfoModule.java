/*
 * Supplies PowerUpLedInfoPresenter in the same way as PowerUpModule. ViewModelUtils gets the LED
 * info view and a lambda that builds a presenter from Settings, and the presenter is fetched by
 * class. This module is a concrete class, but its provider and helper are static.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class PowerUpLedInfoModule {

    @Provides
    static PowerUpLedInfoPresenter providePowerUpLedInfoPresenter(PowerUpLedInfoView powerUpLedInfoView,
                                                                  Settings settings) {
        return ViewModelUtils.createProvider(powerUpLedInfoView, () -> createPresenter(settings))
                .getViewModel(PowerUpLedInfoPresenter.class);
    }

    private static PowerUpLedInfoPresenter createPresenter(Settings settings) {
        return new PowerUpLedInfoPresenter(settings);
    }
}
