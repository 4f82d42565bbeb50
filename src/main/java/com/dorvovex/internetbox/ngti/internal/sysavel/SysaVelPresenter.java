/*
 * Picks the tip text for the SysaVel screen from two Settings values, connection type and expand
 * type, and reports whether the connection is by cable; both are read afresh on each call.
 */
package com.dorvovex.internetbox.ngti.internal.sysavel;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Settings;

import javax.inject.Inject;

public class SysaVelPresenter extends ViewModel {
    private final Settings settings;

    @Inject
    SysaVelPresenter(Settings settings) {
        this.settings = settings;
    }

    // String resource ids; -1 when no tip applies
    int getTipTextResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            if (settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND) {
                return R.string.sysa_vel_tip_cable_tvbox;
            } else if (settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND) {
                return R.string.sysa_vel_tip_cable_wlan;
            }
        } else {
            if (settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND) {
                return R.string.sysa_vel_tip_tvbox;
            } else if (settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND) {
                return R.string.sysa_vel_tip_wlan;
            }
        }

        // Reached when the expand type is neither TVBOX_EXPAND nor WLAN_EXPAND, whatever the
        // connection type; for example cable with any other expand type gives -1, so callers must
        // check before using it as a resource.
        return -1;
    }

    boolean isCableConnection() {
        return settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;
    }
}
