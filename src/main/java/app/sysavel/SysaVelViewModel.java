/*
 * Derives what the placement tips screen shows from the connection type and expand mode in the
 * shared NavigationState, reading both again on every call. getTipsTextRes picks one of four
 * strings from those two values. isCableConnection exposes the same cable test that the text
 * choice branches on.
 */
package app.sysavel;

import androidx.lifecycle.ViewModel;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

public class SysaVelViewModel extends ViewModel {

    public final NavigationState tipsModel;

    @Inject
    public SysaVelViewModel(NavigationState tipsModel)
    {
        this.tipsModel = tipsModel;
    }

    // -1 when no tip text matches the connection type and expand mode
    public int getTipsTextRes()
    {
        int txtRes = -1;
        // Any connection type other than CABLE_CONNECTION, including null, falls to the WLAN
        // branch. For example, CABLE_CONNECTION with WLAN_EXPAND yields ExtendWLANViaEthernet,
        // while a non-cable type with TVBOX_EXPAND yields ImproveTVBoxConnectionViaWLAN.
        if (tipsModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION)
        {
            if (tipsModel.getExpandMode() == NavigationState.ExpandMode.TVBOX_EXPAND)
            {
                txtRes = R.string.wlanPlacementTipsDetailsImproveTVBoxConnectionViaEthernet;
            } else if (tipsModel.getExpandMode() == NavigationState.ExpandMode.WLAN_EXPAND)
            {
                txtRes = R.string.wlanPlacementTipsDetailsExtendWLANViaEthernet;
            }
        } else {
            if (tipsModel.getExpandMode() == NavigationState.ExpandMode.TVBOX_EXPAND)
            {
                txtRes = R.string.wlanPlacementTipsDetailsImproveTVBoxConnectionViaWLAN;
            } else if (tipsModel.getExpandMode() == NavigationState.ExpandMode.WLAN_EXPAND)
            {
                txtRes = R.string.wlanPlacementTipsDetailsExtendWLANViaWLAN;
            }

        }
        return txtRes;
    }

    public boolean isCableConnection()
    {
        return tipsModel.getConnectionType() == NavigationState.ConnectionType.CABLE_CONNECTION;
    }
}
