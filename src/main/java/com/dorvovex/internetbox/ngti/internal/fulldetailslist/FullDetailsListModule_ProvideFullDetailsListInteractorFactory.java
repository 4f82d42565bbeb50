/*
 * Dagger Factory for FullDetailsListInteractor. Each get reads the api and client from their
 * providers at that moment and passes them to the module method, which builds a new interactor on
 * every call.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsListModule_ProvideFullDetailsListInteractorFactory implements Factory<FullDetailsListInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  private Provider<NHClient> clientProvider;

  public FullDetailsListModule_ProvideFullDetailsListInteractorFactory(
      Provider<InternetBoxApi> apiProvider, Provider<NHClient> clientProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FullDetailsListInteractor get() {
    // Argument order matches the module method: api first, then client.
    return provideFullDetailsListInteractor(apiProvider.get(), clientProvider.get());
  }

  public static FullDetailsListInteractor provideFullDetailsListInteractor(InternetBoxApi api,
      NHClient client) {
    // A null from the module method raises an exception with the given message instead of being
    // returned.
    return Preconditions.checkNotNull(
        FullDetailsListModule.provideFullDetailsListInteractor(api, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
