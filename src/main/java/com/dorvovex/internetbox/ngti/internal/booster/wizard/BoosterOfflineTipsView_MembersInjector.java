/*
 * Members injector for BoosterOfflineTipsView. The constructor keeps the analytics and wizard
 * coordinator providers. injectFields reads each once, setting analytics through
 * BaseView_MembersInjector and then the view's coordinator field.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterOfflineTipsView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  public BoosterOfflineTipsView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Untyped entry point from the MembersInjector interface. An argument that is not a
   * BoosterOfflineTipsView throws ClassCastException before any field is set.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((BoosterOfflineTipsView) instance);
  }

  public void injectFields(BoosterOfflineTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setCoordinator(BoosterOfflineTipsView instance,
      BoosterWizardCoordinator coordinator) {
    instance.coordinator = coordinator;
 }

}
