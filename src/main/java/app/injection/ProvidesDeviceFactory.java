/*
 * Dagger factory that builds a HelpPresenter by fetching a FragmentAdder from its provider and
 * passing it to ServiceModule.provideHelpPresenter. Nothing is stored between calls, so each get()
 * asks the provider and the module method again.
 */
package app.injection;

import app.navigation2.FragmentAdder;
import app.booster.info.HelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesDeviceFactory implements Factory<HelpPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentAdder> providerProvider;

  public ProvidesDeviceFactory(ServiceModule module, Provider<FragmentAdder> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public HelpPresenter get() {
    return proxyProvides(module, providerProvider.get());
  }

  public static ProvidesDeviceFactory create(ServiceModule module,
      Provider<FragmentAdder> providerProvider) {
    return new ProvidesDeviceFactory(module, providerProvider);
  }

  public static HelpPresenter proxyProvides(ServiceModule instance, FragmentAdder provider) {
    // A null from the module method raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideHelpPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
