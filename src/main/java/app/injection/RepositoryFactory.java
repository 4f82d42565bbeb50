/*
 * Dagger factory for DeviceErrorPresenter. get() takes a FragmentAdder from its provider and
 * passes it to ServiceModule.provideDeviceErrorPresenter on every call. provideRepository runs
 * that module method without a factory, and a null result throws NullPointerException.
 */
package app.injection;

import app.devicelist.error2.DeviceErrorPresenter;
import app.navigation2.FragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DeviceErrorPresenter> {
  public final ServiceModule module;

  /**
   * Supplies the fragment adder handed to the error presenter.
   */
  public final Provider<FragmentAdder> provider;

  public RepositoryFactory(ServiceModule module, Provider<FragmentAdder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeviceErrorPresenter get() {
    return provideRepository(module, provider.get());
  }

  public static RepositoryFactory create(ServiceModule module, Provider<FragmentAdder> provider) {
    return new RepositoryFactory(module, provider);
  }

  public static DeviceErrorPresenter provideRepository(ServiceModule instance,
      FragmentAdder provider) {
    // Fails fast on null, so callers never receive a missing presenter.
    return Preconditions.checkNotNull(instance.provideDeviceErrorPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
