package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView;

import dagger.MembersInjector;

public final class SyraVanViewInjector implements MembersInjector<BoosterSyraVanView> {
  /**
   * This view takes the wizard router in completionNavigator, not navigator.
   */
  public static void injectRouter(final BoosterSyraVanView instance, final BoosterWizardRouter router) {
    instance.completionNavigator = router;
  }
}
