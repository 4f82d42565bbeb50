/*
 * Injects a DeviceListErrorNoInternetView. injectMembers first takes the error view model and then
 * the error presenter from its providers, and assigns each through a static setter. The view model
 * that reaches this view is whichever one the provider yields; DeviceListErrorModule marks the one
 * built for this screen with "internet".
 */
package app.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetErrorMembersInjector
    implements MembersInjector<DeviceListErrorNoInternetView> {

  @Override
  public void injectMembers(DeviceListErrorNoInternetView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<DeviceListErrorViewModel> viewModelProvider;

  private final Provider<DeviceListErrorPresenter> presenterProvider;

  private InternetErrorMembersInjector(
      Provider<DeviceListErrorViewModel> viewModelProvider,
      Provider<DeviceListErrorPresenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectViewModel(
      DeviceListErrorNoInternetView instance, DeviceListErrorViewModel viewModel) {
    // The view model goes into the view's internetDataSource field.
    instance.internetDataSource = viewModel;
  }

  public static void injectPresenter(
      DeviceListErrorNoInternetView instance, DeviceListErrorPresenter presenter) {
    // The shared DeviceListErrorPresenter type is used here too, so this screen can show either
    // error.
    instance.presenter = presenter;
  }
}
