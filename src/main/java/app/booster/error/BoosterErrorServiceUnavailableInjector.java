/*
 * Fills two fields of a BoosterErrorServiceUnavailableView. ledBehaviourNavigator gets a new
 * LedPresenter built over a new FragmentAdder, and serviceUnavailableHandler gets a new
 * BoosterErrorViewModel.
 */
package app.booster.error;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;

import app.led.popup.LedPresenter;
import app.navigation2.FragmentAdder;

import dagger.MembersInjector;

public final class BoosterErrorServiceUnavailableInjector implements MembersInjector<BoosterErrorServiceUnavailableView> {
  @Override
  public void injectMembers(BoosterErrorServiceUnavailableView instance) {
    // Each injection creates its own LedPresenter and FragmentAdder, so this view shares neither
    // with other screens.
    injectNavigator(instance, new LedPresenter(new FragmentAdder()));
    injectViewModel(instance, new BoosterErrorViewModel());
  }

  public static void injectNavigator(BoosterErrorServiceUnavailableView instance,
      LedPresenter ledBehaviourNavigator) {
    instance.ledBehaviourNavigator = ledBehaviourNavigator;
  }

  public static void injectViewModel(BoosterErrorServiceUnavailableView instance,
      BoosterErrorViewModel serviceUnavailableHandler) {
    instance.serviceUnavailableHandler = serviceUnavailableHandler;
  }
}
