/*
 * Fills the injected fields of a DeviceDetailsHolderView. injectMembers takes one view model and
 * then one presenter from the providers given at construction, and passes each to a public static
 * setter that writes it into the view. Code that already holds these objects can call the setters
 * directly, without going through the providers.
 */
package app.devicedetails2;

import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailsHolderMembersInjector
    implements MembersInjector<DeviceDetailsHolderView> {

  @Override
  public void injectMembers(DeviceDetailsHolderView instance) {
    // The view model is fetched and assigned before the presenter, and each call asks both
    // providers again.
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<DeviceDetailsViewModel> viewModelProvider;

  private final Provider<DeviceDetailsPresenter> presenterProvider;

  private DeviceDetailsHolderMembersInjector(
      Provider<DeviceDetailsViewModel> viewModelProvider,
      Provider<DeviceDetailsPresenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectViewModel(
      DeviceDetailsHolderView instance, DeviceDetailsViewModel viewModel) {
    // The view model goes into the view's field named presenter, and the presenter goes into
    // navigator.
    instance.presenter = viewModel;
  }

  public static void injectPresenter(
      DeviceDetailsHolderView instance, DeviceDetailsPresenter presenter) {
    instance.navigator = presenter;
  }
}
