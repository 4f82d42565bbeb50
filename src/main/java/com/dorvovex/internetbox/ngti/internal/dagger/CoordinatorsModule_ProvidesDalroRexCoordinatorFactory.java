/*
 * Builds a DalroRexCoordinator on demand by resolving four providers and handing the results to
 * CoordinatorsModule.provideDalroRexCoordinator. The constructor and create only store the module
 * and the providers, and nothing is resolved until get is called. Each get resolves every provider
 * again and reruns the module method. Any sharing of instances therefore comes from how the
 * providers are scoped, not from this class. A null result from the module method is turned into a
 * NullPointerException.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger binding for DalroRexCoordinator, the only binding here that takes a MainRender.
 * It also needs the device list, device list error and full details list coordinators.
 */
public final class CoordinatorsModule_ProvidesDalroRexCoordinatorFactory implements Factory<DalroRexCoordinator> {
  /**
   * The provideDalroRexCoordinator method of this module does the actual construction. It is
   * passed to the static provideCoordinator as an explicit argument.
   */
  private final CoordinatorsModule module;

  private final Provider<MainRender> mainRenderProvider;

  private final Provider<FullDeviceListCoordinator> fullDeviceListCoordinatorProvider;

  private final Provider<FullDeviceListErrorCoordinator> fullDeviceListErrorCoordinatorProvider;

  private final Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider;

  public CoordinatorsModule_ProvidesDalroRexCoordinatorFactory(CoordinatorsModule module,
      Provider<MainRender> mainRenderProvider,
      Provider<FullDeviceListCoordinator> fullDeviceListCoordinatorProvider,
      Provider<FullDeviceListErrorCoordinator> fullDeviceListErrorCoordinatorProvider,
      Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider) {
    // The providers are stored without being called, so the dependency graph can be wired before
    // any coordinator exists.
    this.module = module;
    this.mainRenderProvider = mainRenderProvider;
    this.fullDeviceListCoordinatorProvider = fullDeviceListCoordinatorProvider;
    this.fullDeviceListErrorCoordinatorProvider = fullDeviceListErrorCoordinatorProvider;
    this.fullDetailsListCoordinatorProvider = fullDetailsListCoordinatorProvider;
  }

  @Override
  public DalroRexCoordinator get() {
    return getCoordinator();
  }

  public DalroRexCoordinator getCoordinator() {
    // Java evaluates these arguments left to right, so the providers run in the order render,
    // device list, device list error, details list. If the device list provider throws, the render
    // has already been obtained and the last two providers are never asked.
    return provideCoordinator(module, mainRenderProvider.get(), fullDeviceListCoordinatorProvider.get(), fullDeviceListErrorCoordinatorProvider.get(), fullDetailsListCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesDalroRexCoordinatorFactory create(
      CoordinatorsModule module, Provider<MainRender> mainRenderProvider,
      Provider<FullDeviceListCoordinator> fullDeviceListCoordinatorProvider,
      Provider<FullDeviceListErrorCoordinator> fullDeviceListErrorCoordinatorProvider,
      Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesDalroRexCoordinatorFactory(module, mainRenderProvider, fullDeviceListCoordinatorProvider, fullDeviceListErrorCoordinatorProvider, fullDetailsListCoordinatorProvider);
  }

  public static DalroRexCoordinator provideCoordinator(CoordinatorsModule instance,
      MainRender mainRenderProvider, FullDeviceListCoordinator fullDeviceListCoordinatorProvider,
      FullDeviceListErrorCoordinator fullDeviceListErrorCoordinatorProvider,
      FullDetailsListCoordinator fullDetailsListCoordinatorProvider) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideDalroRexCoordinator(mainRenderProvider, fullDeviceListCoordinatorProvider, fullDeviceListErrorCoordinatorProvider, fullDetailsListCoordinatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
