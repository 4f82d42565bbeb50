/*
 * Factory for DalroRexPresenter that fetches the view and interactor from its providers and
 * delegates to DalroRexModule.providePresenter.
 */
package nl.symevan.homengti.internal.dalrorex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalroRexModule_ProvideDalroRexPresenterFactory implements Factory<DalroRexPresenter> {

    private Provider<DalroRexView> viewProvider;
    private Provider<DalroRexInteractor> interactorProvider;

    @Override
    public DalroRexPresenter get() {
        return providePresenter(viewProvider.get(), interactorProvider.get());
    }

    public static DalroRexPresenter providePresenter(DalroRexView view, DalroRexInteractor interactor) {
        // A null result from the module method is rejected with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(DalroRexModule.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
