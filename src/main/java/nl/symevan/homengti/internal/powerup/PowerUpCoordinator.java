/*
 * Handles navigation out of the power-up step. showPowerUp places a new PowerUpView in the
 * R.id.parent container through the render that MainCoordinator holds. The other two methods pass
 * pairing and LED-help requests to the coordinators given at construction. PowerUpView holds this
 * coordinator and calls the package-private methods from its button handlers.
 */
package nl.symevan.homengti.internal.powerup;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.pairing.PairingCoordinator;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class PowerUpCoordinator extends MainCoordinator {

    private final PairingCoordinator pairingCoordinator;
    private final PowerUpLedInfoCoordinator ledInfoCoordinator;

    public PowerUpCoordinator(PopRender render,
                              PairingCoordinator pairingCoordinator,
                              PowerUpLedInfoCoordinator ledInfoCoordinator) {
        super(render);

        this.pairingCoordinator = pairingCoordinator;
        this.ledInfoCoordinator = ledInfoCoordinator;
    }

    /**
     * A new view is built on each call, so nothing carries over from an earlier showing. The last
     * showFragment argument is passed as null.
     */
    public void showPowerUp(FragmentManager fm) {
        PowerUpView view = new PowerUpView();
        getRender().showFragment(view, fm, R.id.parent, null);
    }

    void showPairing(FragmentManager fm) {
        pairingCoordinator.showPairing(fm);
    }

    void showLedInfo(Activity activity) {
        ledInfoCoordinator.showLedInfo(activity);
    }
}
