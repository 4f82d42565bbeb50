/*
 * Injects the PrileNo view model and router into a PrileNoView through static Dagger helpers. Each
 * helper assigns one field directly, so those fields must be visible from this package.
 */
package app.prileno;

import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;

import dagger.MembersInjector;

public final class PrileNoMembersInjector implements MembersInjector<PrileNoView> {

  @Override
  public void injectMembers(PrileNoView instance) {
    throw new RuntimeException();
  }

  public static void injectPackagePresenter(PrileNoView instance,
      PrileNoViewModel packagePresenter) {
    instance.packagePresenter = packagePresenter;
  }

  public static void injectPackageNavigator(PrileNoView instance,
      PrileNoRouter packageNavigator) {
    instance.packageNavigator = packageNavigator;
  }
}
