/*
 * Navigation for the IxteRel step. It shows a new IxteRelView in the R.id.parent container through
 * the inherited render. It also forwards the move to the power-up step to the injected
 * PowerUpCoordinator, so the view only needs this coordinator.
 */
package nl.symevan.homengti.internal.ixterel;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.powerup.PowerUpCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class IxteRelCoordinator extends MainCoordinator {

    private final PowerUpCoordinator powerUpCoordinator;

    public IxteRelCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        super(render);
        this.powerUpCoordinator = powerUpCoordinator;
    }

    public void showIxteRel(FragmentManager fm) {
        IxteRelView fragment = new IxteRelView();
        getRender().showFragment(fragment, fm, R.id.parent, null);
    }

    /**
     * Package-private because only IxteRelView moves on to the power-up step.
     */
    void showPowerUp(FragmentManager fm) {
        powerUpCoordinator.showPowerUp(fm);
    }

}
