/*
 * Opens the power-up LED info screen: openView starts PowerUpLedInfoView as a popup from the given
 * activity, and the Render passed in is handed to the Coordinator base.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class PowerUpLedInfoCoordinator extends Coordinator<Render> {
    public PowerUpLedInfoCoordinator(Render render) {
        super(render);
    }

    public void openView(Activity activity) {
        PopupActivity.startPopup(activity, PowerUpLedInfoView.class);
    }
}
