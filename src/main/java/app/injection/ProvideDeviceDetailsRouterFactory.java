/*
 * Wraps ServiceModule.provideDeviceDetailsRouter as a Dagger Factory whose only dependency is a
 * FragmentPopper. The popper is resolved from its provider on every get() call and passed through
 * the static provide method.
 */
package app.injection;

import app.devicedetails.DeviceDetailsRouter;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeviceDetailsRouterFactory implements Factory<DeviceDetailsRouter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public ProvideDeviceDetailsRouterFactory(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
  }

  public static ProvideDeviceDetailsRouterFactory create(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider) {
    return new ProvideDeviceDetailsRouterFactory(module, fragmentPopperProvider);
  }

  /**
   * Rejects a null router from the module with a NullPointerException carrying the message below,
   * so get() never returns null.
   */
  public static DeviceDetailsRouter provide(ServiceModule instance,
      FragmentPopper fragmentPopper) {
    return Preconditions.checkNotNull(instance.provideDeviceDetailsRouter(fragmentPopper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceDetailsRouter get() {
    // Nothing is cached, so a second get() asks the popper provider and the module again.
    return provide(module, fragmentPopperProvider.get());
  }
}
