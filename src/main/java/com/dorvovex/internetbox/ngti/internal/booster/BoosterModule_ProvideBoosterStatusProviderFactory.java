/*
 * Supplies a BoosterStatusProvider to Dagger by pulling a BoosterInteractor from its provider and
 * handing it to BoosterModule; create() and the constructor only store the module and provider,
 * and all the work happens in get().
 */
package com.dorvovex.internetbox.ngti.internal.booster;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterModule_ProvideBoosterStatusProviderFactory implements Factory<BoosterStatusProvider> {
  private final BoosterModule module;

  // Queried once per get() call, so each status provider is built from whatever interactor this
  // provider returns at that moment.
  private final Provider<BoosterInteractor> interactorProvider;

  public BoosterModule_ProvideBoosterStatusProviderFactory(BoosterModule module,
      Provider<BoosterInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BoosterStatusProvider get() {
    return provideBoosterStatusProvider(module, interactorProvider.get());
  }

  public static BoosterModule_ProvideBoosterStatusProviderFactory create(BoosterModule module,
      Provider<BoosterInteractor> interactorProvider) {
    return new BoosterModule_ProvideBoosterStatusProviderFactory(module, interactorProvider);
  }

  public static BoosterStatusProvider provideBoosterStatusProvider(BoosterModule instance,
      BoosterInteractor boosterInteractor) {
    // A null from the module method makes checkNotNull throw instead of handing null to the
    // caller.
    return Preconditions.checkNotNull(instance.provideBoosterStatusProvider(boosterInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
