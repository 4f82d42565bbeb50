/*
 * Injects an ExtendingInformationView: the view model goes into its presenter field and the
 * ExtendingInformationPresenter into its router field. injectMembers takes one instance from each
 * provider per call, view model first. The static methods make the same assignments with instances
 * already in hand.
 */
package veldelor.information;

import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendingInformationMembersInjector implements MembersInjector<ExtendingInformationView> {
  private final Provider<ExtendingInformationViewModel> viewModelProvider;

  private final Provider<ExtendingInformationPresenter> presenterProvider;

  public ExtendingInformationMembersInjector(Provider<ExtendingInformationViewModel> viewModelProvider,
      Provider<ExtendingInformationPresenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExtendingInformationView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectViewModel(ExtendingInformationView instance,
      ExtendingInformationViewModel viewModel) {
    instance.presenter = viewModel;
  }

  public static void injectPresenter(ExtendingInformationView instance,
      ExtendingInformationPresenter presenter) {
    instance.router = presenter;
  }
}
