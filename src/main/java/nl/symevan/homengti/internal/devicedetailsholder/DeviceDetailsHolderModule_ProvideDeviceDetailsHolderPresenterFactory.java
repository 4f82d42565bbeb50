/*
 * Dagger factory that produces the holder presenter from a view provider. get and createPresenter
 * both pull a view and pass it to the static providePresenter. That method calls the module method
 * and turns a null result into a NullPointerException carrying the given message.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory implements Factory<DeviceDetailsHolderPresenter> {
  private Provider<DeviceDetailsHolderView> viewProvider;

  @Override
  public DeviceDetailsHolderPresenter get() {
    return createPresenter();
  }

  public DeviceDetailsHolderPresenter createPresenter() {
    return providePresenter(viewProvider.get());
  }

  public static DeviceDetailsHolderPresenter providePresenter(DeviceDetailsHolderView view) {
    return Preconditions.checkNotNull(DeviceDetailsHolderModule.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
