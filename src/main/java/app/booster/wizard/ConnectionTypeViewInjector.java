/*
 * Dagger members injector that writes a NavigationState, taken from its provider on each
 * injectMembers call, into the connectionType field of BoosterConnectionTypeView.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;

import app.symevan.internal.NavigationState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectionTypeViewInjector implements MembersInjector<BoosterConnectionTypeView> {
  public final Provider<NavigationState> presenterProvider;

  public ConnectionTypeViewInjector(Provider<NavigationState> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterConnectionTypeView> create(Provider<NavigationState> presenterProvider) {
    return new ConnectionTypeViewInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BoosterConnectionTypeView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is written directly, so the view needs no setter; the static form lets callers
   * inject a state they already hold.
   */
  public static void injectPresenter(final BoosterConnectionTypeView instance, final NavigationState state) {
    instance.connectionType = state;
  }
}
