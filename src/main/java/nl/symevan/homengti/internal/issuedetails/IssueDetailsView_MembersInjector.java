/*
 * Injects IssueDetailsView's fields. injectView sets analytics through BaseView_MembersInjector,
 * then the presenter, then the coordinator, each taken fresh from its provider.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class IssueDetailsView_MembersInjector implements MembersInjector<IssueDetailsView> {
  private Provider<IssueDetailsPresenter> presenterProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<IssueDetailsCoordinator> coordinatorProvider;

  public IssueDetailsView_MembersInjector(Provider<IssueDetailsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IssueDetailsCoordinator> coordinatorProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(IssueDetailsView instance) {
    injectView(instance);
  }

  public void injectView(IssueDetailsView instance) {
    // Analytics comes first, so the base view's field is set before the screen-specific ones.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * The presenter and coordinator fields are package-private, so the static setters assign them
   * directly and can be called without an injector instance.
   */
  public static void setPresenter(IssueDetailsView instance, IssueDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(IssueDetailsView instance, IssueDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

}
