/*
 * Sets CalteTixView's injected fields in a fixed order: BaseView's analytics first, then
 * presenter, then coordinator. Each value comes from its Provider's get on every injectMembers
 * call.
 */
package nl.symevan.homengti.internal.caltetix;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class CalteTixView_MembersInjector implements MembersInjector<CalteTixView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<CalteTixPresenter> presenterProvider;

  private Provider<CalteTixCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(CalteTixView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Accepts Object and casts it, so passing anything other than a CalteTixPresenter or null throws
   * ClassCastException at this point.
   */
  public static void injectPresenter(CalteTixView instance, Object presenter) {
    instance.presenter = (CalteTixPresenter) presenter;
  }

  public static void injectCoordinator(CalteTixView instance,
      CalteTixCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
