/*
 * Dagger factory whose static createViewModel obtains the SyraVan view model through SyraVanModule
 * from the view and the navigation state. It throws a NullPointerException with the given message
 * if the result is null.
 */
package app.syravan;

import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;

import app.symevan.internal.NavigationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyraVanViewModelFactory implements Factory<SyraVanViewModel> {
  @Override
  public SyraVanViewModel get() {
    throw new RuntimeException();
  }

  public static SyraVanViewModel createViewModel(
      SyraVanView view, NavigationState navigationState) {
    return Preconditions.checkNotNull(
        SyraVanModule.provideViewModel(view, navigationState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
