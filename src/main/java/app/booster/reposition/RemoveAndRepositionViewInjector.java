/*
 * Dagger members injector that fills the two router fields of BoosterRemoveAndRepositionView.
 * injectMembers takes one object from each provider and hands it to the static inject methods,
 * which write the view's navigator and repositionHelper fields directly. The static methods can
 * also be called alone with objects already at hand.
 */
package app.booster.reposition;

import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView;

import app.booster.wizard.BoosterWizardRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemoveAndRepositionViewInjector implements MembersInjector<BoosterRemoveAndRepositionView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  public final Provider<RemoveAndRepositionRouter> repositionRouterProvider;

  public RemoveAndRepositionViewInjector(Provider<BoosterWizardRouter> routerProvider, Provider<RemoveAndRepositionRouter> repositionRouterProvider) {
    this.routerProvider = routerProvider;
    this.repositionRouterProvider = repositionRouterProvider;
  }

  public static MembersInjector<BoosterRemoveAndRepositionView> create(Provider<BoosterWizardRouter> routerProvider, Provider<RemoveAndRepositionRouter> repositionRouterProvider) {
    return new RemoveAndRepositionViewInjector(routerProvider, repositionRouterProvider);
  }

  @Override
  public void injectMembers(BoosterRemoveAndRepositionView instance) {
    // The providers are queried on every call, so whether views share a router depends on how
    // those providers are scoped.
    injectRouter(instance, routerProvider.get());
    injectRepositionRouter(instance, repositionRouterProvider.get());
  }

  public static void injectRouter(final BoosterRemoveAndRepositionView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }

  /**
   * The RemoveAndRepositionRouter arrives in the parameter named repository and is stored in
   * repositionHelper.
   */
  public static void injectRepositionRouter(final BoosterRemoveAndRepositionView instance, final RemoveAndRepositionRouter repository) {
    instance.repositionHelper = repository;
  }
}
