/*
 * Dagger module that supplies BoosterPairingPresenter for the pairing view. The lambda handed to
 * ViewModelUtils.of is the only path that constructs a presenter from the injected interactor;
 * whether an existing instance is returned instead is decided by ViewModelUtils.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class BoosterPairingModule {

    @Provides
    static BoosterPairingPresenter providePairingPresenter(BoosterPairingView view, BoosterInteractor interactor) {
        return ViewModelUtils.of(view, () -> createPresenter(interactor))
                .get(BoosterPairingPresenter.class);
    }

    private static BoosterPairingPresenter createPresenter(BoosterInteractor interactor) {
        return new BoosterPairingPresenter(interactor);
    }
}
