/*
 * Injects a VeldeLorView: the view model goes into its tracker field and the VeldeLorPresenter
 * into its navigator field. injectMembers pulls one instance from each provider per call, view
 * model first. The static methods make the same assignments with instances already in hand.
 */
package veldelor;

import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VeldeLorMembersInjector implements MembersInjector<VeldeLorView> {
  private final Provider<VeldeLorViewModel> viewModelProvider;

  private final Provider<VeldeLorPresenter> presenterProvider;

  public VeldeLorMembersInjector(Provider<VeldeLorViewModel> viewModelProvider,
      Provider<VeldeLorPresenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VeldeLorView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectViewModel(VeldeLorView instance, VeldeLorViewModel viewModel) {
    instance.tracker = viewModel;
  }

  public static void injectPresenter(VeldeLorView instance, VeldeLorPresenter presenter) {
    instance.navigator = presenter;
  }
}
