/*
 * Maps the connection and expand types stored in Settings to the placing-tips text for
 * SysaVelView, and tells the view which step follows.
 */
package nl.symevan.homengti.internal.sysavel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Settings;

public class SysaVelPresenter extends ViewModel {

    private final Settings settings;

    @Inject
    SysaVelPresenter(final Settings settings) {
        this.settings = settings;
    }

    /**
     * The connection type splits cable from everything else, and the expand type then picks TV-box
     * or WLAN text. For example, CABLE_CONNECTION with WLAN_EXPAND gives
     * placing_tips_text_wlan_eth, and any non-cable type with TVBOX_EXPAND gives
     * placing_tips_text_tv_wifi. An expand type that matches neither falls through to -1.
     */
    int getTextResId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            if (settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND) {
                return R.string.placing_tips_text_tv_eth;
            } else if (settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND) {
                return R.string.placing_tips_text_wlan_eth;
            }
        } else {
            if (settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND) {
                return R.string.placing_tips_text_tv_wifi;
            } else if (settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND) {
                return R.string.placing_tips_text_wlan_wifi;
            }
        }
        return -1;
    }

    /**
     * Decides the next step in SysaVelView.navigateNext.
     */
    boolean isCableConnection() {
        return settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;
    }

}
