/*
 * Supplies SyviLixCoordinator instances by resolving a PopRender and handing it to
 * CoordinatorsModule.provideSyviLixCoordinator. The static provideCoordinator wraps that call in a
 * null check, and no instance is kept between calls.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger binding for SyviLixCoordinator, built from a PopRender alone.
 */
public final class CoordinatorsModule_ProvidesSyviLixCoordinatorFactory implements Factory<SyviLixCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesSyviLixCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> renderProvider) {
    // Nothing is resolved at construction; the render is looked up on each get.
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public SyviLixCoordinator get() {
    return getCoordinator();
  }

  public SyviLixCoordinator getCoordinator() {
    // A new coordinator results each time unless the module method or the render provider hands
    // back shared objects.
    return provideCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesSyviLixCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesSyviLixCoordinatorFactory(module, renderProvider);
  }

  public static SyviLixCoordinator provideCoordinator(CoordinatorsModule instance,
      PopRender renderProvider) {
    // A NullPointerException with this message replaces a null module result.
    return Preconditions.checkNotNull(instance.provideSyviLixCoordinator(renderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
