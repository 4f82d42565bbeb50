/*
 * Factory that supplies a BoosterStatusProvider. get() takes a BoosterInteractor from its provider
 * and passes it, with the module, to the static provideStatusProvider. That method calls
 * BoosterModule.provideStatusProvider and fails on a null result.
 */
package nl.symevan.homengti.internal.booster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;

public final class BoosterModule_ProvideBoosterStatusProviderFactory
    implements Factory<BoosterStatusProvider> {
  private final BoosterModule module;

  private final Provider<BoosterInteractor> interactorProvider;

  public BoosterModule_ProvideBoosterStatusProviderFactory(
      BoosterModule module, Provider<BoosterInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BoosterStatusProvider get() {
    return getStatusProvider();
  }

  public BoosterStatusProvider getStatusProvider() {
    // Each call asks the interactor provider again; whether the same interactor comes back depends
    // on that provider, not on this class.
    return provideStatusProvider(module, interactorProvider.get());
  }

  public static BoosterModule_ProvideBoosterStatusProviderFactory create(
      BoosterModule module, Provider<BoosterInteractor> interactorProvider) {
    return new BoosterModule_ProvideBoosterStatusProviderFactory(module, interactorProvider);
  }

  public static BoosterStatusProvider provideStatusProvider(
      BoosterModule instance, BoosterInteractor interactor) {
    // A null from the module raises an error with this message instead of being returned to the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideStatusProvider(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
