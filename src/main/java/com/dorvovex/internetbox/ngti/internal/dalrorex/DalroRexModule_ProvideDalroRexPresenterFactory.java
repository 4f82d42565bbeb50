/*
 * Dagger factory for DalroRexPresenter. get() takes a view and an interactor from the providers
 * and passes them to DalroRexModule.providePresenter, which obtains the presenter through
 * ViewModelUtils.of for that view rather than always constructing a new one. A null result is
 * rejected with an exception by checkNotNull.
 */
package com.dorvovex.internetbox.ngti.internal.dalrorex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalroRexModule_ProvideDalroRexPresenterFactory implements Factory<DalroRexPresenter> {
    private Provider<DalroRexView> viewProvider;
    private Provider<DalroRexInteractor> interactorProvider;

    public DalroRexModule_ProvideDalroRexPresenterFactory(Provider<DalroRexView> viewProvider, Provider<DalroRexInteractor> interactorProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same two providers.
     */
    public static DalroRexModule_ProvideDalroRexPresenterFactory create(Provider<DalroRexView> viewProvider, Provider<DalroRexInteractor> interactorProvider) {
        return new DalroRexModule_ProvideDalroRexPresenterFactory(viewProvider, interactorProvider);
    }

    @Override
    public DalroRexPresenter get() {
        return providePresenter(viewProvider.get(), interactorProvider.get());
    }

    public static DalroRexPresenter providePresenter(DalroRexView view, DalroRexInteractor interactor) {
        return Preconditions.checkNotNull(
                DalroRexModule.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
