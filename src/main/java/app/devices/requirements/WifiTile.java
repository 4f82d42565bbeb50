/*
 * Base class giving tiles openWifiSettings, which opens the system WLAN settings.
 */
package app.devices.requirements;

import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public abstract class WifiTile extends BaseTile {

    public WifiTile(TileHost host) {
        super(host);
    }

    public void openWifiSettings() {
        AndroidUtils.openWLANSettings();
    }
}
