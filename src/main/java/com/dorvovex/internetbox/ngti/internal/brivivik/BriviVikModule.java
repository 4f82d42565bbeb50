/*
 * Dagger bindings for the screen. The interactor is built directly from the api and NetworkUtils.
 * The presenter is requested through ViewModelUtils.of for the given view, with createPresenter as
 * the factory ViewModelUtils uses when it needs a new instance, and is then fetched by class with
 * get.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class BriviVikModule {
    @Provides
    static BriviVikInteractor provideInteractor(final InternetBoxApi api, final NetworkUtils networkUtils) {
        return new BriviVikInteractor(api, networkUtils);
    }

    @Provides
    static BriviVikPresenter providePresenter(final BriviVikView view, final NHClient nhClient, BriviVikInteractor interactor) {
        return ViewModelUtils.of(view, () -> createPresenter(nhClient, interactor)).get(BriviVikPresenter.class);
    }

    private static BriviVikPresenter createPresenter(final NHClient nhClient, BriviVikInteractor interactor) {
        return new BriviVikPresenter(nhClient, interactor);
    }
}
