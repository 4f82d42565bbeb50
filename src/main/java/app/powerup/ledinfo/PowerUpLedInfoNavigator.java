/*
 * Opens the LED info screen by starting a PowerUpLedInfoView popup from the given activity. The
 * FragmentNavigator given to the constructor is passed to Holder, but showLedInfo does not use it.
 */
package app.powerup.ledinfo;

import android.app.Activity;

import app.symevan.internal.Holder;
import app.navigation2.FragmentNavigator;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

public class PowerUpLedInfoNavigator extends Holder<FragmentNavigator> {
    public PowerUpLedInfoNavigator(FragmentNavigator navigator) {
        super(navigator);
    }

    public void showLedInfo(Activity activity) {
        PopupActivity.startPopup(activity, PowerUpLedInfoView.class);
    }
}
