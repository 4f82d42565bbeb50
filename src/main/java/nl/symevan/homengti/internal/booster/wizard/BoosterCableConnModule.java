/*
 * Dagger module that supplies the BoosterPairingPresenter for BoosterCableConnView. It gets the
 * presenter from ViewModelUtils.createProvider, which is tied to the view; the lambda is the
 * factory that provider uses to build a presenter from the interactor.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.Provides;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class BoosterCableConnModule {

    @Provides
    static BoosterPairingPresenter provideBoosterPairingPresenter(BoosterCableConnView view,
                                                                  BoosterInteractor interactor) {
        // Whether an existing presenter is reused or a new one is built is decided by the provider
        // that ViewModelUtils returns, not here.
        return ViewModelUtils.createProvider(view, () -> createPresenter(interactor))
                .get(BoosterPairingPresenter.class);
    }

    private static BoosterPairingPresenter createPresenter(BoosterInteractor interactor) {
        return new BoosterPairingPresenter(interactor);
    }
}
