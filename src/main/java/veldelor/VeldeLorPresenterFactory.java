/*
 * Supplies the VeldeLor view model, not a presenter. On each get() it takes the view and the
 * NavigationState from their providers and passes them to the module.
 */
package veldelor;

import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;

import app.symevan.internal.NavigationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VeldeLorPresenterFactory implements Factory<VeldeLorViewModel> {
  private final Provider<VeldeLorView> fragmentProvider;

  private final Provider<NavigationState> stateProvider;

  public VeldeLorPresenterFactory(Provider<VeldeLorView> fragmentProvider,
      Provider<NavigationState> stateProvider) {
    this.fragmentProvider = fragmentProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public VeldeLorViewModel get() {
    return provideViewModel(fragmentProvider.get(), stateProvider.get());
  }

  public static VeldeLorViewModel provideViewModel(VeldeLorView fragment, NavigationState state) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        VeldeLorModule.provideViewModel(fragment, state), "Cannot return null from a non-@Nullable @Provides method");
  }
}
