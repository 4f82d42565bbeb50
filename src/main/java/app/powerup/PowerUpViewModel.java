/*
 * Picks the resources shown on the power-up tips screen from the connection type held in the
 * shared NavigationState. Each resource getter reads the connection type again on every call, so
 * results follow later changes to that state. CABLE_CONNECTION selects the Ethernet variant, and
 * any other type, including null, selects the WLAN variant.
 */
package app.powerup;

import androidx.lifecycle.ViewModel;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

public class PowerUpViewModel extends ViewModel {

    public final NavigationState tipsModel;

    @Inject
    public PowerUpViewModel(NavigationState tipsModel)
    {
        this.tipsModel = tipsModel;
    }

    public int getSecondaryButtonTitle()
    {
        // Example: a CABLE_CONNECTION state gives the Ethernet secondary title, while WLAN or any
        // other type gives the WLAN title.
        return (tipsModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION) ?
                R.string.wlanPluginTipsSecondaryBtnTitleEthernet : R.string.wlanPluginTipsSecondaryBtnTitleWLAN;
    }

    public int getPrimaryButtonTitle()
    {
        return (tipsModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION) ?
                R.string.wlanPluginTipsPrimaryBtnTitleEthernet : R.string.wlanPluginTipsPrimaryBtnTitleWLAN;
    }

    public int getIconRes()
    {
        return  (tipsModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION) ?
                R.drawable.ic_power_up : R.drawable.ic_power_up_wlan;
    }

    public int getDetailsTextRes()
    {
        return  (tipsModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION) ?
                R.string.wlanPluginTipsDetailsEthernet : R.string.wlanPluginTipsDetailsWLAN;
    }

    /**
     * These two state labels are fixed strings and do not depend on tipsModel.
     */
    public String getLedNotOkState()
    {
        return "LedIsNotOK";
    }

    public String getLedOkState()
    {
        return "LedIsOK";
    }
}
