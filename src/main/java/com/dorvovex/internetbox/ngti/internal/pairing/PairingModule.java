/*
 * The interactor gets the SahWsService bound under the name INTERNETBOX_API_TIMEOUT_30. The
 * presenter is fetched through ViewModelUtils for the given PairingView, with
 * createPairingPresenter as the factory that builds a new one from the client, navigation state
 * and interactor.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import app.api.model.SahWsService;
import app.symevan.internal.NavigationState;

import dagger.Provides;

import javax.inject.Named;

/**
 * PairingInteractor and PairingPresenter dependency injection module.
 **/
@dagger.Module
public abstract class PairingModule {

    @Provides
    static PairingInteractor providePairingInteractor(@Named("INTERNETBOX_API_TIMEOUT_30") SahWsService api) {
        return new PairingInteractor(api);
    }

    @Provides
    static PairingPresenter providePairingPresenter(
            PairingView pairingView, NHClient client, NavigationState settings, PairingInteractor interactor) {
        return ViewModelUtils.of(pairingView, () -> createPairingPresenter(client, settings, interactor)).get(PairingPresenter.class);
    }

    private static PairingPresenter createPairingPresenter(NHClient client, NavigationState settings, PairingInteractor interactor) {
        return new PairingPresenter(client, settings, interactor);
    }
}
