/*
 * Supplies BoosterErrorCoordinator to Dagger: get() goes through provideInstance, which pulls a
 * DetailsRender and passes it, along with the module, to the static proxy.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory implements Factory<BoosterErrorCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Asked once per provideInstance call and never cached in this class.
   */
  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory(
      CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public BoosterErrorCoordinator get() {
    return provideInstance();
  }

  public BoosterErrorCoordinator provideInstance() {
    return proxyProvideBoosterErrorCoordinator(module, renderProvider.get());
  }

  /**
   * Static creation path equivalent to the constructor; both store the arguments as given, with no
   * null checks.
   */
  public static CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory create(
      CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory(module, renderProvider);
  }

  /**
   * Usable without a factory instance by callers that already hold a render, and it still applies
   * the non-null rule.
   */
  public static BoosterErrorCoordinator proxyProvideBoosterErrorCoordinator(
      CoordinatorsModule instance, DetailsRender render) {
    return Preconditions.checkNotNull(
        instance.provideBoosterErrorCoordinator(render),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
