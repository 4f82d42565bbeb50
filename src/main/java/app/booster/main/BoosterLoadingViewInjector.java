/*
 * Fills the three injectable fields of a BoosterLoadingView from three providers. injectMembers
 * asks each provider once per call, in a fixed order: view model, main router, then wizard router.
 * It hands each value to a public static helper that writes one field, so code holding a ready
 * value can call a helper directly without a provider. The view model arrives untyped and is cast
 * only at assignment time.
 */
package app.booster.main;

import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import app.booster.wizard.BoosterWizardRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BoosterLoadingViewInjector implements MembersInjector<BoosterLoadingView> {
    /**
     * Declared as Provider<Object>, so the provider's value is only checked when injectViewModel
     * casts it.
     */
    public final Provider<Object> viewModelProvider;

    public final Provider<BoosterMainRouter> routerProvider;

    public final Provider<BoosterWizardRouter> delegateProvider;

    public BoosterLoadingViewInjector(Provider<Object> viewModelProvider, Provider<BoosterMainRouter> routerProvider, Provider<BoosterWizardRouter> delegateProvider) {
        this.viewModelProvider = viewModelProvider;
        this.routerProvider = routerProvider;
        this.delegateProvider = delegateProvider;
    }

    public static MembersInjector<BoosterLoadingView> create(Provider<Object> viewModelProvider, Provider<BoosterMainRouter> routerProvider, Provider<BoosterWizardRouter> delegateProvider) {
        return new BoosterLoadingViewInjector(viewModelProvider, routerProvider, delegateProvider);
    }

    @Override
    public void injectMembers(BoosterLoadingView instance) {
        // Each provider is read on every injectMembers call, so injecting two views asks each
        // provider twice.
        injectViewModel(instance, viewModelProvider.get());
        injectRouter(instance, routerProvider.get());
        injectDelegate(instance, delegateProvider.get());
    }

    public static void injectViewModel(BoosterLoadingView view, Object viewModel) {
        // A value that is not a BoosterMainViewModel throws ClassCastException here, before the
        // router and delegate fields are set.
        view.boosterPresenter = (BoosterMainViewModel) viewModel;
    }

    public static void injectRouter(BoosterLoadingView view, BoosterMainRouter router) {
        view.dialogs = router;
    }

    public static void injectDelegate(BoosterLoadingView view, BoosterWizardRouter delegate) {
        view.navigator = delegate;
    }
}
