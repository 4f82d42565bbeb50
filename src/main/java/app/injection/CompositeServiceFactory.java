/*
 * Dagger factory that builds the DeviceDetailsNavigator by calling
 * ServiceModule.provideDeviceDetailsNavigator with a fragment popper, the full-details presenter,
 * the change-name router, the LED presenter and the booster-reception router. get() resolves all
 * five providers on each call and passes them positionally. The field names do not match what each
 * field holds, so go by the declared generic type. A null result from the module raises
 * NullPointerException.
 */
package app.injection;

import mirinex.FullDetailsPresenter;

import app.details.ui.DeviceDetailsNavigator;
import app.booster.reception.BoosterReceptionRouter;
import app.changename.ChangeNameRouter;
import app.led.popup.LedPresenter;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompositeServiceFactory implements Factory<DeviceDetailsNavigator> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> provider;

  /**
   * Supplies the FullDetailsPresenter, not a service.
   */
  public final Provider<FullDetailsPresenter> serviceProvider;

  /**
   * Supplies the ChangeNameRouter.
   */
  public final Provider<ChangeNameRouter> repositoryProvider;

  /**
   * Supplies the LedPresenter.
   */
  public final Provider<LedPresenter> settingsProvider;

  /**
   * Supplies the BoosterReceptionRouter.
   */
  public final Provider<BoosterReceptionRouter> deviceProvider;

  public CompositeServiceFactory(ServiceModule module, Provider<FragmentPopper> provider,
      Provider<FullDetailsPresenter> serviceProvider, Provider<ChangeNameRouter> repositoryProvider,
      Provider<LedPresenter> settingsProvider, Provider<BoosterReceptionRouter> deviceProvider) {
    this.module = module;
    this.provider = provider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public DeviceDetailsNavigator get() {
    // The argument order must match provideDeviceDetailsNavigator: popper, full details, change
    // name, LED, booster reception.
    return provideCompositeService(module, provider.get(), serviceProvider.get(), repositoryProvider.get(), settingsProvider.get(), deviceProvider.get());
  }

  public static CompositeServiceFactory create(ServiceModule module,
      Provider<FragmentPopper> provider, Provider<FullDetailsPresenter> serviceProvider,
      Provider<ChangeNameRouter> repositoryProvider, Provider<LedPresenter> settingsProvider,
      Provider<BoosterReceptionRouter> deviceProvider) {
    return new CompositeServiceFactory(module, provider, serviceProvider, repositoryProvider, settingsProvider, deviceProvider);
  }

  public static DeviceDetailsNavigator provideCompositeService(ServiceModule instance,
      FragmentPopper provider, FullDetailsPresenter serviceProvider,
      ChangeNameRouter repositoryProvider, LedPresenter settingsProvider,
      BoosterReceptionRouter deviceProvider) {
    // Takes the module instance explicitly, so this can run without a factory. checkNotNull throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceDetailsNavigator(provider, serviceProvider, repositoryProvider, settingsProvider, deviceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
