/*
 * Routes navigation for the power-up step: it places a new PowerUpView in the R.id.parent
 * container through the PopRender from the base class, and passes requests to move on to pairing
 * or to show LED information to the two coordinators it is given. It keeps no state of its own
 * beyond those references.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class PowerUpCoordinator extends MainCoordinator {

    private final PairingCoordinator pairingCoordinator;
    private final PowerUpLedInfoCoordinator powerUpLedInfoCoordinator;

    public PowerUpCoordinator(PopRender render, PairingCoordinator pairingCoordinator, PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
        super(render);
        this.pairingCoordinator = pairingCoordinator;
        this.powerUpLedInfoCoordinator = powerUpLedInfoCoordinator;
    }

    public void showPowerUp(FragmentManager manager) {
        PowerUpView powerUpView = new PowerUpView();
        // A null back-stack name is passed here, unlike SysaVelCoordinator.showSysaVelFragment,
        // which lets callers choose one.
        getRender().addFragmentIfAbsent(powerUpView, manager, R.id.parent, null);
    }

    void showPairing(FragmentManager fragmentManager) {
        pairingCoordinator.start(fragmentManager);
    }

    void showLedInfo(Activity activity) {
        powerUpLedInfoCoordinator.openView(activity);
    }
}
