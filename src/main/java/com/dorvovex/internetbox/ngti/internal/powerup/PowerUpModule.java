/*
 * Gives Dagger the PowerUpPresenter for a PowerUpView; the lambda is only a factory, called when
 * the lookup keyed by PowerUpPresenter.class on that view needs a new presenter built from
 * Settings.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PowerUpModule {
    @Provides
    static PowerUpPresenter providePowerUpPresenter(PowerUpView activity, Settings settings) {
        return ViewModelUtils.of(activity, () -> createPowerUpPresenter(settings)).get(PowerUpPresenter.class);
    }

    static private PowerUpPresenter createPowerUpPresenter(Settings settings) {
        return new PowerUpPresenter(settings);
    }
}
