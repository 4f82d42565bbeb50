/*
 * Members injector for BaseBoosterWizardView. injectFields sets analytics through
 * BaseView_MembersInjector, then the wizard coordinator, then the wizard presenter, from the
 * providers given to the constructor. Its static setCoordinator and setPresenter are also called
 * by the injectors of subtype views, so the base fields are always written through this class.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBoosterWizardView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  private Provider<BoosterWizardPresenter> presenterProvider;

  public BaseBoosterWizardView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> coordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((BaseBoosterWizardView) instance);
  }

  public void injectFields(BaseBoosterWizardView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setCoordinator(BaseBoosterWizardView instance,
      BoosterWizardCoordinator coordinator) {
    instance.coordinator = coordinator;
 }

  /**
   * Accepts Object and casts to BoosterWizardPresenter. Callers can pass a provider result without
   * a cast, and a wrong type fails here at run time.
   */
  public static void setPresenter(BaseBoosterWizardView instance, Object presenter) {
    instance.presenter = (BoosterWizardPresenter) presenter;
 }

}
