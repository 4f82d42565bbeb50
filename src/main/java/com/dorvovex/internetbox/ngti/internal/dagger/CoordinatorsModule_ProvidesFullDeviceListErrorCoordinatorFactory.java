/*
 * Builds a FullDeviceListErrorCoordinator from a DetailsRender by calling
 * CoordinatorsModule.provideFullDeviceListErrorCoordinator. It follows the same path as the device
 * list binding, but it calls its own module method.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory implements Factory<FullDeviceListErrorCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> detailsRenderProvider;

  public CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory(
      CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
    // Only references are stored, so creating the factory does not touch the DetailsRender
    // provider.
    this.module = module;
    this.detailsRenderProvider = detailsRenderProvider;
  }

  @Override
  public FullDeviceListErrorCoordinator get() {
    return getCoordinator();
  }

  public FullDeviceListErrorCoordinator getCoordinator() {
    // The render is looked up again on every call, and no coordinator is kept between calls. Any
    // exception from the provider propagates before the module method runs.
    return provideCoordinator(module, detailsRenderProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory create(
      CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
    return new CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory(module, detailsRenderProvider);
  }

  public static FullDeviceListErrorCoordinator provideCoordinator(CoordinatorsModule instance,
      DetailsRender detailsRenderProvider) {
    // A null return from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFullDeviceListErrorCoordinator(detailsRenderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
