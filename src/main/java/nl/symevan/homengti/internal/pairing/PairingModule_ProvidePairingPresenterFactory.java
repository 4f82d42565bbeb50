/*
 * Dagger factory for the pairing presenter. On each get it resolves the view, client, settings and
 * interactor from their providers and passes them to PairingModule.providePairingPresenter. A null
 * result fails with the checkNotNull message. The interactor provider is resolved on every call,
 * even when the view already has a presenter that the module returns instead of building a new
 * one.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.Settings;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PairingModule_ProvidePairingPresenterFactory implements Factory<PairingPresenter> {
    // The view is required because the module ties the presenter's lifetime to it through
    // ViewModelUtils.
    private final Provider<PairingView> viewProvider;

    private final Provider<NHClient> clientProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<PairingInteractor> interactorProvider;

    public PairingModule_ProvidePairingPresenterFactory(Provider<PairingView> viewProvider,
                                                        Provider<NHClient> clientProvider,
                                                        Provider<Settings> settingsProvider,
                                                        Provider<PairingInteractor> interactorProvider) {
        this.viewProvider = viewProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public PairingPresenter get() {
        return provideInstance();
    }

    // All four providers are resolved in constructor order before the module is called, so any
    // failure in one of them occurs before a presenter is looked up.
    public PairingPresenter provideInstance() {
        return proxyProvidePairingPresenter(
                viewProvider.get(),
                clientProvider.get(),
                settingsProvider.get(),
                interactorProvider.get());
    }

    // Static, so the same construction path can be called directly with ready-made dependencies.
    public static PairingPresenter proxyProvidePairingPresenter(PairingView view,
                                                                NHClient client, Settings settings,
                                                                PairingInteractor interactor) {
        return Preconditions.checkNotNull(
                PairingModule.providePairingPresenter(view, client, settings, interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
