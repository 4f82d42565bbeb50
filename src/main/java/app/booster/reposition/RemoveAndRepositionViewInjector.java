package app.booster.reposition;

import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView;

import app.booster.wizard.BoosterWizardRouter;

import dagger.MembersInjector;

/**
 * Static setters that write injected collaborators straight into the view's fields: the wizard
 * router into navigator, this package's router into repositionHelper.
 */
public final class RemoveAndRepositionViewInjector implements MembersInjector<BoosterRemoveAndRepositionView> {
  public static void injectRouter(final BoosterRemoveAndRepositionView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }

  public static void injectRepositionRouter(final BoosterRemoveAndRepositionView instance, final RemoveAndRepositionRouter repository) {
    instance.repositionHelper = repository;
  }
}
