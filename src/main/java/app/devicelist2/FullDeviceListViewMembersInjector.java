/*
 * A Dagger members injector that fills three public fields of a FullDeviceListView: presenter,
 * loadingPresenter and client. injectMembers() asks each Provider for a value at call time, in
 * that order, and passes it to the matching static inject method. Those methods can also be called
 * on their own with a value already at hand. Whether each call returns a new object or a shared
 * one depends on how the provider was bound.
 */
package app.devicelist2;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FullDeviceListViewMembersInjector implements MembersInjector<FullDeviceListView> {
  public final Provider<FullDeviceListPresenter> presenterProvider;

  public final Provider<DeviceListLoadingPresenter> loadingPresenterProvider;

  public final Provider<NHClient> clientProvider;

  public FullDeviceListViewMembersInjector(Provider<FullDeviceListPresenter> presenterProvider, Provider<DeviceListLoadingPresenter> loadingPresenterProvider, Provider<NHClient> clientProvider) {
    this.presenterProvider = presenterProvider;
    this.loadingPresenterProvider = loadingPresenterProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Works the same as the constructor, and the providers are stored but not called until
   * injectMembers() runs.
   */
  public static MembersInjector<FullDeviceListView> create(Provider<FullDeviceListPresenter> presenterProvider, Provider<DeviceListLoadingPresenter> loadingPresenterProvider, Provider<NHClient> clientProvider) {
    return new FullDeviceListViewMembersInjector(presenterProvider, loadingPresenterProvider, clientProvider);
  }

  @Override
  public void injectMembers(FullDeviceListView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLoadingPresenter(instance, loadingPresenterProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectPresenter(FullDeviceListView instance, FullDeviceListPresenter presenter) {
    instance.presenter = presenter;
  }
  public static void injectLoadingPresenter(FullDeviceListView instance, DeviceListLoadingPresenter loadingPresenter) {
    instance.loadingPresenter = loadingPresenter;
  }
  public static void injectClient(FullDeviceListView instance, NHClient client) {
    instance.client = client;
  }
}
