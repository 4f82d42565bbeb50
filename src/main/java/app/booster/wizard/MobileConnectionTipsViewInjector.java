package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;

import dagger.MembersInjector;

public final class MobileConnectionTipsViewInjector implements MembersInjector<BoosterMobileConnectionTipsView> {
  public static void injectRouter(final BoosterMobileConnectionTipsView instance, final BoosterWizardRouter router) {
    // Assigns the shared wizard router to this view's navigator field.
    instance.navigator = router;
  }
}
