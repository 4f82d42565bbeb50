/*
 * Supplies a BriviVikInteractor by taking the api and utils from its two providers and delegating
 * to BriviVikModule.provideInteractor. A null result is rejected by checkNotNull with the given
 * message. get returns the same object as createInstance, typed as Object.
 */
package nl.symevan.homengti.internal.brivivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;

public final class BriviVikModule_ProvideBriviVikInteractorFactory implements Factory {
  private Provider<InternetBoxApi> apiProvider;

  private Provider<NetworkUtils> utilsProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public BriviVikInteractor createInstance() {
    // Each call asks both providers again and builds a new interactor.
    return provideInteractor(apiProvider.get(), utilsProvider.get());
  }

  public static BriviVikInteractor provideInteractor(InternetBoxApi api, NetworkUtils utils) {
    return Preconditions.checkNotNull(BriviVikModule.provideInteractor(api, utils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
