/*
 * Fills a PairingView's injected members from three providers: analytics through
 * BaseView_MembersInjector, then the presenter and the coordinator by direct writes to the view's
 * package-private fields. injectMembers casts its argument to PairingView, so any other type fails
 * with ClassCastException.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingView_MembersInjector implements MembersInjector {

  private Provider<Analytics> analyticsProvider;

  private Provider<PairingCoordinator> coordinatorProvider;


  private Provider<PairingPresenter> presenterProvider;

  public PairingView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PairingCoordinator> coordinatorProvider,
      Provider<PairingPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((PairingView) instance);
  }

  /**
   * Each call asks every provider for a value, so the view gets whatever each provider yields at
   * that moment.
   */
  public void inject(PairingView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(PairingView instance, PairingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(PairingView instance, PairingCoordinator coordinator) {
    instance.coordinator = coordinator;

  }
}
