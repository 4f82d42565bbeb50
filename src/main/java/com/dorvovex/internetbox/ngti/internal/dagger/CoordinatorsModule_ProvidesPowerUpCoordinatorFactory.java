/*
 * Creates a PowerUpCoordinator from three dependencies: a PopRender, a PairingCoordinator and a
 * PowerUpLedInfoCoordinator. The factory keeps the module and one provider per dependency. get()
 * resolves all three in order and calls the static providePowerUpCoordinator, which delegates to
 * the module's method and null-checks the result. Nothing is cached, so each get() invokes the
 * module again; the LED info coordinator is built by a sibling factory from a DetailsRender.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the component can use it wherever a Provider of
 * PowerUpCoordinator is needed.
 */
public final class CoordinatorsModule_ProvidesPowerUpCoordinatorFactory implements Factory<PowerUpCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  private final Provider<PairingCoordinator> pairingCoordinatorProvider;

  private final Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider;

  public CoordinatorsModule_ProvidesPowerUpCoordinatorFactory(
      CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<PairingCoordinator> pairingCoordinatorProvider,
      Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
    this.module = module;
    this.popRenderProvider = popRenderProvider;
    this.pairingCoordinatorProvider = pairingCoordinatorProvider;
    this.powerUpLedInfoCoordinatorProvider = powerUpLedInfoCoordinatorProvider;
  }

  @Override
  public PowerUpCoordinator get() {
    // The providers are called in parameter order: PopRender first, then pairing, then LED info.
    // An exception from an earlier provider stops the later ones from running.
    return providePowerUpCoordinator(
        module,
        popRenderProvider.get(),
        pairingCoordinatorProvider.get(),
        powerUpLedInfoCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesPowerUpCoordinatorFactory create(
      CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<PairingCoordinator> pairingCoordinatorProvider,
      Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesPowerUpCoordinatorFactory(
        module, popRenderProvider, pairingCoordinatorProvider, powerUpLedInfoCoordinatorProvider);
  }

  /**
   * This is the shared entry point for get() and for direct calls; a null return from the module
   * throws NullPointerException rather than returning.
   */
  public static PowerUpCoordinator providePowerUpCoordinator(
      CoordinatorsModule instance,
      PopRender popRender,
      PairingCoordinator pairingCoordinator,
      PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
    return Preconditions.checkNotNull(
        instance.providePowerUpCoordinator(popRender, pairingCoordinator, powerUpLedInfoCoordinator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
