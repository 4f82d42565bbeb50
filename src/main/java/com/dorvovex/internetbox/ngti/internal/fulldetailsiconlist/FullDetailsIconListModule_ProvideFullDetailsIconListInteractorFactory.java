/*
 * Dagger factory for FullDetailsIconListInteractor. Each get reads an InternetBoxApi from the
 * provider and passes it to the module's static provideInteractor, whose result must not be null.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory implements Factory<FullDetailsIconListInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  public FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory(Provider<InternetBoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FullDetailsIconListInteractor get() {
    return createInteractor();
  }

  public FullDetailsIconListInteractor createInteractor() {
    // The API provider is asked on every call, so each interactor gets whatever instance the
    // provider returns at that moment.
    return provideInteractor(apiProvider.get());
  }

  public static FullDetailsIconListInteractor provideInteractor(InternetBoxApi api) {
    return Preconditions.checkNotNull(
        FullDetailsIconListModule.provideInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
