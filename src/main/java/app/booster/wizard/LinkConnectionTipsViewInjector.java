package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;

import dagger.MembersInjector;

public final class LinkConnectionTipsViewInjector implements MembersInjector<BoosterLinkConnectionTipsView> {
  public static void injectRouter(final BoosterLinkConnectionTipsView instance, final BoosterWizardRouter router) {
    // Assigns the shared wizard router to the view's navigator field.
    instance.navigator = router;
  }
}
