/*
 * Dagger factory for ChangeNameInteractor. get pulls the service from its provider and passes it
 * to ChangeNameModule.provideInteractor through the static helper, which stops a null result.
 */
package app.changename;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeNameInteractorFactory implements Factory<ChangeNameInteractor> {
  private final Provider<SahWsService> deviceRepositoryProvider;

  public ChangeNameInteractorFactory(Provider<SahWsService> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public ChangeNameInteractor get() {
    return provideInteractor(deviceRepositoryProvider.get());
  }

  public static ChangeNameInteractor provideInteractor(SahWsService deviceRepository) {
    // checkNotNull throws with this message if the module method returns null, because the binding
    // is not declared nullable.
    return Preconditions.checkNotNull(ChangeNameModule.provideInteractor(deviceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
