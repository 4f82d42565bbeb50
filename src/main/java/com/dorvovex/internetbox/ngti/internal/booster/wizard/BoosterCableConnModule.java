/*
 * Dagger module that supplies a BoosterPairingPresenter for BoosterCableConnView. The presenter is
 * obtained through ViewModelUtils for that view, with a lambda that builds one from the interactor
 * when needed.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterCableConnModule {

    @Provides
    static BoosterPairingPresenter providePresenter(final BoosterCableConnView bindable,
                                                    final BoosterInteractor interactor
    ) {
        // Only the interactor is captured; this presenter receives no client.
        return ViewModelUtils.of(bindable, () -> createPresenter(interactor))
                .get(BoosterPairingPresenter.class);
    }

    private static BoosterPairingPresenter createPresenter(final BoosterInteractor interactor
    ) {
        return new BoosterPairingPresenter(interactor
        );
    }

}
