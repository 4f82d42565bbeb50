/*
 * Every get resolves both providers again and hands the results to the static provideInteractor.
 * Each call therefore yields a new interactor from BriviVikModule, whose method carries no scope
 * annotation.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BriviVikInteractor from the api and NetworkUtils providers.
 */
public final class BriviVikModule_ProvideBriviVikInteractorFactory implements Factory<BriviVikInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  private Provider<NetworkUtils> utilsProvider;

  public BriviVikModule_ProvideBriviVikInteractorFactory(Provider<InternetBoxApi> apiProvider,
      Provider<NetworkUtils> utilsProvider) {
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public BriviVikInteractor get() {
    return createInteractor();
  }

  public BriviVikInteractor createInteractor() {
    return provideInteractor(apiProvider.get(), utilsProvider.get());
  }

  public static BriviVikInteractor provideInteractor(InternetBoxApi api, NetworkUtils networkUtils) {
    // checkNotNull throws a NullPointerException with this message if the module method returned
    // null, so callers of get never receive null.
    return Preconditions.checkNotNull(
        BriviVikModule.provideInteractor(api, networkUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
