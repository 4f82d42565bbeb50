/*
 * Dagger factory that builds a BriviVikPresenter by pulling a SahWsService and a NetworkUtils from
 * its providers and passing them to BriviVikModule.provideBriviVikPresenter. Every get() pulls
 * both providers again, so each call yields a separate presenter.
 */
package app.brivivik;

import app.api.model.NetworkUtils;
import app.api.model.SahWsService;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BriviVikPresenter_Factory implements Factory<BriviVikPresenter> {
  public final Provider<SahWsService> sahWsServiceProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public BriviVikPresenter_Factory(Provider<SahWsService> sahWsServiceProvider, Provider<NetworkUtils> networkUtilsProvider) {
    this.sahWsServiceProvider = sahWsServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public BriviVikPresenter get() {
    return proxyProvideBriviVikPresenter(sahWsServiceProvider.get(), networkUtilsProvider.get());
  }

  public static BriviVikPresenter_Factory create(Provider<SahWsService> sahWsServiceProvider, Provider<NetworkUtils> networkUtilsProvider) {
    return new BriviVikPresenter_Factory(sahWsServiceProvider, networkUtilsProvider);
  }

  public static BriviVikPresenter proxyProvideBriviVikPresenter(SahWsService sahWsService,
      NetworkUtils networkUtils) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(BriviVikModule.provideBriviVikPresenter(sahWsService, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
