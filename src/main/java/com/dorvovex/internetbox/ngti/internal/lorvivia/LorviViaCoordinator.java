/*
 * Navigation for a step that shows a new LorviViaView in the R.id.parent container through the
 * render and, on showPowerUp, hands the FragmentManager to PowerUpCoordinator.showPowerUp.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class LorviViaCoordinator extends MainCoordinator {
  private final PowerUpCoordinator powerUpCoordinator;

  public LorviViaCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
    super(render);
    this.powerUpCoordinator = powerUpCoordinator;
  }

  public void show(FragmentManager fm) {
    LorviViaView view = new LorviViaView();
    getRender().addFragmentIfAbsent(view, fm, R.id.parent, null);
  }

  /**
   * Package-private, so only lorvivia classes can start the power-up step.
   */
  void showPowerUp(FragmentManager fm) {
    powerUpCoordinator.showPowerUp(fm);
  }
}
