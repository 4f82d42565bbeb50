/*
 * Builds a VeldeLorCoordinator on each request by resolving three providers and calling
 * CoordinatorsModule.provideVeldeLorCoordinator. The constructor and create store only the module
 * and the providers. get does the resolution, and provideCoordinator rejects a null result. The
 * PrileNo binding in this package takes a VeldeLorCoordinator, so building that binding may pass
 * through this class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixCoordinator;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorCoordinator;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger binding for VeldeLorCoordinator. It passes a PopRender, an CalteTixCoordinator
 * and an ExtendingInformationCoordinator to the module method.
 */
public final class CoordinatorsModule_ProvidesVeldeLorCoordinatorFactory implements Factory<VeldeLorCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<CalteTixCoordinator> calteTixCoordinatorProvider;

  private final Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider;

  public CoordinatorsModule_ProvidesVeldeLorCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> renderProvider,
      Provider<CalteTixCoordinator> calteTixCoordinatorProvider,
      Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider) {
    // Holding providers defers all three lookups until a coordinator is requested.
    this.module = module;
    this.renderProvider = renderProvider;
    this.calteTixCoordinatorProvider = calteTixCoordinatorProvider;
    this.extendingInformationCoordinatorProvider = extendingInformationCoordinatorProvider;
  }

  @Override
  public VeldeLorCoordinator get() {
    // get simply delegates, and both methods build anew on every call.
    return getCoordinator();
  }

  public VeldeLorCoordinator getCoordinator() {
    // The arguments resolve left to right. If the CalteTix provider throws, the render has already
    // been fetched and the ExtendingInformation provider is not called.
    return provideCoordinator(module, renderProvider.get(), calteTixCoordinatorProvider.get(), extendingInformationCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesVeldeLorCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<CalteTixCoordinator> calteTixCoordinatorProvider,
      Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider) {
    // create is equivalent to calling the constructor.
    return new CoordinatorsModule_ProvidesVeldeLorCoordinatorFactory(module, renderProvider, calteTixCoordinatorProvider, extendingInformationCoordinatorProvider);
  }

  public static VeldeLorCoordinator provideCoordinator(CoordinatorsModule instance, PopRender renderProvider,
      CalteTixCoordinator calteTixCoordinatorProvider,
      ExtendingInformationCoordinator extendingInformationCoordinatorProvider) {
    // A null from provideVeldeLorCoordinator raises a NullPointerException with this message, so
    // get never returns null.
    return Preconditions.checkNotNull(instance.provideVeldeLorCoordinator(renderProvider, calteTixCoordinatorProvider, extendingInformationCoordinatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
