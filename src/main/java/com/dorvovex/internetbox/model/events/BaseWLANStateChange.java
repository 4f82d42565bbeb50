/*
 * Tracks the on/off state of one WLAN feature, chosen by type, and notifies observers when it
 * changes. Registering the first observer calls startUpdate and removing the last calls
 * stopUpdate, so the subclasses' presenter hooks run only while someone listens. update calls
 * checkUpdate, which reads the presenter's enabled flag and stores it through setOn, and it
 * notifies only when that reports a change.
 */
package com.dorvovex.internetbox.model.events;

import android.os.Handler;

import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WLANEventType;

import app.wlan.control.WlanPresenter;

import java.util.Observer;

public abstract class BaseWLANStateChange extends Event {

    public Handler handler;
    public WLANEventType type;

    /**
     * Starts as NONE, so the first setOn call always reports a change, whatever the value.
     */
    public OnOffState onOffState = OnOffState.NONE;

    public BaseWLANStateChange(Handler handler, WLANEventType type) {
        this.handler = handler;
        this.type = type;
    }

    public boolean isOn() {
        return OnOffState.ON.equals(onOffState);
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
        // A count of 1 right after adding means this was the first observer.
        if(countObservers() == 1) {
            startUpdate();
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if(countObservers() == 0) {
            stopUpdate();
        }
    }

    public boolean checkUpdate() {
        return setOn(getSettingsLauncher().isWlanEnabled(type));
    }

    public final void update() {
        if(checkUpdate()) {
            notifyObservers();
        }
    }

    public abstract void startUpdate();
    public abstract void stopUpdate();

    /**
     * @return true if state has changed
     */
    public boolean setOn(boolean isOn) {
        OnOffState newState = isOn ? OnOffState.ON : OnOffState.OFF;
        // If the state is OFF, setOn(false) returns false and keeps it; setOn(true) flips it to ON
        // and returns true.
        boolean bUpdateNeeded = !newState.equals(onOffState);

        if(bUpdateNeeded) {
            onOffState = newState;
        }

        return bUpdateNeeded;
    }

    public WlanPresenter getSettingsLauncher() {
        // A presenter is fetched on each call through getInstance, using this event's handler.
        return WlanPresenter.getInstance(handler);
    }

    public OnOffState getOnOffState() {
        return onOffState;
    }



}
