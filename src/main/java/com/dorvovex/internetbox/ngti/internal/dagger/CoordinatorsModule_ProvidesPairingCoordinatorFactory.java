/*
 * Builds a PairingCoordinator from a PopRender and the SyviLix, DalreDex and SyraVan coordinators
 * via CoordinatorsModule.providePairingCoordinator. Requests flow from get to getCoordinator to
 * provideCoordinator to the module method. The first two steps resolve the four providers, and the
 * third rejects a null result. No state besides the module and the providers is kept, so each get
 * repeats the full resolution.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexCoordinator;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesPairingCoordinatorFactory implements Factory<PairingCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<SyviLixCoordinator> syviLixCoordinatorProvider;

  private final Provider<DalreDexCoordinator> dalreDexCoordinatorProvider;

  private final Provider<SyraVanCoordinator> syraVanCoordinatorProvider;

  public CoordinatorsModule_ProvidesPairingCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> renderProvider,
      Provider<SyviLixCoordinator> syviLixCoordinatorProvider,
      Provider<DalreDexCoordinator> dalreDexCoordinatorProvider,
      Provider<SyraVanCoordinator> syraVanCoordinatorProvider) {
    // Only references are stored, and the four dependencies are looked up when a coordinator is
    // requested.
    this.module = module;
    this.renderProvider = renderProvider;
    this.syviLixCoordinatorProvider = syviLixCoordinatorProvider;
    this.dalreDexCoordinatorProvider = dalreDexCoordinatorProvider;
    this.syraVanCoordinatorProvider = syraVanCoordinatorProvider;
  }

  @Override
  public PairingCoordinator get() {
    return getCoordinator();
  }

  public PairingCoordinator getCoordinator() {
    // Resolution runs left to right: render, SyviLix, DalreDex, SyraVan. If the DalreDex provider
    // throws, the render and the SyviLix coordinator have already been obtained, the SyraVan
    // provider is skipped, and the exception leaves get unchanged.
    return provideCoordinator(module, renderProvider.get(), syviLixCoordinatorProvider.get(), dalreDexCoordinatorProvider.get(), syraVanCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesPairingCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<SyviLixCoordinator> syviLixCoordinatorProvider,
      Provider<DalreDexCoordinator> dalreDexCoordinatorProvider,
      Provider<SyraVanCoordinator> syraVanCoordinatorProvider) {
    // create is equivalent to calling the constructor.
    return new CoordinatorsModule_ProvidesPairingCoordinatorFactory(module, renderProvider, syviLixCoordinatorProvider, dalreDexCoordinatorProvider, syraVanCoordinatorProvider);
  }

  public static PairingCoordinator provideCoordinator(CoordinatorsModule instance,
      PopRender renderProvider, SyviLixCoordinator syviLixCoordinatorProvider,
      DalreDexCoordinator dalreDexCoordinatorProvider,
      SyraVanCoordinator syraVanCoordinatorProvider) {
    // A null result from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePairingCoordinator(renderProvider, syviLixCoordinatorProvider, dalreDexCoordinatorProvider, syraVanCoordinatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
