/*
 * Dagger factory for ChangeNameInteractor. get pulls the API from its provider and delegates to
 * the module's static method. The static variant rejects a null result with the standard message,
 * because the module method is not marked nullable.
 */
package nl.symevan.homengti.internal.changename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class ChangeNameModule_ProvideChangeNameInteractorFactory
    implements Factory<ChangeNameInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  @Override
  public ChangeNameInteractor get() {
    return provideChangeNameInteractor(apiProvider.get());
  }

  public static ChangeNameInteractor provideChangeNameInteractor(InternetBoxApi api) {
    return Preconditions.checkNotNull(
        ChangeNameModule.provideChangeNameInteractor(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
