/*
 * Main WLAN variant of the state event; it turns the presenter's WLAN on when the first observer
 * arrives and off when the last leaves.
 */
package com.dorvovex.internetbox.model.events;

import android.os.Handler;

import com.dorvovex.internetbox.model.WLANEventType;

public class WLANStateChange extends BaseWLANStateChange {

    public WLANStateChange(Handler handler) {
        super(handler, WLANEventType.WLAN);
    }

    @Override
    public void startUpdate() {
        getSettingsLauncher().setWlanOn();
    }

    @Override
    public void stopUpdate() {
        getSettingsLauncher().setWlanOff();
    }
}
