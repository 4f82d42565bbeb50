/*
 * Dagger members injector for BoosterRepositioningView. It sets analytics through the base view
 * injector and then the view's coordinator field, each taken from a provider get() at injection
 * time.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterRepositioningView_MembersInjector implements MembersInjector<BoosterRepositioningView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(BoosterRepositioningView instance) {
    injectFields(instance);
  }

  public void injectFields(BoosterRepositioningView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Writes the field directly, so coordinator must be accessible from this package.
   */
  public static void injectCoordinator(BoosterRepositioningView instance, BoosterWizardCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
