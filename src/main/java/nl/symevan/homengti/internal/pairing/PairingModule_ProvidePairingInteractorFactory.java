/*
 * Dagger factory for PairingInteractor. Each get pulls the API from its provider, passes it to
 * PairingModule.providePairingInteractor, and rejects a null result.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PairingModule_ProvidePairingInteractorFactory implements Factory<PairingInteractor> {
    // Supplies the InternetBoxApi that the module binds under the 30-second timeout qualifier.
    private final Provider<InternetBoxApi> internetBoxApi30Provider;

    public PairingModule_ProvidePairingInteractorFactory(
            Provider<InternetBoxApi> internetBoxApi30Provider) {
        this.internetBoxApi30Provider = internetBoxApi30Provider;
    }

    @Override
    public PairingInteractor get() {
        return provideInstance();
    }

    // The provider is read again on every call, and the module builds a new interactor each time,
    // so separate gets return separate interactors.
    public PairingInteractor provideInstance() {
        return proxyProvidePairingInteractor(internetBoxApi30Provider.get());
    }

    // Preconditions.checkNotNull throws with the given message if the module ever returns null.
    public static PairingInteractor proxyProvidePairingInteractor(InternetBoxApi internetBoxApi30) {
        return Preconditions.checkNotNull(
                PairingModule.providePairingInteractor(internetBoxApi30),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
