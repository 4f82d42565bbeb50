/*
 * Dagger members injector for BaseBoosterWizardView: injectMembers takes a BoosterWizardRouter and
 * a preparation object from its providers and stores them in the view's navigator and installer
 * fields.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BaseBoosterWizardView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseBoosterWizardViewInjector implements MembersInjector<BaseBoosterWizardView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  /**
   * Typed as Object, so its value is only checked when injectPreparation casts it.
   */
  public final Provider<Object> preparationProvider;

  public BaseBoosterWizardViewInjector(Provider<BoosterWizardRouter> routerProvider, Provider<Object> preparationProvider) {
    this.routerProvider = routerProvider;
    this.preparationProvider = preparationProvider;
  }

  public static MembersInjector<BaseBoosterWizardView> create(Provider<BoosterWizardRouter> routerProvider, Provider<Object> preparationProvider) {
    return new BaseBoosterWizardViewInjector(routerProvider, preparationProvider);
  }

  @Override
  public void injectMembers(BaseBoosterWizardView instance) {
    injectRouter(instance, routerProvider.get());
    injectPreparation(instance, preparationProvider.get());
  }

  public static void injectRouter(final BaseBoosterWizardView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }

  /**
   * The cast to WizardPreparation throws ClassCastException during injection if the provider
   * yields any other type.
   */
  public static void injectPreparation(final BaseBoosterWizardView instance, final Object preparation) {
    instance.installer = (WizardPreparation) preparation;
  }
}
