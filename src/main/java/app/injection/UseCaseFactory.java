/*
 * get() resolves four providers and hands them in a fixed order to
 * ServiceModule.provideDalroRexController, then rejects a null result. The three presenter types
 * it needs are the ones that SettingsFactory, RepositoryFactory and CompositeServiceFactory
 * produce, so a DalroRexController sits on top of those factories in the dependency graph.
 */
package app.injection;

import app.details.ui.DeviceDetailsNavigator;
import app.devicelist.error2.DeviceErrorPresenter;
import app.devicelist2.DeviceListLoadingPresenter;
import app.dalrorex.presenter.DalroRexController;
import app.navigation2.SimpleFragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DalroRexController from a fragment adder and the loading, error and details
 * presenters through ServiceModule.
 */
public final class UseCaseFactory implements Factory<DalroRexController> {
  public final ServiceModule module;

  /**
   * Supplies the SimpleFragmentAdder, the first module argument.
   */
  public final Provider<SimpleFragmentAdder> provider;

  /**
   * Despite the name, this yields the DeviceListLoadingPresenter, the type SettingsFactory builds.
   */
  public final Provider<DeviceListLoadingPresenter> settingsProvider;

  /**
   * Yields the DeviceErrorPresenter, the type RepositoryFactory builds.
   */
  public final Provider<DeviceErrorPresenter> repositoryProvider;

  /**
   * Yields the DeviceDetailsNavigator, the type CompositeServiceFactory builds.
   */
  public final Provider<DeviceDetailsNavigator> serviceProvider;

  public UseCaseFactory(ServiceModule module, Provider<SimpleFragmentAdder> provider,
      Provider<DeviceListLoadingPresenter> settingsProvider,
      Provider<DeviceErrorPresenter> repositoryProvider,
      Provider<DeviceDetailsNavigator> serviceProvider) {
    this.module = module;
    this.provider = provider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DalroRexController get() {
    // Each provider is queried on every call, and the order must match provideDalroRexController:
    // adder, loading, error, details.
    return provideUseCase(module, provider.get(), settingsProvider.get(), repositoryProvider.get(), serviceProvider.get());
  }

  public static UseCaseFactory create(ServiceModule module,
      Provider<SimpleFragmentAdder> provider,
      Provider<DeviceListLoadingPresenter> settingsProvider,
      Provider<DeviceErrorPresenter> repositoryProvider,
      Provider<DeviceDetailsNavigator> serviceProvider) {
    return new UseCaseFactory(module, provider, settingsProvider, repositoryProvider, serviceProvider);
  }

  public static DalroRexController provideUseCase(ServiceModule instance,
      SimpleFragmentAdder provider, DeviceListLoadingPresenter settingsProvider,
      DeviceErrorPresenter repositoryProvider, DeviceDetailsNavigator serviceProvider) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDalroRexController(provider, settingsProvider, repositoryProvider, serviceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
