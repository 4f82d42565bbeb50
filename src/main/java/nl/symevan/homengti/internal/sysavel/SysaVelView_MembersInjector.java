/*
 * Dagger members injector for SysaVelView: injectMembers sets the base class's analytics through
 * BaseView_MembersInjector, then the presenter and the coordinator, each pulled from its provider
 * at injection time.
 */
package nl.symevan.homengti.internal.sysavel;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class SysaVelView_MembersInjector implements MembersInjector<SysaVelView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<SysaVelPresenter> presenterProvider;

  private Provider<SysaVelCoordinator> coordinatorProvider;

  /**
   * The providers are stored, not resolved, so nothing is fetched until injectMembers runs.
   */
  public SysaVelView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SysaVelPresenter> presenterProvider,
      Provider<SysaVelCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(SysaVelView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, so a caller can inject one field
   * without going through the providers.
   */
  public static void injectPresenter(SysaVelView instance, SysaVelPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(
      SysaVelView instance, SysaVelCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
