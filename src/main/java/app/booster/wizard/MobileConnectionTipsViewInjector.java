/*
 * Dagger members injector that gives BoosterMobileConnectionTipsView its BoosterWizardRouter,
 * taken from the provider on each injectMembers call and stored in the navigator field.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MobileConnectionTipsViewInjector implements MembersInjector<BoosterMobileConnectionTipsView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  public MobileConnectionTipsViewInjector(Provider<BoosterWizardRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BoosterMobileConnectionTipsView> create(Provider<BoosterWizardRouter> routerProvider) {
    return new MobileConnectionTipsViewInjector(routerProvider);
  }

  @Override
  public void injectMembers(BoosterMobileConnectionTipsView instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly; callers holding a router can use this without the provider.
   */
  public static void injectRouter(final BoosterMobileConnectionTipsView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }
}
