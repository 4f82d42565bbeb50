/*
 * Injects the SyraVan view model and router into a SyraVanView through static Dagger helpers. Each
 * helper writes one field directly, so those fields must be reachable from this package.
 */
package app.syravan;

import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;

import dagger.MembersInjector;

public final class SyraVanMembersInjector implements MembersInjector<SyraVanView> {

  @Override
  public void injectMembers(SyraVanView instance) {
    throw new RuntimeException();
  }

  public static void injectInstallationState(SyraVanView instance,
      SyraVanViewModel installationState) {
    instance.installationState = installationState;
  }

  public static void injectInstallationNavigator(SyraVanView instance,
      SyraVanRouter installationNavigator) {
    instance.installationNavigator = installationNavigator;
  }
}
