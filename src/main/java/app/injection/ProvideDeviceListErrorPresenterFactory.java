/*
 * Wraps ServiceModule.provideDeviceListErrorPresenter as a Dagger Factory that needs only a
 * FragmentAdder. On every call, get() fetches one from its provider and routes it through the
 * static provide method, caching nothing.
 */
package app.injection;

import app.devicelist.error.DeviceListErrorPresenter;
import app.navigation2.FragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeviceListErrorPresenterFactory implements Factory<DeviceListErrorPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentAdder> fragmentAdderProvider;

  public ProvideDeviceListErrorPresenterFactory(ServiceModule module,
      Provider<FragmentAdder> fragmentAdderProvider) {
    this.module = module;
    this.fragmentAdderProvider = fragmentAdderProvider;
  }

  public static ProvideDeviceListErrorPresenterFactory create(ServiceModule module,
      Provider<FragmentAdder> fragmentAdderProvider) {
    return new ProvideDeviceListErrorPresenterFactory(module, fragmentAdderProvider);
  }

  /**
   * Callable directly when a FragmentAdder is already resolved. A null presenter from the module
   * triggers a NullPointerException with the message below.
   */
  public static DeviceListErrorPresenter provide(ServiceModule instance,
      FragmentAdder fragmentAdder) {
    return Preconditions.checkNotNull(instance.provideDeviceListErrorPresenter(fragmentAdder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceListErrorPresenter get() {
    return provide(module, fragmentAdderProvider.get());
  }
}
