/*
 * Yields a PowerUpLedInfoCoordinator by handing a DetailsRender to
 * CoordinatorsModule.providePowerUpLedInfoCoordinator. get() looks the DetailsRender up through
 * the stored provider each time and delegates, and the static proxy takes a DetailsRender from the
 * caller. Both reject a null module result with NullPointerException. The resulting type is one of
 * the inputs of providePowerUpCoordinator.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public final class CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory implements Factory<PowerUpLedInfoCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> detailsRenderProvider;

  public CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory(CoordinatorsModule module,
      Provider<DetailsRender> detailsRenderProvider) {
    this.module = module;
    this.detailsRenderProvider = detailsRenderProvider;
  }

  @Override
  public PowerUpLedInfoCoordinator get() {
    // The factory keeps no instance, so every call repeats the provider lookup and the module
    // call.
    return Preconditions.checkNotNull(
        module.providePowerUpLedInfoCoordinator(detailsRenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory create(CoordinatorsModule module,
      Provider<DetailsRender> detailsRenderProvider) {
    return new CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory(module, detailsRenderProvider);
  }

  public static PowerUpLedInfoCoordinator proxyProvidesPowerUpLedInfoCoordinator(CoordinatorsModule module,
      DetailsRender detailsRender) {
    return Preconditions.checkNotNull(
        module.providePowerUpLedInfoCoordinator(detailsRender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
