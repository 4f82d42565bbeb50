/*
 * WLAN state variant that adds no fields and only tags itself with the WLAN_SCHEDULER_UPDATE
 * result code.
 */
package com.dorvovex.internetbox.model.wlan;

import app.wlan.control.WlanPresenter;

public class SchedulerWLANState extends BaseWLANState {

    public SchedulerWLANState() {
        super(WlanPresenter.ResultCode.WLAN_SCHEDULER_UPDATE);
    }

}
