/*
 * Builds a FullDeviceListCoordinator from a DetailsRender by calling
 * CoordinatorsModule.provideFullDeviceListCoordinator. This binding takes a DetailsRender, unlike
 * the PopRender-based bindings around it.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory implements Factory<FullDeviceListCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> detailsRenderProvider;

  public CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory(CoordinatorsModule module,
      Provider<DetailsRender> detailsRenderProvider) {
    // The providers are held unresolved until get is called.
    this.module = module;
    this.detailsRenderProvider = detailsRenderProvider;
  }

  @Override
  public FullDeviceListCoordinator get() {
    return getCoordinator();
  }

  public FullDeviceListCoordinator getCoordinator() {
    // Every call resolves the DetailsRender provider again and reruns the module method; no
    // instance is kept here.
    return provideCoordinator(module, detailsRenderProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory create(
      CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
    return new CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory(module, detailsRenderProvider);
  }

  public static FullDeviceListCoordinator provideCoordinator(CoordinatorsModule instance,
      DetailsRender detailsRenderProvider) {
    // A null return from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideFullDeviceListCoordinator(detailsRenderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
