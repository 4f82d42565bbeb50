package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView;

import dagger.MembersInjector;

public final class BaseBoosterWizardViewInjector implements MembersInjector<BaseBoosterWizardView> {
  public static void injectRouter(final BaseBoosterWizardView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }

  /**
   * The parameter is Object and is cast here, so anything other than a WizardPreparation or null
   * throws ClassCastException.
   */
  public static void injectPreparation(final BaseBoosterWizardView instance, final Object preparation) {
    instance.installer = (WizardPreparation) preparation;
  }
}
