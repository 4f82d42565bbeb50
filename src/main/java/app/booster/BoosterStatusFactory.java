/*
 * Dagger factory for BoosterStatusLoader. get() takes a BoosterStatusRepository from its provider
 * and passes it to BoosterModule.provideBoosterStatus, so the loader always wraps whatever
 * repository the provider yields.
 */
package app.booster;

import app.booster.status.BoosterStatusLoader;
import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterStatusFactory implements Factory<BoosterStatusLoader> {
  public final BoosterModule module;

  public final Provider<BoosterStatusRepository> sourceProvider;

  public BoosterStatusFactory(BoosterModule module,
      Provider<BoosterStatusRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BoosterStatusLoader get() {
    // Each call asks the provider again and builds a new loader around the repository it returns.
    return proxyProvideBoosterStatus(module, sourceProvider.get());
  }

  public static BoosterStatusFactory create(BoosterModule module,
      Provider<BoosterStatusRepository> sourceProvider) {
    return new BoosterStatusFactory(module, sourceProvider);
  }

  public static BoosterStatusLoader proxyProvideBoosterStatus(BoosterModule instance,
      BoosterStatusRepository source) {
    // Guards against a null loader from the module by throwing a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideBoosterStatus(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
