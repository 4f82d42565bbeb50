/*
 * Dagger members injector for IxteRelView. On injectMembers it takes one value from each of its
 * three providers. It writes analytics through the base view injector, then assigns the presenter
 * and coordinator fields directly.
 */
package com.dorvovex.internetbox.ngti.internal.ixterel;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IxteRelView_MembersInjector implements MembersInjector<IxteRelView> {

  private Provider<IxteRelPresenter> presenterProvider;
  private Provider<IxteRelCoordinator> coordinatorProvider;
  private Provider<Analytics> analyticsProvider;

  public IxteRelView_MembersInjector(
      Provider<IxteRelPresenter> presenterProvider,
      Provider<IxteRelCoordinator> coordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(IxteRelView ixteRelView) {
    // Analytics from the base view is set before the screen's own fields, and all three are set
    // before injectMembers returns.
    BaseView_MembersInjector.injectAnalytics(ixteRelView, analyticsProvider.get());
    injectPresenter(ixteRelView, presenterProvider.get());
    injectCoordinator(ixteRelView, coordinatorProvider.get());
  }

  public static void injectPresenter(IxteRelView instance, IxteRelPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(IxteRelView instance, IxteRelCoordinator coordinator) {
    // Gives the view both showIxteRel and, from within this package, showPowerUp.
    instance.coordinator = coordinator;
  }
}
