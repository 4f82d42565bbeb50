package app.devicelist2;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

import dagger.MembersInjector;

/**
 * Static setters that write directly into the view's fields. They do no null check, so a null
 * argument is stored as-is.
 */
public final class FullDeviceListViewMembersInjector implements MembersInjector<FullDeviceListView> {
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
