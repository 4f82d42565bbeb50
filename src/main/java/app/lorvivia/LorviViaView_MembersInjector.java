/*
 * Fills a LorviViaView's presenter and router fields from two providers. The presenter field holds
 * a LorviViaViewModel and the router holds a LorviViaScreen. injectMembers asks each provider once
 * per call and sets the presenter before the router. Each static inject method sets a single
 * field, so one dependency can be injected on its own.
 */
package app.lorvivia;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LorviViaView_MembersInjector implements MembersInjector<LorviViaView> {
  public final Provider<LorviViaViewModel> presenterProvider;

  public final Provider<LorviViaScreen> routerProvider;

  public LorviViaView_MembersInjector(Provider<LorviViaViewModel> presenterProvider, Provider<LorviViaScreen> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LorviViaView> create(Provider<LorviViaViewModel> presenterProvider, Provider<LorviViaScreen> routerProvider) {
    return new LorviViaView_MembersInjector(presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(LorviViaView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(LorviViaView instance,
      LorviViaViewModel presenter) {
    // Writes the field directly, so the view must expose presenter to this package.
    instance.presenter = presenter;
  }

  public static void injectRouter(LorviViaView instance,
      LorviViaScreen router) {
    instance.router = router;
  }
}
