/*
 * Dagger factory for BoosterErrorPresenter, which ServiceModule.provideBoosterErrorPresenter
 * builds from a FragmentAdder and a LedPresenter. get() fetches both from their providers on every
 * call and routes them through proxyProvides, which rejects a null result.
 */
package app.injection;

import app.booster.error.BoosterErrorPresenter;
import app.led.popup.LedPresenter;
import app.navigation2.FragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesDualServiceFactory implements Factory<BoosterErrorPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentAdder> providerProvider;

  public final Provider<LedPresenter> ledPresenterProvider;

  public ProvidesDualServiceFactory(ServiceModule module, Provider<FragmentAdder> providerProvider,
      Provider<LedPresenter> ledPresenterProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.ledPresenterProvider = ledPresenterProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    // Providers are called left to right, FragmentAdder before LedPresenter; if the first throws,
    // the second is never asked.
    return proxyProvides(module, providerProvider.get(), ledPresenterProvider.get());
  }

  public static ProvidesDualServiceFactory create(ServiceModule module,
      Provider<FragmentAdder> providerProvider, Provider<LedPresenter> ledPresenterProvider) {
    return new ProvidesDualServiceFactory(module, providerProvider, ledPresenterProvider);
  }

  public static BoosterErrorPresenter proxyProvides(ServiceModule instance, FragmentAdder provider,
      LedPresenter ledPresenter) {
    // checkNotNull returns the presenter unchanged when it is non-null and otherwise throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBoosterErrorPresenter(provider, ledPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
