/*
 * Scheduler variant of the WLAN state event; it turns the presenter's scheduler on when the first
 * observer arrives and off when the last leaves.
 */
package com.dorvovex.internetbox.model.events;

import android.os.Handler;

import com.dorvovex.internetbox.model.WLANEventType;

public class WLANSchedulerStateChange extends BaseWLANStateChange {

    public WLANSchedulerStateChange(Handler handler) {
        super(handler, WLANEventType.SCHEDULER);
    }

    @Override
    public void startUpdate() {
        getSettingsLauncher().setSchedulerOn();
    }

    @Override
    public void stopUpdate() {
        getSettingsLauncher().setSchedulerOff();
    }
}
