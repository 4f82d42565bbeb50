/*
 * Dagger module that supplies the booster loading presenter by asking ViewModelUtils for a
 * provider bound to the given fragment and then requesting the BoosterLoadingPresenter class from
 * that provider.
 */
package nl.symevan.homengti.internal.booster.main;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class BoosterLoadingModule {

    @Provides
    static BoosterLoadingPresenter providePresenter(BoosterLoadingView fragment, BoosterInteractor interactor, NHClient NHClient) {
        return ViewModelUtils
                .createProvider(
                        fragment,
                        () -> createPresenter(interactor, NHClient))
                .get(BoosterLoadingPresenter.class);
    }

    /**
     * Handed to ViewModelUtils as a lambda, so a presenter is built from the interactor and client
     * only when that provider calls it.
     */
    private static BoosterLoadingPresenter createPresenter(BoosterInteractor interactor, NHClient NHClient) {
        return new BoosterLoadingPresenter(interactor, NHClient);
    }
}
