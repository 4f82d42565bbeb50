/*
 * Dagger members injector that stores a BoosterWizardRouter from its provider in the navigator
 * field of BoosterOfflineTipsView on each injectMembers call.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineTipsViewInjector implements MembersInjector<BoosterOfflineTipsView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  public OfflineTipsViewInjector(Provider<BoosterWizardRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BoosterOfflineTipsView> create(Provider<BoosterWizardRouter> routerProvider) {
    return new OfflineTipsViewInjector(routerProvider);
  }

  @Override
  public void injectMembers(BoosterOfflineTipsView instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Direct field write; usable on its own when a router is already at hand.
   */
  public static void injectRouter(final BoosterOfflineTipsView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }
}
