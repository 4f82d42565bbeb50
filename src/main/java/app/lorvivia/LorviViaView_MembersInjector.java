package app.lorvivia;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

import dagger.MembersInjector;

/**
 * Writes the view's fields directly without null checks. The view is in another package, so both
 * fields must stay public.
 */
public final class LorviViaView_MembersInjector implements MembersInjector<LorviViaView> {
  public static void injectPresenter(LorviViaView instance,
      LorviViaViewModel presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(LorviViaView instance,
      LorviViaScreen router) {
    instance.router = router;
  }
}
