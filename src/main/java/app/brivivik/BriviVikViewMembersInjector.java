/*
 * Dagger members injector that fills a BriviVikView's fields. The view model goes into its
 * presenter field and the BriviVikController into its navigator field. injectMembers pulls one
 * value from each provider on every call, view model first. The static methods let either field be
 * set on its own.
 */
package app.brivivik;

import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BriviVikViewMembersInjector implements MembersInjector<BriviVikView> {
  public final Provider<BriviVikViewModel> viewModelProvider;

  public final Provider<BriviVikController> controllerProvider;

  public BriviVikViewMembersInjector(Provider<BriviVikViewModel> viewModelProvider, Provider<BriviVikController> controllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<BriviVikView> create(Provider<BriviVikViewModel> viewModelProvider, Provider<BriviVikController> controllerProvider) {
    return new BriviVikViewMembersInjector(viewModelProvider, controllerProvider);
  }

  @Override
  public void injectMembers(BriviVikView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectController(instance, controllerProvider.get());
  }


  public static void injectViewModel(BriviVikView briviVikView, BriviVikViewModel viewModel) {
    // The view's field named presenter receives the view model, not a BriviVikPresenter.
    briviVikView.presenter = viewModel;
  }

  public static void injectController(BriviVikView briviVikView,
      BriviVikController controller) {
    briviVikView.navigator = controller;
  }

}
