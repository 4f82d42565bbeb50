/*
 * Supplies BoosterLoadingCoordinator by resolving a MainRender plus the error and info child
 * coordinators from three providers, then passing them in that order to the module's provide
 * method. The static proxy adds a non-null check on the result. Nothing is cached here, so each
 * get() asks all three providers again.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory implements Factory<BoosterLoadingCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Main render for this root; the two child coordinators take DetailsRender through their own
   * factories.
   */
  private final Provider<MainRender> mainRenderProvider;

  private final Provider<BoosterErrorCoordinator> boosterErrorCoordinatorProvider;

  private final Provider<BoosterInfoCoordinator> boosterInfoCoordinatorProvider;

  public CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory(
      CoordinatorsModule module,
      Provider<MainRender> mainRenderProvider,
      Provider<BoosterErrorCoordinator> boosterErrorCoordinatorProvider,
      Provider<BoosterInfoCoordinator> boosterInfoCoordinatorProvider) {
    this.module = module;
    this.mainRenderProvider = mainRenderProvider;
    this.boosterErrorCoordinatorProvider = boosterErrorCoordinatorProvider;
    this.boosterInfoCoordinatorProvider = boosterInfoCoordinatorProvider;
  }

  @Override
  public BoosterLoadingCoordinator get() {
    return provideInstance();
  }

  public BoosterLoadingCoordinator provideInstance() {
    // Arguments evaluate left to right, so the render is fetched before the children; whether the
    // children are shared instances depends on the providers passed in.
    return proxyProvideBoosterLoadingCoordinator(module, mainRenderProvider.get(), boosterErrorCoordinatorProvider.get(), boosterInfoCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory create(
      CoordinatorsModule module,
      Provider<MainRender> mainRenderProvider,
      Provider<BoosterErrorCoordinator> boosterErrorCoordinatorProvider,
      Provider<BoosterInfoCoordinator> boosterInfoCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory(module, mainRenderProvider, boosterErrorCoordinatorProvider, boosterInfoCoordinatorProvider);
  }

  /**
   * Parameter order must match provideBoosterLoadingCoordinator: render, then error, then info.
   */
  public static BoosterLoadingCoordinator proxyProvideBoosterLoadingCoordinator(
      CoordinatorsModule instance,
      MainRender render,
      BoosterErrorCoordinator boosterErrorCoordinator,
      BoosterInfoCoordinator boosterInfoCoordinator) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideBoosterLoadingCoordinator(render, boosterErrorCoordinator, boosterInfoCoordinator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
