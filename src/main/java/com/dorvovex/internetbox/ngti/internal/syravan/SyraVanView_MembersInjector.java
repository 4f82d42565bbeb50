/*
 * Sets a SyraVanView's dependencies at injection time. Analytics goes through
 * BaseView_MembersInjector, and the presenter and coordinator are plain field writes, so those
 * view fields cannot be private.
 */
package com.dorvovex.internetbox.ngti.internal.syravan;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the analytics, presenter and coordinator members of SyraVanView, each from
 * its own provider.
 */
public final class SyraVanView_MembersInjector implements MembersInjector<SyraVanView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<SyraVanPresenter> presenterProvider;

  private Provider<SyraVanCoordinator> coordinatorProvider;

  public SyraVanView_MembersInjector(Provider<Analytics> analyticsProvider,
          Provider<SyraVanPresenter> presenterProvider,
          Provider<SyraVanCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(SyraVanView instance) {
    // Order: analytics, then presenter, then coordinator. Each provider is queried during this
    // call, so a failing provider leaves the later members unset.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Public and static so that a single member can be set from other generated code; it replaces
   * whatever the field held before.
   */
  public static void injectPresenter(SyraVanView instance,
          SyraVanPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(SyraVanView instance,
          SyraVanCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
