/*
 * Turns a request for a PrileNoCoordinator into a call to
 * CoordinatorsModule.providePrileNoCoordinator, using a newly resolved PopRender and
 * VeldeLorCoordinator. The factory only stores the module and the two providers. get runs the
 * providers and the module method, and the static provideCoordinator adds a null check.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorCoordinator;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger binding for PrileNoCoordinator, built from a PopRender and an
 * VeldeLorCoordinator.
 */
public final class CoordinatorsModule_ProvidesPrileNoCoordinatorFactory implements Factory<PrileNoCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<VeldeLorCoordinator> veldeLorCoordinatorProvider;

  public CoordinatorsModule_ProvidesPrileNoCoordinatorFactory(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<VeldeLorCoordinator> veldeLorCoordinatorProvider) {
    // No provider is called here, so creating the factory does not depend on its dependencies
    // being buildable.
    this.module = module;
    this.renderProvider = renderProvider;
    this.veldeLorCoordinatorProvider = veldeLorCoordinatorProvider;
  }

  @Override
  public PrileNoCoordinator get() {
    // get and getCoordinator share one path.
    return getCoordinator();
  }

  /**
   * Resolving the VeldeLorCoordinator provider may itself build that coordinator's
   * dependencies. Any failure there propagates out of this call before the module method runs.
   * Nothing is cached between calls.
   */
  public PrileNoCoordinator getCoordinator() {
    // The render is obtained before the VeldeLorCoordinator, so if the render provider fails, the
    // VeldeLor provider is never reached.
    return provideCoordinator(module, renderProvider.get(), veldeLorCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesPrileNoCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<VeldeLorCoordinator> veldeLorCoordinatorProvider) {
    // create is a static form of the constructor.
    return new CoordinatorsModule_ProvidesPrileNoCoordinatorFactory(module, renderProvider, veldeLorCoordinatorProvider);
  }

  public static PrileNoCoordinator provideCoordinator(CoordinatorsModule instance,
      PopRender renderProvider, VeldeLorCoordinator veldeLorCoordinatorProvider) {
    // If the module returns null, a NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(instance.providePrileNoCoordinator(renderProvider, veldeLorCoordinatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
