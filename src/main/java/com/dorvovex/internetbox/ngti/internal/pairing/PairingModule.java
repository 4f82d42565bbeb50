package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

import javax.inject.Named;

/**
 * PairingInteractor and PairingPresenter dependency injection module.
 **/
@dagger.Module
public abstract class PairingModule {

    @Provides
    static PairingInteractor providePairingInteractor(@Named("INTERNETBOX_API_TIMEOUT_30") InternetBoxApi api) {
        return new PairingInteractor(api);
    }

    @Provides
    static PairingPresenter providePairingPresenter(
            PairingView pairingView, NHClient client, Settings settings, PairingInteractor interactor) {
        // Obtained as a ViewModel through the pairing view. createPairingPresenter is the factory
        // handed to that provider.
        return ViewModelUtils.of(pairingView, () -> createPairingPresenter(client, settings, interactor)).get(PairingPresenter.class);
    }

    private static PairingPresenter createPairingPresenter(NHClient client, Settings settings, PairingInteractor interactor) {
        return new PairingPresenter(client, settings, interactor);
    }
}
