/*
 * Fills the two injectable fields of a DevicePlacementView. injectMembers asks each provider for a
 * value and writes it through the static setters, which can also be called on their own. The view
 * model goes into tipsDataSource and the DevicePlacementPresenter into tipsNavigator.
 */
package app.box.setup.wlan.internal.deviceplacement;

import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePlacementView_MembersInjector
    implements MembersInjector<DevicePlacementView> {
  private final Provider<DevicePlacementViewModel> tipsDataSourceProvider;
  private final Provider<DevicePlacementPresenter> tipsNavigatorProvider;

  public DevicePlacementView_MembersInjector(Provider<DevicePlacementViewModel> tipsDataSourceProvider,
      Provider<DevicePlacementPresenter> tipsNavigatorProvider) {
    this.tipsDataSourceProvider = tipsDataSourceProvider;
    this.tipsNavigatorProvider = tipsNavigatorProvider;
  }

  @Override
  public void injectMembers(DevicePlacementView instance) {
    // Each provider's get() runs once per injectMembers call, and the view model is set before the
    // presenter.
    injectTipsDataSource(instance, tipsDataSourceProvider.get());
    injectTipsNavigator(instance, tipsNavigatorProvider.get());
  }

  public static void injectTipsDataSource(DevicePlacementView instance,
      DevicePlacementViewModel tipsDataSource) {
    instance.tipsDataSource = tipsDataSource;
  }

  public static void injectTipsNavigator(DevicePlacementView instance,
      DevicePlacementPresenter tipsNavigator) {
    instance.tipsNavigator = tipsNavigator;
  }
}
