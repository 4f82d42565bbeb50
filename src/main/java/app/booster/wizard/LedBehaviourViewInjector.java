package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;

import app.symevan.internal.NavigationState;

import dagger.MembersInjector;

public final class LedBehaviourViewInjector implements MembersInjector<BoosterLedBehaviourView> {
  public static void injectPresenter(final BoosterLedBehaviourView instance, final NavigationState state) {
    // Despite the method name, the NavigationState is stored in ledBehaviour.
    instance.ledBehaviour = state;
  }
}
