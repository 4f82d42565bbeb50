/*
 * Sets analytics through BaseView_MembersInjector first, then the presenter and coordinator,
 * fetching each from its provider once per injection.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills analytics, presenter and coordinator on a LorviViaView. The presenter and
 * coordinator fields must not be private.
 */
public final class LorviViaView_MembersInjector implements MembersInjector<LorviViaView> {
  private Provider<Analytics> analyticsProvider;
  private Provider<LorviViaPresenter> presenterProvider;
  private Provider<LorviViaCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(LorviViaView instance) {
    // injectMembers and injectFields do the same work, so either can be used to inject.
    injectFields(instance);
  }

  public void injectFields(LorviViaView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Static and instance-free, so a caller holding a presenter can set it without building an
   * injector; it overwrites any value already in the field.
   */
  public static void setPresenter(LorviViaView instance,
                                  LorviViaPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(LorviViaView instance,
                                    LorviViaCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
