/*
 * Supplies IssueDetailsCoordinator instances. get, getCoordinator and the static
 * provideCoordinator form one chain that ends in
 * CoordinatorsModule.provideIssueDetailsCoordinator. The constructor and create only store
 * references, so building this factory never touches the render or SysaVel providers.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger binding for IssueDetailsCoordinator, built from a PopRender and a SysaVelCoordinator.
 */
public final class CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory implements Factory<IssueDetailsCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<SysaVelCoordinator> sysaVelCoordinatorProvider;

  public CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> renderProvider,
      Provider<SysaVelCoordinator> sysaVelCoordinatorProvider) {
    // Keeping providers rather than values defers both lookups until a coordinator is requested.
    this.module = module;
    this.renderProvider = renderProvider;
    this.sysaVelCoordinatorProvider = sysaVelCoordinatorProvider;
  }

  @Override
  public IssueDetailsCoordinator get() {
    // get adds nothing beyond delegating.
    return getCoordinator();
  }

  /**
   * Each call resolves both providers again, render first, and reruns the module method. Whether
   * the SysaVelCoordinator is shared depends entirely on its provider's scope.
   */
  public IssueDetailsCoordinator getCoordinator() {
    // If the render provider throws, the SysaVelCoordinator provider is never called, because Java
    // evaluates these arguments left to right.
    return provideCoordinator(module, renderProvider.get(), sysaVelCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<SysaVelCoordinator> sysaVelCoordinatorProvider) {
    // create is equivalent to calling the constructor.
    return new CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory(module, renderProvider, sysaVelCoordinatorProvider);
  }

  public static IssueDetailsCoordinator provideCoordinator(CoordinatorsModule instance,
      PopRender renderProvider, SysaVelCoordinator sysaVelCoordinatorProvider) {
    // The static form lets a caller that already holds a render and a SysaVelCoordinator build the
    // coordinator without providers. A null module result still raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideIssueDetailsCoordinator(renderProvider, sysaVelCoordinatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
