/*
 * Dagger module that supplies the LED info presenter as a ViewModel held by the view, which is a
 * Fragment, so the same presenter is reused for as long as that view's ViewModel store lives.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class PowerUpLedInfoModule {
    @Provides
    static PowerUpLedInfoPresenter providePresenter(PowerUpLedInfoView view, Settings settings) {
        // createPresenter runs only when the view's store has no PowerUpLedInfoPresenter yet;
        // otherwise the stored instance is returned and settings goes unused.
        return ViewModelUtils.of(view, () -> createPresenter(settings))
                .get(PowerUpLedInfoPresenter.class);
    }

    private static PowerUpLedInfoPresenter createPresenter(Settings settings) {
        return new PowerUpLedInfoPresenter(settings);
    }
}
