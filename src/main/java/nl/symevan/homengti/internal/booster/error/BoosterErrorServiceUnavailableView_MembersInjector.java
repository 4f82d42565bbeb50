/*
 * Injects a BoosterErrorServiceUnavailableView. The constructor stores providers for Analytics and
 * the presenter. injectMembers delegates to injectFields, which sets analytics through
 * BaseView_MembersInjector and then the presenter.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterErrorServiceUnavailableView_MembersInjector
    implements MembersInjector<BoosterErrorServiceUnavailableView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterErrorPresenter> presenterProvider;

  public BoosterErrorServiceUnavailableView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterErrorPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BoosterErrorServiceUnavailableView instance) {
    injectFields(instance);
  }

  public void injectFields(BoosterErrorServiceUnavailableView instance) {
    // Each injection asks both providers again, so the values are whatever those providers return
    // at that moment.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BoosterErrorServiceUnavailableView instance,
      BoosterErrorPresenter presenter) {
    // Plain field write, possible because this class shares the view's package.
    instance.presenter = presenter;
  }
}
