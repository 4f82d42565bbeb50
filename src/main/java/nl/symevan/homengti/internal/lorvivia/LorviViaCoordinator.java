/*
 * Navigation for the connection test details step: show puts a new LorviViaView into the parent
 * container through the render, and showPowerUp passes control to the injected PowerUpCoordinator.
 */
package nl.symevan.homengti.internal.lorvivia;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.powerup.PowerUpCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class LorviViaCoordinator extends MainCoordinator {

    private final PowerUpCoordinator powerUpCoordinator;

    public LorviViaCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        super(render);
        this.powerUpCoordinator = powerUpCoordinator;
    }

    public void show(FragmentManager manager) {
        LorviViaView view = new LorviViaView();
        getRender().showFragment(view, manager, nl.symevan.homengti.R.id.parent, null);
    }

    void showPowerUp(FragmentManager manager) {
        // Package-private, so only classes in this package can move the flow on to the power-up
        // step.
        powerUpCoordinator.showPowerUp(manager);
    }
}
