/*
 * Supplies one BoosterErrorPresenter for each of the three booster error screens. The presenters
 * are told apart by the names not_supported, service_unavailable and no_internet, so each view's
 * named field gets its own binding.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class BoosterErrorModule {

    @Provides
    @Named("not_supported")
    static BoosterErrorPresenter provideNotSupportedPresenter(BoosterErrorNotSupportedView view){
        // Each method builds a provider from the view and the BoosterErrorPresenter constructor
        // reference, then asks that provider for the BoosterErrorPresenter instance.
        return ViewModelUtils.createProvider(view, BoosterErrorPresenter::new).get(BoosterErrorPresenter.class);
    }

    @Provides
    @Named("service_unavailable")
    static BoosterErrorPresenter provideServiceUnavailablePresenter(BoosterErrorServiceUnavailableView view){
        return ViewModelUtils.createProvider(view, BoosterErrorPresenter::new).get(BoosterErrorPresenter.class);
    }

    @Provides
    @Named("no_internet")
    static BoosterErrorPresenter provideNoInternetPresenter(BoosterErrorNoInternetView view){
        return ViewModelUtils.createProvider(view, BoosterErrorPresenter::new).get(BoosterErrorPresenter.class);
    }
}
