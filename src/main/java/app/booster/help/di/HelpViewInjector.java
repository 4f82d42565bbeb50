/*
 * Dagger members injector that fills two fields of a BoosterHelpView. injectMembers reads one
 * value from each provider and passes it to the matching static inject method, and those methods
 * can also be called on their own. The view model goes into installTracker and the
 * BoosterWizardRouter into discoveryTracker, so the field names do not describe the types they
 * hold.
 */
package app.booster.help.di;

import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;

import app.booster.wizard.BoosterWizardRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpViewInjector implements MembersInjector<BoosterHelpView> {
  private final Provider<HelpViewModel> viewModelProvider;

  private final Provider<BoosterWizardRouter> navigatorProvider;

  public HelpViewInjector(Provider<HelpViewModel> viewModelProvider,
      Provider<BoosterWizardRouter> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(BoosterHelpView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(BoosterHelpView instance, HelpViewModel viewModel) {
    instance.installTracker = viewModel;
  }

  public static void injectNavigator(BoosterHelpView instance,
      BoosterWizardRouter helpNavigator) {
    instance.discoveryTracker = helpNavigator;
  }
}
