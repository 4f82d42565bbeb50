/*
 * Produces BoosterInfoCoordinator for injection, delegating construction to CoordinatorsModule and
 * checking that the result is non-null before returning it.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory implements Factory<BoosterInfoCoordinator> {
  /**
   * Held so that the instance method provideBoosterInfoCoordinator can be called on it.
   */
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory(
      CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public BoosterInfoCoordinator get() {
    return provideInstance();
  }

  /**
   * Each call resolves the render anew and builds through the module; this class stores no result
   * between calls.
   */
  public BoosterInfoCoordinator provideInstance() {
    return proxyProvideBoosterInfoCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory create(
      CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory(module, renderProvider);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying the message
   * below instead of passing null on.
   */
  public static BoosterInfoCoordinator proxyProvideBoosterInfoCoordinator(
      CoordinatorsModule instance, DetailsRender render) {
    return Preconditions.checkNotNull(
        instance.provideBoosterInfoCoordinator(render),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
