package app.booster.reception;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionBaseView;

import app.booster.reposition.RemoveAndRepositionRouter;

import dagger.MembersInjector;

/**
 * The router goes into receptionTracker and the RemoveAndRepositionRouter into receptionRouter.
 * Keep these assignments matched to how the view reads those fields.
 */
public final class BoosterReceptionViewInjector implements MembersInjector<BoosterReceptionBaseView> {
    public static void injectViewModel(BoosterReceptionBaseView view, BoosterReceptionViewModel viewModel) {
        view.receptionPresenter = viewModel;
    }

    public static void injectRouter(BoosterReceptionBaseView view, BoosterReceptionRouter receptionTracker) {
        view.receptionTracker = receptionTracker;
    }

    public static void injectHelper(BoosterReceptionBaseView view, RemoveAndRepositionRouter removeAndRepositionRouter) {
        view.receptionRouter = removeAndRepositionRouter;
    }
}
