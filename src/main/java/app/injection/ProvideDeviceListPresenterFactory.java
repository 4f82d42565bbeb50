/*
 * Wraps ServiceModule.provideDeviceListPresenter as a Dagger Factory that depends on a single
 * FragmentAdder, fetched from its provider each time get() runs.
 */
package app.injection;

import app.devicelist.DeviceListPresenter;
import app.navigation2.FragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeviceListPresenterFactory implements Factory<DeviceListPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentAdder> fragmentAdderProvider;

  public ProvideDeviceListPresenterFactory(ServiceModule module,
      Provider<FragmentAdder> fragmentAdderProvider) {
    this.module = module;
    this.fragmentAdderProvider = fragmentAdderProvider;
  }

  public static ProvideDeviceListPresenterFactory create(ServiceModule module,
      Provider<FragmentAdder> fragmentAdderProvider) {
    return new ProvideDeviceListPresenterFactory(module, fragmentAdderProvider);
  }

  /**
   * Static so the module method can be invoked with an already resolved FragmentAdder.
   * Preconditions.checkNotNull turns a null result into a NullPointerException.
   */
  public static DeviceListPresenter provide(ServiceModule instance, FragmentAdder fragmentAdder) {
    return Preconditions.checkNotNull(instance.provideDeviceListPresenter(fragmentAdder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceListPresenter get() {
    // There is no caching here, so repeated get() calls reach the module method each time.
    return provide(module, fragmentAdderProvider.get());
  }
}
