/*
 * Lets Dagger build a BoosterInteractor on demand: the module and an InternetBoxApi provider are
 * captured at construction, get() resolves the API and delegates to BoosterModule, and a null
 * result fails fast.
 */
package com.dorvovex.internetbox.ngti.internal.booster;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterModule_ProvideBoosterInteractorFactory implements Factory<BoosterInteractor> {
  private final BoosterModule module;

  private final Provider<InternetBoxApi> apiProvider;

  public BoosterModule_ProvideBoosterInteractorFactory(BoosterModule module,
      Provider<InternetBoxApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BoosterInteractor get() {
    // The API is resolved here rather than in the constructor, so it is only requested when an
    // interactor is needed.
    return provideBoosterInteractor(module, apiProvider.get());
  }

  public static BoosterModule_ProvideBoosterInteractorFactory create(BoosterModule module,
      Provider<InternetBoxApi> apiProvider) {
    return new BoosterModule_ProvideBoosterInteractorFactory(module, apiProvider);
  }

  public static BoosterInteractor provideBoosterInteractor(BoosterModule instance,
      InternetBoxApi internetBoxApi) {
    // checkNotNull throws with this message if the module returns null, since the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideBoosterInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
