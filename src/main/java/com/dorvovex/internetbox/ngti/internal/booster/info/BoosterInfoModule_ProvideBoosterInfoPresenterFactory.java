/*
 * Dagger factory for the info presenter: the constructor stores a provider for the view and one
 * for the interactor, get delegates to provide, and provide pulls one value from each before
 * calling the static method. That method forwards both to BoosterInfoModule and throws a
 * NullPointerException with the message below when the module returns null, so callers of get
 * never receive null.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterInfoModule_ProvideBoosterInfoPresenterFactory implements Factory<BoosterInfoPresenter> {
    private Provider<BoosterInfoView> viewProvider;
    private Provider<BoosterInteractor> interactorProvider;

    public BoosterInfoModule_ProvideBoosterInfoPresenterFactory(
            Provider<BoosterInfoView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public BoosterInfoPresenter get() {
        return provide();
    }

    public BoosterInfoPresenter provide() {
        return provideBoosterInfoPresenter(viewProvider.get(), interactorProvider.get());
    }

    public static BoosterInfoPresenter provideBoosterInfoPresenter(BoosterInfoView view, BoosterInteractor interactor) {
        return Preconditions.checkNotNull(
                BoosterInfoModule.provideBoosterInfoPresenter(view, interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
