/*
 * Routes actions from the power-up screen: LED info opens through PowerUpLedInfoNavigator, details
 * open the pairing controller's pairing view, and tips add a new PowerUpView fragment. Fragment
 * placement goes through the navigator returned by the inherited getValue().
 */
package app.powerup;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;
import d.l.a.t.b.pairingui.PairingController;
import app.powerup.ledinfo.PowerUpLedInfoNavigator;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

public class PowerUpPresenter extends NavigationPresenter
{
    public final PairingController powerUpNavigator;
    public final PowerUpLedInfoNavigator ledInfoNavigator;

    public PowerUpPresenter(FragmentPopper popper, PairingController navigator, PowerUpLedInfoNavigator ledIfoNavigator) {
        super(popper);

        this.powerUpNavigator = navigator;
        this.ledInfoNavigator = ledIfoNavigator;
    }

    public void showLedInfo(Activity activity) {
        ledInfoNavigator.showLedInfo(activity);
    }

    public void showDetails(FragmentManager cardType) {
        powerUpNavigator.showPairingView(cardType);
    }

    public void showTips(FragmentManager cardType) {
        PowerUpView fragment = new PowerUpView();
        // The new PowerUpView goes into the R.id.parent container with a null text argument,
        // unlike SysaVelPresenter.showTips, which can pass one in the same slot.
        getValue().addFragmentIfAbsent(fragment, cardType, R.id.parent, null);
    }
}
