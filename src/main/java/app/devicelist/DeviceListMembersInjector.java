/*
 * Injects a DeviceListView's fields. injectMembers first takes a view model and then a presenter
 * from the stored providers, and hands each to a static setter that assigns it into the view. The
 * setters can also be called directly with objects already at hand.
 */
package app.devicelist;

import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListMembersInjector implements MembersInjector<DeviceListView> {

  @Override
  public void injectMembers(DeviceListView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<DeviceListViewModel> viewModelProvider;

  private final Provider<DeviceListPresenter> presenterProvider;

  private DeviceListMembersInjector(
      Provider<DeviceListViewModel> viewModelProvider,
      Provider<DeviceListPresenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectViewModel(DeviceListView instance, DeviceListViewModel viewModel) {
    // The view model is written to the view's presenter field.
    instance.presenter = viewModel;
  }

  public static void injectPresenter(DeviceListView instance, DeviceListPresenter presenter) {
    // The presenter is written to the view's deviceManager field.
    instance.deviceManager = presenter;
  }
}
