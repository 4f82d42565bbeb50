/*
 * Dagger members injector that sets three fields of a BoosterInfoView from three providers. The
 * mapping goes by type, not by field name: the InfoViewModel goes into presenter, the
 * BoosterWizardRouter into helper and the BoosterReceptionRouter into navigator. Each static
 * inject method performs one assignment and can be called on its own.
 */
package app.booster.info;

import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;

import app.booster.reception.BoosterReceptionRouter;
import app.booster.wizard.BoosterWizardRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoViewInjector implements MembersInjector<BoosterInfoView> {
  private final Provider<InfoViewModel> viewModelProvider;

  private final Provider<BoosterWizardRouter> navigatorProvider;

  private final Provider<BoosterReceptionRouter> detailsProvider;

  public InfoViewInjector(Provider<InfoViewModel> viewModelProvider,
      Provider<BoosterWizardRouter> navigatorProvider,
      Provider<BoosterReceptionRouter> detailsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.detailsProvider = detailsProvider;
  }

  @Override
  public void injectMembers(BoosterInfoView instance) {
    // Each provider is read once per call, in this order. If a provider throws, the fields after
    // it stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDetails(instance, detailsProvider.get());
  }

  public static void injectViewModel(BoosterInfoView instance, InfoViewModel viewModel) {
    instance.presenter = viewModel;
  }

  public static void injectNavigator(BoosterInfoView instance,
      BoosterWizardRouter infoNavigator) {
    instance.helper = infoNavigator;
  }

  public static void injectDetails(BoosterInfoView instance,
      BoosterReceptionRouter infoDetails) {
    instance.navigator = infoDetails;
  }
}
