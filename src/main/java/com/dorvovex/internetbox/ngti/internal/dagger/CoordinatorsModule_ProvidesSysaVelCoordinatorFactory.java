/*
 * Assembles a SysaVelCoordinator from a PopRender, an IxteRelCoordinator and a
 * ConnectionTestCoordinator. The module and three providers are fixed at construction. get()
 * fetches each dependency from its provider in turn and passes them to the static
 * provideSysaVelCoordinator, which invokes the module's method and throws if it returns null.
 * Apart from its dependency list, it has the same shape as the other coordinator factories here.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SysaVelCoordinator through the module each time get() runs. No result is stored
 * here, so any sharing of instances comes from whatever scope wraps this factory.
 */
public final class CoordinatorsModule_ProvidesSysaVelCoordinatorFactory implements Factory<SysaVelCoordinator> {
  /**
   * The module whose provideSysaVelCoordinator performs construction; this factory adds only the
   * dependency lookup and the null check.
   */
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  /**
   * Provider of the IxteRelCoordinator dependency, which get() asks second.
   */
  private final Provider<IxteRelCoordinator> ixteRelCoordinatorProvider;

  /**
   * Provider of the ConnectionTestCoordinator, asked last, so it is never called if an earlier
   * provider throws.
   */
  private final Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider;

  public CoordinatorsModule_ProvidesSysaVelCoordinatorFactory(
      CoordinatorsModule module,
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
    return provideSysaVelCoordinator(
        module,
        popRenderProvider.get(),
        ixteRelCoordinatorProvider.get(),
        connectionTestCoordinatorProvider.get());
  }

  /**
   * Static alternative to the public constructor that takes the same arguments.
   */
  public static CoordinatorsModule_ProvidesSysaVelCoordinatorFactory create(
      CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<IxteRelCoordinator> ixteRelCoordinatorProvider,
      Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesSysaVelCoordinatorFactory(
        module, popRenderProvider, ixteRelCoordinatorProvider, connectionTestCoordinatorProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand; a null from the
   * module becomes a NullPointerException with the message below.
   */
  public static SysaVelCoordinator provideSysaVelCoordinator(
      CoordinatorsModule instance,
      PopRender popRender,
      IxteRelCoordinator ixteRelCoordinator,
      ConnectionTestCoordinator connectionTestCoordinator) {
    return Preconditions.checkNotNull(
        instance.provideSysaVelCoordinator(popRender, ixteRelCoordinator, connectionTestCoordinator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
