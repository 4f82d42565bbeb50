/*
 * Dagger members injector for BoosterReceptionCheckView. injectMembers takes a BoosterWizardRouter
 * and a preparation object from its providers and stores them in the view's receptionChecker and
 * statusChecker fields.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceptionCheckViewInjector implements MembersInjector<BoosterReceptionCheckView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  /**
   * Typed as Object; injectPreparation casts the value to WizardPreparation.
   */
  public final Provider<Object> preparationProvider;

  public ReceptionCheckViewInjector(Provider<BoosterWizardRouter> routerProvider, Provider<Object> preparationProvider) {
    this.routerProvider = routerProvider;
    this.preparationProvider = preparationProvider;
  }

  public static MembersInjector<BoosterReceptionCheckView> create(Provider<BoosterWizardRouter> routerProvider, Provider<Object> preparationProvider) {
    return new ReceptionCheckViewInjector(routerProvider, preparationProvider);
  }

  @Override
  public void injectMembers(BoosterReceptionCheckView instance) {
    injectRouter(instance, routerProvider.get());
    injectPreparation(instance, preparationProvider.get());
  }

  public static void injectRouter(final BoosterReceptionCheckView instance, final BoosterWizardRouter router) {
    instance.receptionChecker = router;
  }

  public static void injectPreparation(final BoosterReceptionCheckView instance, final Object preparation) {
    // Throws ClassCastException during injection if the provider yields any type other than
    // WizardPreparation.
    instance.statusChecker = (WizardPreparation) preparation;
  }
}
