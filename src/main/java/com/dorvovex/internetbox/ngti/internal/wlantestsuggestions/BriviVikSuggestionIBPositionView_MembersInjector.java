/*
 * Fills the IB position suggestion view's dependencies. injectMembers reads the analytics,
 * coordinator and presenter providers once each and stores the results on the instance, in that
 * order. The static methods assign one field at a time for callers that already hold the object.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriviVikSuggestionIBPositionView_MembersInjector implements MembersInjector<BriviVikSuggestionIBPositionView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BriviVikSuggestionsCoordinator> coordinatorProvider;

  private Provider<BriviVikSuggestionPresenter> presenterProvider;

  @Override
  public void injectMembers(BriviVikSuggestionIBPositionView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    instance.coordinator = coordinatorProvider.get();
    // Stores whatever presenter the provider yields. Which of the module's named presenters that
    // is depends on how this provider was built.
    instance.presenter = presenterProvider.get();
  }

  public static void injectCoordinator(BriviVikSuggestionIBPositionView instance,
      BriviVikSuggestionsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectPresenter(BriviVikSuggestionIBPositionView instance,
      BriviVikSuggestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
