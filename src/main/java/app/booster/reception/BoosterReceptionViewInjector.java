/*
 * Fills three fields of a BoosterReceptionBaseView from three providers. injectMembers reads each
 * provider once per call: view model, reception router, then remove-and-reposition router. It
 * passes each value to a static helper that writes one field, so direct calls can skip providers.
 */
package app.booster.reception;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionBaseView;

import app.booster.reposition.RemoveAndRepositionRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BoosterReceptionViewInjector implements MembersInjector<BoosterReceptionBaseView> {
    public final Provider<BoosterReceptionViewModel> viewModelProvider;

    public final Provider<BoosterReceptionRouter> routerProvider;

    public final Provider<RemoveAndRepositionRouter> helperProvider;

    public BoosterReceptionViewInjector(Provider<BoosterReceptionViewModel> viewModelProvider, Provider<BoosterReceptionRouter> routerProvider, Provider<RemoveAndRepositionRouter> helperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.routerProvider = routerProvider;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<BoosterReceptionBaseView> create(Provider<BoosterReceptionViewModel> viewModelProvider, Provider<BoosterReceptionRouter> routerProvider, Provider<RemoveAndRepositionRouter> helperProvider) {
        return new BoosterReceptionViewInjector(viewModelProvider, routerProvider, helperProvider);
    }

    @Override
    public void injectMembers(BoosterReceptionBaseView instance) {
        // Each call asks every provider again, so scoping, if any, comes from the providers.
        injectViewModel(instance, viewModelProvider.get());
        injectRouter(instance, routerProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    public static void injectViewModel(BoosterReceptionBaseView view, BoosterReceptionViewModel viewModel) {
        view.receptionPresenter = viewModel;
    }

    public static void injectRouter(BoosterReceptionBaseView view, BoosterReceptionRouter receptionTracker) {
        // The BoosterReceptionRouter goes into the field named receptionTracker.
        view.receptionTracker = receptionTracker;
    }

    public static void injectHelper(BoosterReceptionBaseView view, RemoveAndRepositionRouter removeAndRepositionRouter) {
        // The RemoveAndRepositionRouter goes into the field named receptionRouter.
        view.receptionRouter = removeAndRepositionRouter;
    }
}
