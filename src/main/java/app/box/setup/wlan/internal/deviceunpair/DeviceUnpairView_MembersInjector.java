/*
 * Sets the two injected fields of a DeviceUnpairView from providers. injectMembers fetches the
 * store first and then the presenter, and writes each through a static setter that can also be
 * used by itself.
 */
package app.box.setup.wlan.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceUnpairView_MembersInjector
    implements MembersInjector<DeviceUnpairView> {
  private final Provider<DeviceUnpairStore> storeProvider;
  private final Provider<DeviceUnpairPresenter> presenterProvider;

  public DeviceUnpairView_MembersInjector(Provider<DeviceUnpairStore> storeProvider,
      Provider<DeviceUnpairPresenter> presenterProvider) {
    this.storeProvider = storeProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeviceUnpairView instance) {
    injectStore(instance, storeProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectStore(DeviceUnpairView instance, DeviceUnpairStore store) {
    // The DeviceUnpairStore goes into the view's field named presenter, and the
    // DeviceUnpairPresenter goes into navigator, whatever the setter names suggest.
    instance.presenter = store;
  }

  public static void injectPresenter(DeviceUnpairView instance,
      DeviceUnpairPresenter presenter) {
    instance.navigator = presenter;
  }
}
