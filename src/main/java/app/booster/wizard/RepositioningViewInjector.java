/*
 * Dagger members injector that stores a BoosterWizardRouter from its provider in the
 * repositioningChecker field of BoosterRepositioningView on each injectMembers call.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepositioningViewInjector implements MembersInjector<BoosterRepositioningView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  public RepositioningViewInjector(Provider<BoosterWizardRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BoosterRepositioningView> create(Provider<BoosterWizardRouter> routerProvider) {
    return new RepositioningViewInjector(routerProvider);
  }

  @Override
  public void injectMembers(BoosterRepositioningView instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly; can be used alone when a router is already at hand.
   */
  public static void injectRouter(final BoosterRepositioningView instance, final BoosterWizardRouter router) {
    instance.repositioningChecker = router;
  }
}
