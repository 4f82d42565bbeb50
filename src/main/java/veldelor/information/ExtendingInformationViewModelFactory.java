/*
 * Supplies the extending-information view model by taking the view from its provider on each get()
 * and passing it to the module. A null result is rejected with a NullPointerException carrying the
 * message.
 */
package veldelor.information;

import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendingInformationViewModelFactory implements Factory<ExtendingInformationViewModel> {
  private final Provider<ExtendingInformationView> fragmentProvider;

  public ExtendingInformationViewModelFactory(Provider<ExtendingInformationView> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExtendingInformationViewModel get() {
    return provideViewModel(fragmentProvider.get());
  }

  public static ExtendingInformationViewModel provideViewModel(ExtendingInformationView fragment) {
    return Preconditions.checkNotNull(
        ExtendingInformationModule.provideViewModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
