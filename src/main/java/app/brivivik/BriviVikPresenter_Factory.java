package app.brivivik;

import app.api.model.NetworkUtils;
import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BriviVikPresenter_Factory implements Factory<BriviVikPresenter> {
  public static BriviVikPresenter proxyProvideBriviVikPresenter(SahWsService sahWsService,
      NetworkUtils networkUtils) {
    // A null from the module method throws with this message, so callers never receive null.
    return Preconditions.checkNotNull(BriviVikModule.provideBriviVikPresenter(sahWsService, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
