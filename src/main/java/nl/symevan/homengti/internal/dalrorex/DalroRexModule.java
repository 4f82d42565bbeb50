/*
 * Dagger module that supplies the interactor and presenter for the device-list loading screen. The
 * presenter is fetched as DalroRexPresenter.class from a provider that ViewModelUtils creates for
 * the view, with createPresenter given as the way to build one.
 */
package nl.symevan.homengti.internal.dalrorex;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class DalroRexModule {

    @Provides
    static DalroRexInteractor provideInteractor(InternetBoxApi api, NHClient client) {
        return new DalroRexInteractor(api, client);
    }

    @Provides
    static DalroRexPresenter providePresenter(DalroRexView view, DalroRexInteractor interactor) {
        return ViewModelUtils.createProvider(view, () -> createPresenter(interactor))
                .get(DalroRexPresenter.class);
    }

    private static DalroRexPresenter createPresenter(DalroRexInteractor interactor) {
        return new DalroRexPresenter(interactor);
    }
}
