/*
 * Dagger members injector that stores a BoosterWizardRouter from its provider in the
 * completionNavigator field of BoosterSyraVanView on each injectMembers call.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyraVanViewInjector implements MembersInjector<BoosterSyraVanView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  public SyraVanViewInjector(Provider<BoosterWizardRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BoosterSyraVanView> create(Provider<BoosterWizardRouter> routerProvider) {
    return new SyraVanViewInjector(routerProvider);
  }

  @Override
  public void injectMembers(BoosterSyraVanView instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Direct field write; usable without the provider.
   */
  public static void injectRouter(final BoosterSyraVanView instance, final BoosterWizardRouter router) {
    instance.completionNavigator = router;
  }
}
