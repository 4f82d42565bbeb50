/*
 * Opens the LED behaviour popups over a caller-supplied activity through PopupActivity.
 */
package com.dorvovex.internetbox.ngti.internal.ledbehaviour;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class LedBehaviourCoordinator extends Coordinator<Render> {
  public LedBehaviourCoordinator(Render parent) {
    super(parent);
  }

  /**
   * The LED mode string reaches the popup only through LedBehaviourView.createArguments.
   */
  public void showLedBehaviourView(Activity parent, String ledModeString) {
    PopupActivity.startPopup(parent, LedBehaviourView.class,
        LedBehaviourView.createArguments(ledModeString));
  }

  /**
   * The booster variant opens its own view class and passes no arguments.
   */
  public void showBoosterDetailsLedBehaviour(Activity parent) {
    PopupActivity.startPopup(parent, BoosterDetailsLedBehaviourView.class);
  }
}
