/*
 * Turns ServiceModule.provideDeviceDetailsPresenter into a Dagger Factory that needs five
 * collaborators: a FragmentPopper, a DeviceDetailsRouter, a DeviceUnpairPresenter, a
 * DevicePlacementPresenter and a ChangeNameRouter. The constructor and create() only store
 * providers, and nothing is resolved until get(). That method pulls one value from each provider
 * and routes them through the static provide method, which rejects a null module result. No
 * instance is cached here.
 */
package app.injection;

import app.changename.ChangeNameRouter;
import app.devicedetails.DeviceDetailsRouter;
import app.devicedetails2.DeviceDetailsPresenter;
import app.box.setup.wlan.internal.deviceplacement.DevicePlacementPresenter;
import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairPresenter;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeviceDetailsPresenterFactory implements Factory<DeviceDetailsPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public final Provider<DeviceDetailsRouter> deviceDetailsRouterProvider;

  public final Provider<DeviceUnpairPresenter> deviceUnpairPresenterProvider;

  /**
   * Despite its name, yields the DevicePlacementPresenter that becomes the fourth argument of
   * provideDeviceDetailsPresenter.
   */
  public final Provider<DevicePlacementPresenter> deviceDetailsPlacementProvider;

  public final Provider<ChangeNameRouter> changeNameRouterProvider;

  public ProvideDeviceDetailsPresenterFactory(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<DeviceDetailsRouter> deviceDetailsRouterProvider,
      Provider<DeviceUnpairPresenter> deviceUnpairPresenterProvider,
      Provider<DevicePlacementPresenter> deviceDetailsPlacementProvider,
      Provider<ChangeNameRouter> changeNameRouterProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
    this.deviceDetailsRouterProvider = deviceDetailsRouterProvider;
    this.deviceUnpairPresenterProvider = deviceUnpairPresenterProvider;
    this.deviceDetailsPlacementProvider = deviceDetailsPlacementProvider;
    this.changeNameRouterProvider = changeNameRouterProvider;
  }

  /**
   * Equivalent to the constructor and calls no provider, so building the factory never creates a
   * presenter or any of its dependencies.
   */
  public static ProvideDeviceDetailsPresenterFactory create(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<DeviceDetailsRouter> deviceDetailsRouterProvider,
      Provider<DeviceUnpairPresenter> deviceUnpairPresenterProvider,
      Provider<DevicePlacementPresenter> deviceDetailsPlacementProvider,
      Provider<ChangeNameRouter> changeNameRouterProvider) {
    return new ProvideDeviceDetailsPresenterFactory(module, fragmentPopperProvider, deviceDetailsRouterProvider, deviceUnpairPresenterProvider, deviceDetailsPlacementProvider, changeNameRouterProvider);
  }

  /**
   * Usable without providers when all five values are already at hand. Preconditions.checkNotNull
   * throws a NullPointerException with the message below if the module returns null.
   */
  public static DeviceDetailsPresenter provide(ServiceModule instance,
      FragmentPopper fragmentPopper, DeviceDetailsRouter deviceDetailsRouter,
      DeviceUnpairPresenter deviceUnpairPresenter,
      DevicePlacementPresenter deviceDetailsPlacement, ChangeNameRouter changeNameRouter) {
    return Preconditions.checkNotNull(instance.provideDeviceDetailsPresenter(fragmentPopper, deviceDetailsRouter, deviceUnpairPresenter, deviceDetailsPlacement, changeNameRouter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceDetailsPresenter get() {
    // Each provider is asked once per call, from left to right: popper, details router, unpair
    // presenter, placement presenter, then name router. If one of them throws, the later ones are
    // never called.
    return provide(module, fragmentPopperProvider.get(), deviceDetailsRouterProvider.get(), deviceUnpairPresenterProvider.get(), deviceDetailsPlacementProvider.get(), changeNameRouterProvider.get());
  }
}
