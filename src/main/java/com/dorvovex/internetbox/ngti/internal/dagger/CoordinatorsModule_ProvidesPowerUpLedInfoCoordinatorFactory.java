/*
 * Yields a PowerUpLedInfoCoordinator built from a single DetailsRender, the only factory in this
 * group that takes a DetailsRender instead of a PopRender or MainRender. get() pulls the
 * DetailsRender from its provider and passes it to the static providePowerUpLedInfoCoordinator,
 * which calls the module and refuses a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory implements Factory<PowerUpLedInfoCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> detailsRenderProvider;

  public CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory(
      CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
    this.module = module;
    this.detailsRenderProvider = detailsRenderProvider;
  }

  @Override
  public PowerUpLedInfoCoordinator get() {
    // Resolves the DetailsRender anew on each call, and no instance is kept here.
    return providePowerUpLedInfoCoordinator(module, detailsRenderProvider.get());
  }

  public static CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory create(
      CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
    return new CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory(
        module, detailsRenderProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static PowerUpLedInfoCoordinator providePowerUpLedInfoCoordinator(
      CoordinatorsModule instance, DetailsRender detailsRender) {
    return Preconditions.checkNotNull(
        instance.providePowerUpLedInfoCoordinator(detailsRender),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
