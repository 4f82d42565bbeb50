/*
 * Supplies LorviViaInteractor for Dagger. get and the instance method pull network utilities and
 * the API from their providers, and the static method passes them to the module and rejects a null
 * result.
 */
package nl.symevan.homengti.internal.lorvivia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;

public final class LorviViaModule_ProvidesLorviViaInteractorFactory implements Factory {
  private Provider<NetworkUtils> networkUtilsProvider;

  private Provider<InternetBoxApi> apiProvider;

  @Override
  public Object get() {
    return provideInteractor();
  }

  public  LorviViaInteractor provideInteractor() {
    // Each call asks both providers again, and the module method builds a new interactor every
    // time.
    return provideInteractor(networkUtilsProvider.get(), apiProvider.get());
  }

  public static  LorviViaInteractor provideInteractor(NetworkUtils networkUtils,
      InternetBoxApi api) {
    return Preconditions.checkNotNull(LorviViaModule.provideLorviViaInteractor(networkUtils, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
