/*
 * Fills the injected fields of a BoosterErrorServiceUnavailableView: injectMembers first sets the
 * shared analytics through BaseView's injector, then the presenter.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterErrorServiceUnavailableView_MembersInjector implements MembersInjector<BoosterErrorServiceUnavailableView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterErrorPresenter> presenterProvider;

  @Override
  public void injectMembers(BoosterErrorServiceUnavailableView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // A presenter is fetched from the provider on each injection, so whatever the provider returns
    // at that point replaces any earlier one on the view.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BoosterErrorServiceUnavailableView instance,
      BoosterErrorPresenter presenter) {
    instance.presenter = presenter;
  }
}
