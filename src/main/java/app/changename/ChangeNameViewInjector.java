/*
 * Sets the rename view's collaborators. injectMembers takes a view model and a router from their
 * providers and writes them into the view's presenter and navigator fields, view model first.
 */
package app.changename;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNameViewInjector implements MembersInjector<ChangeNameView> {
    private final Provider<ChangeNameViewModel> viewModelProvider;
    private final Provider<ChangeNameRouter> routerProvider;

    public ChangeNameViewInjector(Provider<ChangeNameViewModel> viewModelProvider, Provider<ChangeNameRouter> routerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public void injectMembers(ChangeNameView view) {
        // Each call asks both providers again and overwrites both fields on the view.
        injectViewModel(view, viewModelProvider.get());
        injectRouter(view, routerProvider.get());
    }

    /**
     * The static helpers write the public fields directly, with no null check, and can be called
     * without an injector instance.
     */
    public static void injectViewModel(ChangeNameView view,
                                       ChangeNameViewModel viewModel) {
        view.presenter = viewModel;
    }

    public static void injectRouter(ChangeNameView view, ChangeNameRouter navigator) {
        view.navigator = navigator;
    }

}
