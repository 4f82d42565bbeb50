/*
 * Dagger members injector that writes a NavigationState, fetched from its provider on each
 * injectMembers call, into the ledBehaviour field of BoosterLedBehaviourView.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;

import app.symevan.internal.NavigationState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LedBehaviourViewInjector implements MembersInjector<BoosterLedBehaviourView> {
  public final Provider<NavigationState> presenterProvider;

  public LedBehaviourViewInjector(Provider<NavigationState> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterLedBehaviourView> create(Provider<NavigationState> presenterProvider) {
    return new LedBehaviourViewInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BoosterLedBehaviourView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly; the static form can also be used with a state already at hand.
   */
  public static void injectPresenter(final BoosterLedBehaviourView instance, final NavigationState state) {
    instance.ledBehaviour = state;
  }
}
