/*
 * Members injector for BoosterPairingBaseView. create and the constructor store providers for
 * analytics, the wizard coordinator and the pairing presenter. injectFields reads each once,
 * setting analytics through BaseView_MembersInjector, then the coordinator, then the presenter.
 * setPresenter here is typed to BoosterPairingPresenter, so unlike the wizard injectors no cast
 * takes place.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterPairingBaseView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  private Provider<BoosterPairingPresenter> pairingPresenterProvider;

  public BoosterPairingBaseView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> coordinatorProvider,
      Provider<BoosterPairingPresenter> pairingPresenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.pairingPresenterProvider = pairingPresenterProvider;
  }

  /**
   * Only forwards to the constructor. It returns the raw MembersInjector type, so callers get no
   * compile-time check of the instance type they later pass in.
   */
  public static MembersInjector create(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> coordinatorProvider,
      Provider<BoosterPairingPresenter> pairingPresenterProvider) {
    return new BoosterPairingBaseView_MembersInjector(analyticsProvider, coordinatorProvider,
        pairingPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((BoosterPairingBaseView) instance);
  }

  public void injectFields(BoosterPairingBaseView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
    setPresenter(instance, pairingPresenterProvider.get());
  }

  public static void setCoordinator(BoosterPairingBaseView instance,
      BoosterWizardCoordinator coordinator) {
    instance.coordinator = coordinator;
 }

  public static void setPresenter(BoosterPairingBaseView instance,
      BoosterPairingPresenter presenter) {
    instance.presenter = presenter;
 }

}
