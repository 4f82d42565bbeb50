package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;

import dagger.MembersInjector;

public final class OfflineTipsViewInjector implements MembersInjector<BoosterOfflineTipsView> {
  public static void injectRouter(final BoosterOfflineTipsView instance, final BoosterWizardRouter router) {
    // Assigns the shared wizard router to the view's navigator field.
    instance.navigator = router;
  }
}
