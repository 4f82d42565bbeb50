/*
 * Dagger bindings for pairing. The interactor is built on the InternetBoxApi qualified as
 * INTERNETBOX_API_TIMEOUT_30. The presenter is obtained from ViewModelUtils for the given view,
 * and the lambda serves as its factory. The client, settings and interactor passed in are used
 * only when that factory has to create a new presenter.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class PairingModule {
    @Provides
    static PairingInteractor providePairingInteractor(@Named("INTERNETBOX_API_TIMEOUT_30") InternetBoxApi api) {
        return new PairingInteractor(api);
    }

    @Provides
    static PairingPresenter providePairingPresenter(PairingView view, NHClient client, Settings settings, PairingInteractor interactor) {
        // getViewModel returns the presenter tied to this view, so the same presenter and its
        // pairing state can be handed back instead of a new one being built on every injection.
        return ViewModelUtils.createProvider(view,
                () -> createPairingPresenter(client, settings, interactor))
                .getViewModel(PairingPresenter.class);
    }

    private static PairingPresenter createPairingPresenter(NHClient client, Settings settings,
                                                           PairingInteractor interactor) {
        return new PairingPresenter(client, settings, interactor);
    }
}
