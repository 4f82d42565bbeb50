/*
 * Builds a PowerUpCoordinator by passing a PopRender, a PairingCoordinator and a
 * PowerUpLedInfoCoordinator to CoordinatorsModule.providePowerUpCoordinator. Two of those inputs
 * are the types returned by other module methods, providePairingCoordinator and
 * providePowerUpLedInfoCoordinator. The factory holds only the module and three providers. get()
 * resolves them and delegates, while the static proxy takes resolved instances. A null from the
 * module becomes a NullPointerException.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.pairing.PairingCoordinator;
import nl.symevan.homengti.internal.powerup.PowerUpCoordinator;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public final class CoordinatorsModule_ProvidesPowerUpCoordinatorFactory implements Factory<PowerUpCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  private final Provider<PairingCoordinator> pairingCoordinatorProvider;

  private final Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider;

  public CoordinatorsModule_ProvidesPowerUpCoordinatorFactory(CoordinatorsModule module,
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
    // The PopRender, pairing and LED-info providers are asked in that order each time get() runs,
    // and this factory keeps none of their results.
    return Preconditions.checkNotNull(
        module.providePowerUpCoordinator(popRenderProvider.get(), pairingCoordinatorProvider.get(), powerUpLedInfoCoordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorsModule_ProvidesPowerUpCoordinatorFactory create(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<PairingCoordinator> pairingCoordinatorProvider,
      Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
    // No provider is called or checked here.
    return new CoordinatorsModule_ProvidesPowerUpCoordinatorFactory(module, popRenderProvider, pairingCoordinatorProvider, powerUpLedInfoCoordinatorProvider);
  }

  public static PowerUpCoordinator proxyProvidesPowerUpCoordinator(CoordinatorsModule module,
      PopRender popRender,
      PairingCoordinator pairingCoordinator,
      PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
    return Preconditions.checkNotNull(
        module.providePowerUpCoordinator(popRender, pairingCoordinator, powerUpLedInfoCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
