/*
 * Adapts DevicePlacementModule.providePresenter to a Factory. get() pulls a view from the provider
 * on each call and hands it to the static providePresenter, which forwards it to the module and
 * checks what comes back.
 */
package app.box.setup.wlan.internal.deviceplacement;

import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePlacementModule_ProvidePresenterFactory
    implements Factory<DevicePlacementViewModel> {
  private final Provider<DevicePlacementView> viewProvider;

  public DevicePlacementModule_ProvidePresenterFactory(Provider<DevicePlacementView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DevicePlacementViewModel get() {
    return providePresenter(viewProvider.get());
  }

  public static DevicePlacementViewModel providePresenter(DevicePlacementView view) {
    DevicePlacementViewModel instance = DevicePlacementModule.providePresenter(view);
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the view.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
