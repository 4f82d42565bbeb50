/*
 * Builds a FullDetailsIconListCoordinator from a PopRender through
 * CoordinatorsModule.provideFullDetailsIconListCoordinator. get and getCoordinator take the same
 * path. Each call resolves the render provider again and invokes the module method again.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory implements Factory<FullDetailsIconListCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory(
      CoordinatorsModule module, Provider<PopRender> renderProvider) {
    // Only references are stored here, and the render provider is not called until a coordinator
    // is requested.
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public FullDetailsIconListCoordinator get() {
    return getCoordinator();
  }

  public FullDetailsIconListCoordinator getCoordinator() {
    // Nothing is memoised, so two calls can yield two coordinators unless the module or the
    // provider returns a shared one.
    return provideCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory(module, renderProvider);
  }

  public static FullDetailsIconListCoordinator provideCoordinator(CoordinatorsModule instance,
      PopRender renderProvider) {
    // A null module result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideFullDetailsIconListCoordinator(renderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
