/*
 * Injects a DeviceListErrorNoLocalNetworkView the same way as its no-internet counterpart.
 * injectMembers fetches the view model and then the presenter from its providers and assigns each
 * through a static setter. DeviceListErrorModule builds the view model for this screen under the
 * "local" qualifier, separate from the one for the no-internet screen.
 */
package app.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalErrorMembersInjector
    implements MembersInjector<DeviceListErrorNoLocalNetworkView> {

  @Override
  public void injectMembers(DeviceListErrorNoLocalNetworkView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<DeviceListErrorViewModel> viewModelProvider;

  private final Provider<DeviceListErrorPresenter> presenterProvider;

  private LocalErrorMembersInjector(
      Provider<DeviceListErrorViewModel> viewModelProvider,
      Provider<DeviceListErrorPresenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectViewModel(
      DeviceListErrorNoLocalNetworkView instance, DeviceListErrorViewModel viewModel) {
    // Stored in localNetworkDataSource, whereas the no-internet view uses internetDataSource.
    instance.localNetworkDataSource = viewModel;
  }

  public static void injectPresenter(
      DeviceListErrorNoLocalNetworkView instance, DeviceListErrorPresenter presenter) {
    // The presenter field shares its name and type with the no-internet view's field.
    instance.presenter = presenter;
  }
}
