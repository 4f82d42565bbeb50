/*
 * Dagger module for the details screen: it builds the set-name and details interactors from
 * InternetBoxApi and supplies the presenter.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class DeviceDetailsModule {

  @Provides
  static DeviceSetNameInteractor provideSetNameInteractor(InternetBoxApi api) {
    return new DeviceSetNameInteractor(api);
  }

  @Provides
  static DeviceDetailsInteractor provideDeviceDetialsInteractor(InternetBoxApi api) {
    return new DeviceDetailsInteractor(api);
  }

  @Provides
  static DeviceDetailsPresenter provideDeviceDetailsPresenter(DeviceDetailsView view, NHClient nhClient,
      DeviceDetailsInteractor interactor) {
    // The presenter is not built directly. ViewModelUtils gets it for the view, keyed by the
    // DeviceDetailsPresenter class, and createPresenter is the recipe for making one.
    return ViewModelUtils.createProvider(view, () -> DeviceDetailsModule.createPresenter(nhClient, interactor))
        .get(DeviceDetailsPresenter.class);
  }

  private static DeviceDetailsPresenter createPresenter(NHClient client,
      DeviceDetailsInteractor interactor) {
    return new DeviceDetailsPresenter(client, interactor);
  }

}
