/*
 * Fills an IssueDetailsView's injected fields from three providers: the analytics object through
 * the shared base-view injector, then the presenter and the coordinator through this class's
 * static setters. Each injection calls every provider's get() once.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueDetailsView_MembersInjector implements MembersInjector<IssueDetailsView> {
  private Provider<Analytics> analyticsProvider;
  private Provider<IssueDetailsPresenter> presenterProvider;
  private Provider<IssueDetailsCoordinator> coordinatorProvider;

  public IssueDetailsView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<IssueDetailsPresenter> presenterProvider,
      Provider<IssueDetailsCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(IssueDetailsView instance) {
    injectView(instance);
  }

  /**
   * Analytics is set first via BaseView_MembersInjector, then the presenter, then the coordinator;
   * the static setters below can also be called on their own to set a single field.
   */
  public void injectView(IssueDetailsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Writes the view's presenter field directly, so that field must stay visible to this package.
   */
  public static void setPresenter(IssueDetailsView instance, IssueDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(IssueDetailsView instance,
      IssueDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
