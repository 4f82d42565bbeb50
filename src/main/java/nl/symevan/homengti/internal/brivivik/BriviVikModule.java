/*
 * Dagger module that builds the interactor from the api and network utils, and provides the
 * presenter. The presenter is requested from a provider that ViewModelUtils creates for the view,
 * and the lambda builds a new presenter with the client and interactor whenever that provider asks
 * for one.
 */
package nl.symevan.homengti.internal.brivivik;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class BriviVikModule {

  @Provides
  static BriviVikInteractor provideInteractor(InternetBoxApi internetBoxApi, NetworkUtils networkUtils) {
    return new BriviVikInteractor(internetBoxApi, networkUtils);
  }

  @Provides
  static BriviVikPresenter providePresenter(BriviVikView view, NHClient client, BriviVikInteractor interactor) {
    return ViewModelUtils.createProvider(view, () -> createPresenter(client, interactor)).get(BriviVikPresenter.class);
  }

  private static BriviVikPresenter createPresenter(NHClient client, BriviVikInteractor interactor) {
    return new BriviVikPresenter(client, interactor);
  }
}
