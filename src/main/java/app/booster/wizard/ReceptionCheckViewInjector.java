package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;

import dagger.MembersInjector;

public final class ReceptionCheckViewInjector implements MembersInjector<BoosterReceptionCheckView> {
  public static void injectRouter(final BoosterReceptionCheckView instance, final BoosterWizardRouter router) {
    // The router goes into receptionChecker. In injectPreparation the Object is cast into
    // statusChecker, and a non-WizardPreparation throws ClassCastException.
    instance.receptionChecker = router;
  }

  public static void injectPreparation(final BoosterReceptionCheckView instance, final Object preparation) {
    instance.statusChecker = (WizardPreparation) preparation;
  }
}
