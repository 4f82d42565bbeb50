package app.dalredex;

import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;

import dagger.MembersInjector;

/**
 * Assigns fields directly without null checks. The view is in another package, so both fields must
 * stay public.
 */
public final class DalreDexView_MembersInjector implements MembersInjector<DalreDexView> {
  public static void injectViewModel(DalreDexView instance, DalreDexViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(DalreDexView instance, DalreDexScreen router) {
    instance.router = router;
  }
}
