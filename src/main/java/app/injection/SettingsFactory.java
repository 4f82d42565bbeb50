/*
 * Dagger factory for DeviceListLoadingPresenter. get() takes a FragmentAdder from its provider and
 * passes it to ServiceModule.provideDeviceListLoadingPresenter on every call. provideSettings runs
 * that module method without a factory, and a null result throws NullPointerException.
 */
package app.injection;

import app.devicelist2.DeviceListLoadingPresenter;
import app.navigation2.FragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<DeviceListLoadingPresenter> {
  public final ServiceModule module;

  /**
   * Supplies the fragment adder handed to the loading presenter.
   */
  public final Provider<FragmentAdder> provider;

  public SettingsFactory(ServiceModule module, Provider<FragmentAdder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeviceListLoadingPresenter get() {
    return provideSettings(module, provider.get());
  }

  public static SettingsFactory create(ServiceModule module, Provider<FragmentAdder> provider) {
    return new SettingsFactory(module, provider);
  }

  public static DeviceListLoadingPresenter provideSettings(ServiceModule instance,
      FragmentAdder provider) {
    // Fails fast on null, so callers never receive a missing presenter.
    return Preconditions.checkNotNull(instance.provideDeviceListLoadingPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
