/*
 * Fills a PowerUpView's injected fields in a fixed order: analytics through the shared
 * BaseView_MembersInjector, then the presenter, then the coordinator, each taken from its provider
 * on every call.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerUpView_MembersInjector implements MembersInjector<PowerUpView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<PowerUpPresenter> presenterProvider;

  private Provider<PowerUpCoordinator> coordinatorProvider;


  @Override
  public void injectMembers(PowerUpView instance) {
    injectFields(instance);
  }


  public void injectFields(PowerUpView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Plain field writes reached from this package, so the view's presenter and coordinator fields
   * cannot be private.
   */
  public static void injectPresenter(PowerUpView instance, PowerUpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(PowerUpView instance, PowerUpCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
