/*
 * Dagger members injector that gives BoosterLinkConnectionTipsView its BoosterWizardRouter, taken
 * from the provider on each injectMembers call and stored in the navigator field.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LinkConnectionTipsViewInjector implements MembersInjector<BoosterLinkConnectionTipsView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  public LinkConnectionTipsViewInjector(Provider<BoosterWizardRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BoosterLinkConnectionTipsView> create(Provider<BoosterWizardRouter> routerProvider) {
    return new LinkConnectionTipsViewInjector(routerProvider);
  }

  @Override
  public void injectMembers(BoosterLinkConnectionTipsView instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly; callers holding a router can use this without the provider.
   */
  public static void injectRouter(final BoosterLinkConnectionTipsView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }
}
