/*
 * Injects a DeviceLoadingView. injectMembers gets the view model and then the presenter from their
 * providers, and assigns them through static setters that can also be called alone.
 */
package d.l.a.t.b.deviceloading;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLoadingView_MembersInjector
    implements MembersInjector<DeviceLoadingView> {
  private final Provider<DeviceLoadingViewModel> viewModelProvider;
  private final Provider<DeviceLoadingPresenter> presenterProvider;

  public DeviceLoadingView_MembersInjector(Provider<DeviceLoadingViewModel> viewModelProvider,
      Provider<DeviceLoadingPresenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeviceLoadingView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectViewModel(DeviceLoadingView instance,
      DeviceLoadingViewModel viewModel) {
    // The DeviceLoadingViewModel is stored in the view's loadingPresenter field, and the
    // DeviceLoadingPresenter goes into deviceDialogPresenter.
    instance.loadingPresenter = viewModel;
  }

  public static void injectPresenter(DeviceLoadingView instance,
      DeviceLoadingPresenter presenter) {
    instance.deviceDialogPresenter = presenter;
  }
}
