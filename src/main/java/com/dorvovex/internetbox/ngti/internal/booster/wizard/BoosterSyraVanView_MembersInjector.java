/*
 * Members injector for BoosterSyraVanView. injectFields sets analytics, then the base coordinator
 * and presenter through the BaseBoosterWizardView_MembersInjector setters, then the view's own
 * wizardCoordinator field. injectMembers casts its argument and throws ClassCastException for any
 * other type.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterSyraVanView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  private Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterSyraVanView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> coordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((BoosterSyraVanView) instance);
  }

  public void injectFields(BoosterSyraVanView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.setCoordinator(instance, coordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.setPresenter(instance, presenterProvider.get());
    // coordinatorProvider is read a second time here. The base coordinator field and
    // wizardCoordinator therefore hold the same object only if that provider returns the same
    // instance on each get.
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setCoordinator(BoosterSyraVanView instance,
      BoosterWizardCoordinator coordinator) {
    instance.wizardCoordinator = coordinator;
 }

}
