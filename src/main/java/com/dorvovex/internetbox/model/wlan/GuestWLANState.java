/*
 * Guest WLAN state tagged with the GUEST_WLAN_UPDATE result code, adding an index and a remaining
 * time.
 */
package com.dorvovex.internetbox.model.wlan;

import app.wlan.control.WlanPresenter;

public class GuestWLANState extends BaseWLANState {

    public int index;
    public long remainingTime;

    public GuestWLANState() {
        super(WlanPresenter.ResultCode.GUEST_WLAN_UPDATE);
    }

    public int getIndex() {
        return index;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * This overload also switches the on/off state through setOn, while the single-argument
     * overload changes only the index and leaves the state as it was.
     */
    public void setTimer(boolean isOn, int index) {
        setOn(isOn);
        this.index = index;
    }

    public void setTimer(int index) {
        this.index = index;
    }
}
