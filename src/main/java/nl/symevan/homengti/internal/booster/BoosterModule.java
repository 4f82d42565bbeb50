/*
 * Wires the booster feature. An InternetBoxApi is used to build one BoosterInteractor, and that
 * interactor is passed to the BoosterStatusProvider; both are singleton-scoped.
 */
package nl.symevan.homengti.internal.booster;

import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;
import nl.symevan.homengti.internal.network.InternetBoxApi;

/**
 * Provider for booster
 */

@dagger.Module
public class BoosterModule {

    @Singleton
    @Provides
    BoosterInteractor provideInteractor(InternetBoxApi api) {
        return new BoosterInteractor(api);
    }

    /**
     * The status provider depends on the interactor, so the graph must build the interactor first.
     */
    @Singleton
    @Provides
    BoosterStatusProvider provideStatusProvider(BoosterInteractor interactor) {
        return new BoosterStatusProvider(interactor);
    }

}
