/*
 * Supplies BoosterInfoPresenter to the dependency graph. providePresenter asks the provider that
 * ViewModelUtils.createProvider builds for the view for a BoosterInfoPresenter, and passes
 * createPresenter as a deferred lambda that wraps the interactor in a new presenter.
 */
package nl.symevan.homengti.internal.booster.info;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class BoosterInfoModule {

    @Provides
    static BoosterInfoPresenter providePresenter(BoosterInfoView view, BoosterInteractor interactor) {
        return ViewModelUtils.createProvider(view, () -> createPresenter(interactor)).get(BoosterInfoPresenter.class);
    }

    private static BoosterInfoPresenter createPresenter(BoosterInteractor interactor) {
        return new BoosterInfoPresenter(interactor);
    }
}
