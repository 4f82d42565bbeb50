/*
 * injectMembers pulls a view model and a router from its providers and writes them into the view
 * through the static helpers, view model first.
 */
package app.ixterel;

import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model and router on a IxteRelView.
 */
public final class IxteRelViewInjector implements MembersInjector<IxteRelView> {
    private final Provider<IxteRelViewModel> viewModelProvider;
    private final Provider<IxteRelRouter> routerProvider;

    public IxteRelViewInjector(Provider<IxteRelViewModel> viewModelProvider, Provider<IxteRelRouter> routerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public void injectMembers(IxteRelView view) {
        // Both providers are queried again on each call.
        injectViewModel(view, viewModelProvider.get());
        injectRouter(view, routerProvider.get());
    }

    public static void injectViewModel(IxteRelView view, IxteRelViewModel presenter) {
        // The view model goes into the view's connectionGuide field, not into a field named
        // presenter as on the other views.
        view.connectionGuide = presenter;
    }

    public static void injectRouter(IxteRelView view, IxteRelRouter router) {
        view.navigator = router;
    }
}
