package app.brivivik;

import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;

import dagger.MembersInjector;

public final class BriviVikViewMembersInjector implements MembersInjector<BriviVikView> {

  /**
   * Plain field write of the view model into presenter, with no null check.
   */
  public static void injectViewModel(BriviVikView briviVikView, BriviVikViewModel viewModel) {
    briviVikView.presenter = viewModel;
  }

  /**
   * The view's navigator field receives the controller.
   */
  public static void injectController(BriviVikView briviVikView,
      BriviVikController controller) {
    briviVikView.navigator = controller;
  }

}
