/*
 * Produces a LorviViaInteractor on each get(): it fetches one NetworkUtils and one InternetBoxApi
 * from the providers and hands them to LorviViaModule.providesLorviViaInteractor.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LorviViaModule_ProvidesLorviViaInteractorFactory implements Factory<LorviViaInteractor> {
  private Provider<NetworkUtils> networkUtilsProvider;
  private Provider<InternetBoxApi> apiProvider;

  @Override
  public LorviViaInteractor get() {
    return createInteractor();
  }

  public LorviViaInteractor createInteractor() {
    return provideInteractor(networkUtilsProvider.get(), apiProvider.get());
  }

  /**
   * Static, so the interactor can be built from already-resolved dependencies without a factory; a
   * null from the module method becomes a NullPointerException with the message below.
   */
  public static LorviViaInteractor provideInteractor(NetworkUtils networkUtils,
                                                                  InternetBoxApi api) {
    return Preconditions.checkNotNull(LorviViaModule.providesLorviViaInteractor(networkUtils, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
