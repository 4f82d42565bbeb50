/*
 * Dagger members injector for ExtendingInformationView. It keeps providers for Analytics, the
 * presenter and the coordinator. injectMembers hands off to injectView, which sets analytics
 * through the base view's injector and then writes the presenter and coordinator fields directly.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendingInformationView_MembersInjector implements MembersInjector<ExtendingInformationView> {
  private Provider<Analytics> analyticsProvider;
  private Provider<ExtendingInformationPresenter> presenterProvider;
  private Provider<ExtendingInformationCoordinator> coordinatorProvider;

  public ExtendingInformationView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<ExtendingInformationPresenter> presenterProvider,
      Provider<ExtendingInformationCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(ExtendingInformationView instance) {
    injectView(instance);
  }

  public void injectView(ExtendingInformationView instance) {
    // Base-class analytics is set before this view's own fields, and each provider is read once
    // per injection.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(
      ExtendingInformationView instance, ExtendingInformationPresenter presenter) {
    // Direct field assignment, so the view's presenter and coordinator fields must be visible
    // within this package.
    instance.presenter = presenter;
  }

  public static void setCoordinator(
      ExtendingInformationView instance, ExtendingInformationCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
