/*
 * Main WLAN state tagged with WLAN_UPDATE, tracking the 2 GHz and 5 GHz band flags and whether the
 * bands are combined.
 */
package com.dorvovex.internetbox.model.wlan;

import app.wlan.control.WlanPresenter;

public class WLANState extends BaseWLANState {

    public boolean isCombined;
    public boolean on2Ghz;
    public boolean on5Ghz;

    public WLANState() {
        super(WlanPresenter.ResultCode.WLAN_UPDATE);
    }

    public boolean isCombined() {
        return isCombined;
    }

    public void setCombined(boolean combined) {
        isCombined = combined;
    }

    public void setOn2Ghz(boolean on2Ghz) {
        this.on2Ghz = on2Ghz;
    }

    public void setOn5Ghz(boolean on5Ghz) {
        this.on5Ghz = on5Ghz;
    }

    @Override
    public void setOn(boolean isOn) {
        // Besides the inherited on/off state, only the 2 GHz flag follows isOn, and on5Ghz keeps
        // its value.
        super.setOn(isOn);
        this.on2Ghz = isOn;
    }

    @Override
    public boolean isOn() {
        // Reads the band flags rather than the inherited state, so with on2Ghz false and on5Ghz
        // true this returns true even when the state is OFF.
        return on2Ghz || on5Ghz;
    }
}
