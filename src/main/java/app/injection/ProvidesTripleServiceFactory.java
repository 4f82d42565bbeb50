/*
 * Dagger factory producing a BoosterMainRouter from three dependencies, a SimpleFragmentAdder, a
 * BoosterErrorPresenter and a HelpPresenter, which it passes to
 * ServiceModule.provideBoosterMainRouter. The constructor and create() store the module and the
 * providers. get() resolves all three providers on each call and delegates to proxyProvides, which
 * rejects a null router.
 */
package app.injection;

import app.booster.error.BoosterErrorPresenter;
import app.booster.info.HelpPresenter;
import app.booster.main.BoosterMainRouter;
import app.navigation2.SimpleFragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesTripleServiceFactory implements Factory<BoosterMainRouter> {
  public final ServiceModule module;

  public final Provider<SimpleFragmentAdder> providerProvider;

  public final Provider<BoosterErrorPresenter> boosterErrorPresenterProvider;

  public final Provider<HelpPresenter> helpPresenterProvider;

  public ProvidesTripleServiceFactory(ServiceModule module,
      Provider<SimpleFragmentAdder> providerProvider,
      Provider<BoosterErrorPresenter> boosterErrorPresenterProvider,
      Provider<HelpPresenter> helpPresenterProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.boosterErrorPresenterProvider = boosterErrorPresenterProvider;
    this.helpPresenterProvider = helpPresenterProvider;
  }

  @Override
  public BoosterMainRouter get() {
    // Arguments are evaluated in order: fragment adder, then error presenter, then help presenter;
    // an exception from one leaves the later providers uncalled.
    return proxyProvides(module, providerProvider.get(), boosterErrorPresenterProvider.get(), helpPresenterProvider.get());
  }

  public static ProvidesTripleServiceFactory create(ServiceModule module,
      Provider<SimpleFragmentAdder> providerProvider,
      Provider<BoosterErrorPresenter> boosterErrorPresenterProvider,
      Provider<HelpPresenter> helpPresenterProvider) {
    return new ProvidesTripleServiceFactory(module, providerProvider, boosterErrorPresenterProvider, helpPresenterProvider);
  }

  public static BoosterMainRouter proxyProvides(ServiceModule instance,
      SimpleFragmentAdder provider, BoosterErrorPresenter boosterErrorPresenter,
      HelpPresenter helpPresenter) {
    // Only the returned router is null-checked; the three arguments reach the module exactly as
    // received.
    return Preconditions.checkNotNull(instance.provideBoosterMainRouter(provider, boosterErrorPresenter, helpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
