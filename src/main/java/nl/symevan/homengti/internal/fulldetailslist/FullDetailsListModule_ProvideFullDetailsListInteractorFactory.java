/*
 * Dagger factory for FullDetailsListInteractor. It holds providers for the API and client, and on
 * each get reads both and passes them to the module method. A null return fails through
 * Preconditions.checkNotNull.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;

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
    return provideFullDetailsListInteractor();
  }

  public FullDetailsListInteractor provideFullDetailsListInteractor() {
    // Providers are read on every call, so whether the same api and client are reused depends on
    // those providers, not on this factory.
    return provideFullDetailsListInteractor(apiProvider.get(), clientProvider.get());
  }

  public static FullDetailsListInteractor provideFullDetailsListInteractor(InternetBoxApi api, NHClient client) {
    return Preconditions.checkNotNull(FullDetailsListModule.provideFullDetailsListInteractor(api, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
