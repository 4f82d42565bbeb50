/*
 * Dagger factory for PairingPresenter: provideInstance reads the view, client, navigation state
 * and interactor providers in that order and hands the values to
 * PairingModule.providePairingPresenter. checkNotNull turns a null result into an exception
 * carrying the given message.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.NHClient;
import app.symevan.internal.NavigationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PairingModule_ProvidePairingPresenterFactory implements Factory {

    private Provider<PairingView> viewProvider;
    private Provider<NHClient> clientProvider;
    private Provider<NavigationState> settingsProvider;

    private Provider<PairingInteractor> interactorProvider;


    /**
     * Returns the same object as provideInstance, typed as Object for the raw Factory interface.
     */
    @Override
    public Object get() {
        return provideInstance();
    }

    public PairingPresenter provideInstance() {
        return provide(viewProvider.get(), clientProvider.get(), settingsProvider.get(), interactorProvider.get());
    }

    public static PairingPresenter provide(PairingView view, NHClient client, NavigationState settings, PairingInteractor interactor) {
        return Preconditions.checkNotNull(
                PairingModule.providePairingPresenter(view, client, settings, interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
