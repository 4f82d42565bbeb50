/*
 * Members injector for BoosterLinkConnectionTipsView. injectFields sets analytics through
 * BaseView_MembersInjector, then the view's coordinator field from the wizard coordinator
 * provider. The static setCoordinator writes that field directly and can be called without an
 * injector instance.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterLinkConnectionTipsView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((BoosterLinkConnectionTipsView) instance);
  }

  public void injectFields(BoosterLinkConnectionTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setCoordinator(BoosterLinkConnectionTipsView instance,
      BoosterWizardCoordinator coordinator) {
    instance.coordinator = coordinator;
 }

}
