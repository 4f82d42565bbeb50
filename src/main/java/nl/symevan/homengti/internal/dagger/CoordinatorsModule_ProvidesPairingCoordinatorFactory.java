/*
 * Assembles a PairingCoordinator from a PopRender and the SyviLix, DalreDex and SyraVan
 * coordinators by calling CoordinatorsModule.providePairingCoordinator. The four providers are
 * stored at construction and consulted only inside get(), so building the factory builds none of
 * its dependencies. The static proxy takes the four instances already resolved. Both routes share
 * the null check on the module's result. PairingCoordinator is in turn one of the inputs of
 * providePowerUpCoordinator.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.dalredex.DalreDexCoordinator;
import nl.symevan.homengti.internal.syravan.SyraVanCoordinator;
import nl.symevan.homengti.internal.pairing.PairingCoordinator;
import nl.symevan.homengti.internal.pairing.syvilix.SyviLixCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public final class CoordinatorsModule_ProvidesPairingCoordinatorFactory implements Factory<PairingCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  private final Provider<SyviLixCoordinator> syviLixCoordinatorProvider;

  private final Provider<DalreDexCoordinator> dalreDexCoordinatorProvider;

  private final Provider<SyraVanCoordinator> syraVanCoordinatorProvider;

  public CoordinatorsModule_ProvidesPairingCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<SyviLixCoordinator> syviLixCoordinatorProvider,
      Provider<DalreDexCoordinator> dalreDexCoordinatorProvider,
      Provider<SyraVanCoordinator> syraVanCoordinatorProvider) {
    this.module = module;
    this.popRenderProvider = popRenderProvider;
    this.syviLixCoordinatorProvider = syviLixCoordinatorProvider;
    this.dalreDexCoordinatorProvider = dalreDexCoordinatorProvider;
    this.syraVanCoordinatorProvider = syraVanCoordinatorProvider;
  }

  @Override
  public PairingCoordinator get() {
    // Providers are called in parameter order: PopRender, SyviLix, DalreDex, then SyraVan. An
    // exception from any of them stops the chain before the later providers or the module run.
    return Preconditions.checkNotNull(
        module.providePairingCoordinator(popRenderProvider.get(), syviLixCoordinatorProvider.get(), dalreDexCoordinatorProvider.get(), syraVanCoordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same parameter order as the constructor. Swapping two providers would not compile,
   * since their types differ, but no runtime check is made on them.
   */
  public static CoordinatorsModule_ProvidesPairingCoordinatorFactory create(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<SyviLixCoordinator> syviLixCoordinatorProvider,
      Provider<DalreDexCoordinator> dalreDexCoordinatorProvider,
      Provider<SyraVanCoordinator> syraVanCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesPairingCoordinatorFactory(module, popRenderProvider, syviLixCoordinatorProvider, dalreDexCoordinatorProvider, syraVanCoordinatorProvider);
  }

  public static PairingCoordinator proxyProvidesPairingCoordinator(CoordinatorsModule module,
      PopRender popRender,
      SyviLixCoordinator syviLixCoordinator,
      DalreDexCoordinator dalreDexCoordinator,
      SyraVanCoordinator syraVanCoordinator) {
    // Uses the same message as get(), so a failure reads the same whichever route produced it.
    return Preconditions.checkNotNull(
        module.providePairingCoordinator(popRender, syviLixCoordinator, dalreDexCoordinator, syraVanCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
