/*
 * Handles navigation for the IxteRel screen. It shows a new IxteRelView in the parent container
 * through the inherited render, and forwards requests for the power-up screen to the injected
 * PowerUpCoordinator, so the view talks only to this coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.ixterel;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class IxteRelCoordinator extends MainCoordinator {

    private final PowerUpCoordinator powerUpCoordinator;

    public IxteRelCoordinator(PopRender render, PowerUpCoordinator powerUpCoordinator) {
        super(render);
        this.powerUpCoordinator = powerUpCoordinator;
    }

    public void showIxteRel(FragmentManager fragmentManager) {
        IxteRelView ixteRelView = new IxteRelView();
        // The view takes no arguments, so it is created with its plain constructor and placed in
        // R.id.parent, with null as the last argument.
        getRender().addFragmentIfAbsent(ixteRelView, fragmentManager, R.id.parent, null);
    }

    /**
     * Package-private, so only classes in this package can open the power-up screen through it.
     */
    void showPowerUp(FragmentManager fragmentManager) {
        powerUpCoordinator.showPowerUp(fragmentManager);
    }
}
