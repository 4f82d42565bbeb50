/*
 * Exposes ServiceModule.provideSyraVanRouter through Dagger's Factory interface. get() pulls a
 * FragmentPopper and a ChangeNameRouter from their providers, and the static provideDeviceService
 * makes the module call and rejects a null result.
 */
package app.injection;

import app.changename.ChangeNameRouter;
import app.syravan.SyraVanRouter;
import app.navigation2.FragmentPopper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SyraVanRouter. Each get() asks ServiceModule for an instance and
 * keeps no copy, so any sharing comes from the component's scoping.
 */
public final class DeviceServiceFactory implements Factory<SyraVanRouter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> contextProvider;

  public final Provider<ChangeNameRouter> dependencyProvider;

  public DeviceServiceFactory(
      ServiceModule module, Provider<FragmentPopper> contextProvider, Provider<ChangeNameRouter> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override public SyraVanRouter get() {
    // Both providers are queried on every call. Whether the same FragmentPopper and
    // ChangeNameRouter come back is therefore decided by their bindings, not by this class.
    return provideDeviceService(module, contextProvider.get(), dependencyProvider.get());
  }

  public static DeviceServiceFactory create(
      ServiceModule module, Provider<FragmentPopper> contextProvider, Provider<ChangeNameRouter> dependencyProvider) {
    return new DeviceServiceFactory(module, contextProvider, dependencyProvider);
  }

  public static SyraVanRouter provideDeviceService(
      ServiceModule instance, FragmentPopper context, ChangeNameRouter dependency) {
    // A null router from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSyraVanRouter(context, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
