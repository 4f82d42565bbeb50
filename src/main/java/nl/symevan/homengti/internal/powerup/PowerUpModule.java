/*
 * Supplies PowerUpPresenter to the injection graph. It hands ViewModelUtils the PowerUpView and a
 * lambda that builds a presenter from Settings, then fetches the presenter by class, so
 * ViewModelUtils decides when construction happens.
 */
package nl.symevan.homengti.internal.powerup;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class PowerUpModule {

    @Provides
    static PowerUpPresenter providePowerUpPresenter(PowerUpView powerUpView,
                                                    Settings settings) {
        return ViewModelUtils.createProvider(powerUpView, () -> createPresenter(settings))
                .getViewModel(PowerUpPresenter.class);
    }

    private static PowerUpPresenter createPresenter(Settings settings) {
        return new PowerUpPresenter(settings);
    }
}
