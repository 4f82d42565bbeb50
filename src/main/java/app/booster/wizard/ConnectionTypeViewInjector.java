package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;

import app.symevan.internal.NavigationState;

import dagger.MembersInjector;

public final class ConnectionTypeViewInjector implements MembersInjector<BoosterConnectionTypeView> {
  /**
   * Despite the method name, the NavigationState is stored in connectionType.
   */
  public static void injectPresenter(final BoosterConnectionTypeView instance, final NavigationState state) {
    instance.connectionType = state;
  }
}
