package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;

import dagger.MembersInjector;

public final class RepositioningViewInjector implements MembersInjector<BoosterRepositioningView> {
  public static void injectRouter(final BoosterRepositioningView instance, final BoosterWizardRouter router) {
    // Stores the wizard router in the view's repositioningChecker field.
    instance.repositioningChecker = router;
  }
}
