/*
 * Dagger members injector for VeldeLorView. It sets analytics through BaseView_MembersInjector,
 * then the presenter, then the coordinator. Each value comes from its provider at the moment of
 * injection, and nothing is cached between calls.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VeldeLorView_MembersInjector implements MembersInjector<VeldeLorView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<VeldeLorPresenter> presenterProvider;

  private Provider<VeldeLorCoordinator> coordinatorProvider;

  public VeldeLorView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<VeldeLorPresenter> presenterProvider,
      Provider<VeldeLorCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(VeldeLorView instance) {
    injectView(instance);
  }

  /**
   * Each provider is asked once per call, so injecting the same view twice asks every provider
   * again and stores whatever it returns.
   */
  public void injectView(VeldeLorView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Direct field writes, so VeldeLorView.presenter and coordinator must stay non-private
   * and visible from this package.
   */
  public static void injectPresenter(VeldeLorView instance,
      VeldeLorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(VeldeLorView instance,
      VeldeLorCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
