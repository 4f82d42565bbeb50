package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingBaseView;

import dagger.MembersInjector;

public final class PairingBaseViewInjector implements MembersInjector<BoosterPairingBaseView> {
  public static void injectRouter(final BoosterPairingBaseView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }

  /**
   * The view model goes into pairingController; the router is set separately through injectRouter.
   */
  public static void injectViewModel(final BoosterPairingBaseView instance, final PairingViewModel model) {
    instance.pairingController = model;
  }
}
