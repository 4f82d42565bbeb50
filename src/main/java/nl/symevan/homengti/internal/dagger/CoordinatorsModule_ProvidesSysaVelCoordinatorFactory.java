/*
 * Creates a SysaVelCoordinator by passing a PopRender, an IxteRelCoordinator and a
 * ConnectionTestCoordinator to CoordinatorsModule.provideSysaVelCoordinator. The three providers
 * are fixed at construction, through the constructor or create(). Each time get() runs, it
 * resolves them in parameter order before delegating to the module. The static proxy skips the
 * providers for callers that hold ready instances. Whichever route is used, a null from the module
 * is turned into a NullPointerException with the same message.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.ixterel.IxteRelCoordinator;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestCoordinator;
import nl.symevan.homengti.internal.sysavel.SysaVelCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

/**
 * Supplies SysaVelCoordinator, which needs a PopRender plus the cable-connect and
 * connection-test coordinators. The providers are stored here and resolved only when needed.
 */
public final class CoordinatorsModule_ProvidesSysaVelCoordinatorFactory implements Factory<SysaVelCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  private final Provider<IxteRelCoordinator> ixteRelCoordinatorProvider;

  private final Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider;

  public CoordinatorsModule_ProvidesSysaVelCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<IxteRelCoordinator> ixteRelCoordinatorProvider,
      Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    this.module = module;
    this.popRenderProvider = popRenderProvider;
    this.ixteRelCoordinatorProvider = ixteRelCoordinatorProvider;
    this.connectionTestCoordinatorProvider = connectionTestCoordinatorProvider;
  }

  @Override
  public SysaVelCoordinator get() {
    // If the IxteRel provider throws, the ConnectionTest provider is never called, since arguments
    // are evaluated left to right and evaluation stops at the first exception.
    return Preconditions.checkNotNull(
        module.provideSysaVelCoordinator(popRenderProvider.get(), ixteRelCoordinatorProvider.get(), connectionTestCoordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorsModule_ProvidesSysaVelCoordinatorFactory create(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<IxteRelCoordinator> ixteRelCoordinatorProvider,
      Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    // Equivalent to the constructor. A null provider passes unnoticed here and only fails once
    // get() dereferences it.
    return new CoordinatorsModule_ProvidesSysaVelCoordinatorFactory(module, popRenderProvider, ixteRelCoordinatorProvider, connectionTestCoordinatorProvider);
  }

  public static SysaVelCoordinator proxyProvidesSysaVelCoordinator(CoordinatorsModule module,
      PopRender popRender,
      IxteRelCoordinator ixteRelCoordinator,
      ConnectionTestCoordinator connectionTestCoordinator) {
    return Preconditions.checkNotNull(
        module.provideSysaVelCoordinator(popRender, ixteRelCoordinator, connectionTestCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
