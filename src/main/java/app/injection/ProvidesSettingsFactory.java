/*
 * Dagger factory that builds a BoosterWizardRouter by fetching a FragmentPopper and passing it to
 * ServiceModule.provideBoosterWizardRouter; the router is not kept, so every get() calls the
 * module again.
 */
package app.injection;

import app.booster.wizard.BoosterWizardRouter;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesSettingsFactory implements Factory<BoosterWizardRouter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> providerProvider;

  public ProvidesSettingsFactory(ServiceModule module, Provider<FragmentPopper> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BoosterWizardRouter get() {
    return proxyProvides(module, providerProvider.get());
  }

  public static ProvidesSettingsFactory create(ServiceModule module,
      Provider<FragmentPopper> providerProvider) {
    return new ProvidesSettingsFactory(module, providerProvider);
  }

  public static BoosterWizardRouter proxyProvides(ServiceModule instance, FragmentPopper provider) {
    // A null router from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideBoosterWizardRouter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
