/*
 * Fills a ConnectionTestView's presenter and navigator fields. injectMembers gets a view model and
 * a router from the two providers and assigns them through the static helpers, view model first.
 */
package app.connectiontest;

import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionTestViewInjector implements MembersInjector<ConnectionTestView> {
    private final Provider<ConnectionTestViewModel> viewModelProvider;
    private final Provider<ConnectionTestRouter> routerProvider;

    public ConnectionTestViewInjector(Provider<ConnectionTestViewModel> viewModelProvider, Provider<ConnectionTestRouter> routerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public void injectMembers(ConnectionTestView view) {
        // Each call queries both providers again, so injecting the same view twice overwrites both
        // fields.
        injectViewModel(view, viewModelProvider.get());
        injectRouter(view, routerProvider.get());
    }

    /**
     * The helpers write public fields directly and do no null checks.
     */
    public static void injectViewModel(ConnectionTestView view, ConnectionTestViewModel presenter) {
        view.presenter = presenter;
    }

    public static void injectRouter(ConnectionTestView view, ConnectionTestRouter router) {
        view.navigator = router;
    }
}
