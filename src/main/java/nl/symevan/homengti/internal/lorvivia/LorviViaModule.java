/*
 * Dagger module that builds the details interactor from network helpers and the API, and obtains
 * the presenter through a view-model provider tied to the view.
 */
package nl.symevan.homengti.internal.lorvivia;

import dagger.Provides;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class LorviViaModule {

    @Provides
    static LorviViaPresenter provideLorviViaPresenter(LorviViaView view, LorviViaInteractor interactor) {
        // The lambda is the factory given to the provider, so the presenter is built with the
        // injected interactor; its only constructor takes one.
        return ViewModelUtils.createProvider(view, () -> createPresenter(interactor)).get(LorviViaPresenter.class);
    }

    private static LorviViaPresenter createPresenter(LorviViaInteractor interactor) {
        return new LorviViaPresenter(interactor);
    }

    @Provides
    static LorviViaInteractor provideLorviViaInteractor(NetworkUtils networkUtils, InternetBoxApi api) {
        return new LorviViaInteractor(networkUtils, api);
    }
}
