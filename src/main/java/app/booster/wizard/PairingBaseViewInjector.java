/*
 * Dagger members injector for BoosterPairingBaseView. injectMembers takes a BoosterWizardRouter
 * and a PairingViewModel from their providers and stores them in the view's navigator and
 * pairingController fields, the router first and the model second.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingBaseView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PairingBaseViewInjector implements MembersInjector<BoosterPairingBaseView> {
  public final Provider<BoosterWizardRouter> routerProvider;

  public final Provider<PairingViewModel> viewModelProvider;

  public PairingBaseViewInjector(Provider<BoosterWizardRouter> routerProvider, Provider<PairingViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BoosterPairingBaseView> create(Provider<BoosterWizardRouter> routerProvider, Provider<PairingViewModel> viewModelProvider) {
    return new PairingBaseViewInjector(routerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BoosterPairingBaseView instance) {
    injectRouter(instance, routerProvider.get());
    // Which PairingViewModel arrives depends on the bound provider, such as the pairing or the
    // cable connection factory.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectRouter(final BoosterPairingBaseView instance, final BoosterWizardRouter router) {
    instance.navigator = router;
  }

  /**
   * The model is written into the field named pairingController.
   */
  public static void injectViewModel(final BoosterPairingBaseView instance, final PairingViewModel model) {
    instance.pairingController = model;
  }
}
