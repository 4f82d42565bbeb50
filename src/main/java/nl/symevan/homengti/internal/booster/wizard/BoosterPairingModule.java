/*
 * Dagger module that provides the pairing presenter through ViewModelUtils, using a provider tied
 * to BoosterPairingView. createPresenter is the factory lambda that builds it from the interactor.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class BoosterPairingModule {

    @Provides
    static BoosterPairingPresenter providePresenter(BoosterPairingView view, BoosterInteractor interactor) {
        return ViewModelUtils.createProvider(view, () -> createPresenter(interactor)).get(BoosterPairingPresenter.class);
    }

    private static BoosterPairingPresenter createPresenter(BoosterInteractor interactor) {
        return new BoosterPairingPresenter(interactor);
    }
}
