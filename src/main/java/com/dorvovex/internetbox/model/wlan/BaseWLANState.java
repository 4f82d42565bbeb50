/*
 * Holds the state shared by every WLAN update: Wi-Fi details, an on/off state that starts as NONE,
 * and a presenter result code fixed by each subclass's constructor. setOn maps a boolean to ON or
 * OFF, and isOn is true only for ON, so NONE reads as off.
 */
package com.dorvovex.internetbox.model.wlan;

import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WiFiDetails;

import app.wlan.control.WlanPresenter;

public abstract class BaseWLANState {

    public WiFiDetails details;
    public OnOffState onOffState = OnOffState.NONE;
    public WlanPresenter.ResultCode resultCode;

    public BaseWLANState(WlanPresenter.ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public WiFiDetails getDetails() {
        return details;
    }

    public void setDetails(WiFiDetails details) {
        this.details = details;
    }

    public WlanPresenter.ResultCode getResultCode() {
        return resultCode;
    }

    public OnOffState getOnOffState() {
        return onOffState;
    }

    public void setOnOffState(OnOffState onOffState) {
        this.onOffState = onOffState;
    }

    public void setOn(boolean isOn) {
        this.onOffState = isOn ? OnOffState.ON : OnOffState.OFF;
    }

    public boolean isOn() {
        return OnOffState.ON.equals(onOffState);
    }

}
