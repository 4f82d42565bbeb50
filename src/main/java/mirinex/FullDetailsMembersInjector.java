/*
 * Injects a FullDetailsIconListView: the icon-list view model goes into its presenter field and
 * the FullDetailsPresenter into its navigator field. injectMembers fetches one instance from each
 * provider per call, view model first. The static methods make the same assignments with instances
 * already in hand.
 */
package mirinex;

import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDetailsMembersInjector implements MembersInjector<FullDetailsIconListView> {
  private final Provider<FullDetailsIconListViewModel> viewModelProvider;

  private final Provider<FullDetailsPresenter> presenterProvider;

  public FullDetailsMembersInjector(Provider<FullDetailsIconListViewModel> viewModelProvider,
      Provider<FullDetailsPresenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FullDetailsIconListView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectViewModel(FullDetailsIconListView instance,
      FullDetailsIconListViewModel viewModel) {
    instance.presenter = viewModel;
  }

  public static void injectPresenter(FullDetailsIconListView instance,
      FullDetailsPresenter presenter) {
    instance.navigator = presenter;
  }
}
