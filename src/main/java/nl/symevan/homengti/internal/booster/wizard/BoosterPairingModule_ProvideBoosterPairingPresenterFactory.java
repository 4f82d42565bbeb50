/*
 * Dagger factory for the pairing presenter. get pulls the view and interactor from their providers
 * and passes them to the module's static providePresenter. The static wrapper rejects a null
 * result with the given message, and create is a static shortcut for the constructor.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;

public final class BoosterPairingModule_ProvideBoosterPairingPresenterFactory implements Factory<BoosterPairingPresenter> {

    private Provider<BoosterPairingView> viewProvider;

    private Provider<BoosterInteractor> interactorProvider;

    public BoosterPairingModule_ProvideBoosterPairingPresenterFactory(
            Provider<BoosterPairingView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    public static BoosterPairingModule_ProvideBoosterPairingPresenterFactory create(
            Provider<BoosterPairingView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
        return new BoosterPairingModule_ProvideBoosterPairingPresenterFactory(viewProvider, interactorProvider);
    }

    @Override
    public BoosterPairingPresenter get() {
        return providePresenter();
    }

    public BoosterPairingPresenter providePresenter() {
        // Calls both providers on every invocation; this factory caches nothing itself.
        return providePresenter(viewProvider.get(), interactorProvider.get());
    }

    public static BoosterPairingPresenter providePresenter(BoosterPairingView view, BoosterInteractor interactor) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // and otherwise returns the presenter unchanged.
        return Preconditions.checkNotNull(
                BoosterPairingModule.providePresenter(view, interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
