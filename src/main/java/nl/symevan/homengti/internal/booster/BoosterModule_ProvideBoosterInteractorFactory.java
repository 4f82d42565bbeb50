/*
 * Factory that gives the injection graph a BoosterInteractor. It takes an InternetBoxApi from its
 * provider and passes it through the module's provideInteractor; the static helper checks that the
 * module does not return null.
 */
package nl.symevan.homengti.internal.booster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class BoosterModule_ProvideBoosterInteractorFactory
    implements Factory<BoosterInteractor> {
  private final BoosterModule module;

  private final Provider<InternetBoxApi> apiProvider;

  public BoosterModule_ProvideBoosterInteractorFactory(
      BoosterModule module, Provider<InternetBoxApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BoosterInteractor get() {
    return getInteractor();
  }

  public BoosterInteractor getInteractor() {
    // Nothing is cached here: each call fetches the API again and builds an interactor through the
    // module.
    return provideInteractor(module, apiProvider.get());
  }

  public static BoosterModule_ProvideBoosterInteractorFactory create(
      BoosterModule module, Provider<InternetBoxApi> apiProvider) {
    return new BoosterModule_ProvideBoosterInteractorFactory(module, apiProvider);
  }

  public static BoosterInteractor provideInteractor(BoosterModule instance, InternetBoxApi api) {
    // Throws with the given message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideInteractor(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
