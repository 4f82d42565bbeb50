package app.booster.main;

import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import app.booster.wizard.BoosterWizardRouter;

import dagger.MembersInjector;

/**
 * Fields are assigned directly. injectViewModel takes Object and casts it, so any other type
 * throws ClassCastException.
 */
public final class BoosterLoadingViewInjector implements MembersInjector<BoosterLoadingView> {
    public static void injectViewModel(BoosterLoadingView view, Object viewModel) {
        view.boosterPresenter = (BoosterMainViewModel) viewModel;
    }

    public static void injectRouter(BoosterLoadingView view, BoosterMainRouter router) {
        view.dialogs = router;
    }

    public static void injectDelegate(BoosterLoadingView view, BoosterWizardRouter delegate) {
        view.navigator = delegate;
    }
}
