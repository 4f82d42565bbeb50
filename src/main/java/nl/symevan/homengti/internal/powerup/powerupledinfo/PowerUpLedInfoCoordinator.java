/*
 * Opens the LED help screen by starting PopupActivity with the PowerUpLedInfoView class. The help
 * therefore runs in its own activity rather than in the caller's fragment container.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.render.Render;

public class PowerUpLedInfoCoordinator extends Coordinator<Render> {

    public PowerUpLedInfoCoordinator(Render render) {
        super(render);
    }

    public void showLedInfo(Activity activity) {
        PopupActivity.start(activity, PowerUpLedInfoView.class);
    }
}
