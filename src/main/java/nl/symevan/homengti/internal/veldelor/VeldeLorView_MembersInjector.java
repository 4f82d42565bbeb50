/*
 * Sets the Analytics, VeldeLorPresenter and VeldeLorCoordinator fields on a VeldeLorView from
 * providers. Analytics goes through BaseView's injector, and the view's own fields are then set by
 * the static setters.
 */
package nl.symevan.homengti.internal.veldelor;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class VeldeLorView_MembersInjector implements MembersInjector<VeldeLorView> {
  private Provider<Analytics> analytics;

  private Provider<VeldeLorPresenter> presenter;

  private Provider<VeldeLorCoordinator> coordinator;

  public VeldeLorView_MembersInjector(Provider<Analytics> analytics,
      Provider<VeldeLorPresenter> presenter,
      Provider<VeldeLorCoordinator> coordinator) {
    this.analytics = analytics;
    this.presenter = presenter;
    this.coordinator = coordinator;
  }

  @Override
  public void injectMembers(VeldeLorView instance) {
    // Only forwards; all the field work is in injectFields.
    injectFields(instance);
  }

  public void injectFields(VeldeLorView instance) {
    // Base class fields first, then this class's fields; each provider is read once per injection.
    BaseView_MembersInjector.injectAnalytics(instance, analytics.get());
    setPresenter(instance, presenter.get());
    setCoordinator(instance, coordinator.get());
  }

  /**
   * Static, so other injectors can set the field without an instance of this class.
   */
  public static void setPresenter(VeldeLorView instance, VeldeLorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(VeldeLorView instance, VeldeLorCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
