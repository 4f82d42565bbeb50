/*
 * Dagger members injector that fills a PowerUpLedInfoView: it sets analytics through the base
 * view's injector, then writes the presenter and coordinator fields directly. Each provider is
 * asked once per injection, in that order.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerUpLedInfoView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<PowerUpLedInfoPresenter> presenterProvider;

  private Provider<PowerUpLedInfoCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked, so passing anything other than a PowerUpLedInfoView throws
    // ClassCastException.
    injectFields((PowerUpLedInfoView) instance);
  }

  public void injectFields(PowerUpLedInfoView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(PowerUpLedInfoView instance, PowerUpLedInfoPresenter presenter) {
    // Writes the field directly, so presenter and coordinator must stay visible to this package
    // rather than private.
    instance.presenter = presenter;
  }

  public static void setCoordinator(
      PowerUpLedInfoView instance, PowerUpLedInfoCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

}
