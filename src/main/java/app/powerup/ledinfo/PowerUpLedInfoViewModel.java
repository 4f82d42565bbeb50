/*
 * Chooses the text resources of the LED info popup from the connection type in the shared
 * NavigationState, which is read again on every call. CABLE_CONNECTION selects the _E strings, and
 * any other type, including null, selects the _W strings.
 */
package app.powerup.ledinfo;

import androidx.lifecycle.ViewModel;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.R;

public class PowerUpLedInfoViewModel extends ViewModel {
    public final NavigationState ledModel;

    public PowerUpLedInfoViewModel(NavigationState ledModel) {
        this.ledModel = ledModel;
    }

    public int getInfoTextRes() {
        return (ledModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION) ? R.string.wlanPluginTipsInfoText_E : R.string.wlanPluginTipsInfoText_W;
    }

    public int getBulletOneRes() {
        return  (ledModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION) ? R.string.wlanPluginTipsInfoBulletedListItem1_E
                : R.string.wlanPluginTipsInfoBulletedListItem1_W;
    }

    public int getBulletTwoRes() {
        return  (ledModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION) ? R.string.wlanPluginTipsInfoBulletedListItem2_E
                : R.string.wlanPluginTipsInfoBulletedListItem2_W;
    }

    // 0: there is no third bullet for a WLAN connection
    public int getBulletThreeRes() {
        // 0 is not a valid Android resource id, so a caller must test for it before passing this
        // value to a resource lookup. Every non-cable type, including null, takes the 0 branch.
        return (ledModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION) ? R.string.wlanPluginTipsInfoBulletedListItem3_E : 0;
    }
}
