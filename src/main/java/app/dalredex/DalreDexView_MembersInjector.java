/*
 * Fills a DalreDexView's viewModel and router fields from two providers. injectMembers asks each
 * provider once per call and assigns the view model first, then the router. Each static inject
 * method sets one field, so a single dependency can be injected without building the injector.
 */
package app.dalredex;

import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DalreDexView_MembersInjector implements MembersInjector<DalreDexView> {
  public final Provider<DalreDexViewModel> viewModelProvider;

  public final Provider<DalreDexScreen> routerProvider;

  public DalreDexView_MembersInjector(Provider<DalreDexViewModel> viewModelProvider, Provider<DalreDexScreen> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<DalreDexView> create(Provider<DalreDexViewModel> viewModelProvider, Provider<DalreDexScreen> routerProvider) {
    return new DalreDexView_MembersInjector(viewModelProvider, routerProvider);
  }

  @Override
  public void injectMembers(DalreDexView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(DalreDexView instance, DalreDexViewModel viewModel) {
    // Writes the field directly, so the view must expose viewModel to this package.
    instance.viewModel = viewModel;
  }

  public static void injectRouter(DalreDexView instance, DalreDexScreen router) {
    instance.router = router;
  }
}
