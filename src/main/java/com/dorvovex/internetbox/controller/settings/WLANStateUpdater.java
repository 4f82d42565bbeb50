/*
 * Single shared hub that turns settings result messages into updates of per-type WLAN state-change
 * objects and lets UI code observe them. Each of the three types WLAN, GUEST and SCHEDULER has one
 * state-change object, all built with the navigation handler. dispatchMessage maps a message's
 * result code to its type and calls update on that object. The guest-specific methods cast the
 * GUEST entry to GuestWLANStateChange to read its timer and remaining time.
 */
package com.dorvovex.internetbox.controller.settings;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.BaseWLANStateChange;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.model.events.WLANSchedulerStateChange;
import com.dorvovex.internetbox.model.events.WLANStateChange;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public class WLANStateUpdater {

    /**
     * Created eagerly when the class loads. The handler field is read during construction, so
     * NavigationController.getInstance() must already be usable at that point.
     */
    private static WLANStateUpdater instance = new WLANStateUpdater();

    public static WLANStateUpdater getInstance() {
        return instance;
    }

    private Handler handler = NavigationController.getInstance().getHandler();
    private Map<WLANEventType, BaseWLANStateChange> stateChanges = new HashMap<>();
    /**
     * Only these three result codes are handled; any other code maps to null.
     */
    private Map<SettingsLauncher.ResultCode, WLANEventType> resultTypes = new HashMap<>();

    private WLANStateUpdater() {
        stateChanges.put(WLANEventType.WLAN, new WLANStateChange(handler));
        stateChanges.put(WLANEventType.GUEST, new GuestWLANStateChange(handler));
        stateChanges.put(WLANEventType.SCHEDULER, new WLANSchedulerStateChange(handler));

        resultTypes.put(SettingsLauncher.ResultCode.GUEST_WLAN_UPDATE, WLANEventType.GUEST);
        resultTypes.put(SettingsLauncher.ResultCode.WLAN_UPDATE, WLANEventType.WLAN);
        resultTypes.put(SettingsLauncher.ResultCode.WLAN_SCHEDULER_UPDATE, WLANEventType.SCHEDULER);
    }

    /**
     * Only the three types put in the constructor have entries. Any other type gives null from the
     * map and fails here with a NullPointerException.
     */
    public void addObserver(WLANEventType type, Observer observer) {
        stateChanges.get(type).addObserver(observer);
    }

    public void removeObserver(WLANEventType type, Observer observer) {
        stateChanges.get(type).deleteObserver(observer);
    }

    public OnOffState getOnOffState(WLANEventType type) {
        return stateChanges.get(type).getOnOffState();
    }

    public String getGuestTimerLabel() {
        GuestWLANStateChange wlanStateChange = (GuestWLANStateChange) stateChanges.get(WLANEventType.GUEST);
        return wlanStateChange.getTimer().getLocalisedString();
    }

    public int getGuestTimerIndex() {
        GuestWLANStateChange wlanStateChange = (GuestWLANStateChange) stateChanges.get(WLANEventType.GUEST);
        return wlanStateChange.getTimerIndex();
    }

    public void forceUpdateGuestRemainingTime() {
        GuestWLANStateChange wlanStateChange = (GuestWLANStateChange) stateChanges.get(WLANEventType.GUEST);
        wlanStateChange.forceUpdateRemainingTime();
    }

    public long getGuestRemainingTime() {
        GuestWLANStateChange wlanStateChange = (GuestWLANStateChange) stateChanges.get(WLANEventType.GUEST);
        return wlanStateChange.getRemainingTime();
    }

    public void notifyGuestObservers() {
        BaseWLANStateChange wlanStateChange = stateChanges.get(WLANEventType.GUEST);
        wlanStateChange.notifyObservers();
    }

    /**
     * Returns true only when the message's result code is one of the three mapped codes, after
     * updating that type's state change. Any other message is left untouched and false is
     * returned.
     */
    public boolean dispatchMessage(Message message) {
        WLANEventType type = resultTypes.get(SettingsLauncher.ResultCode.fromMessage(message));

        if (type != null) {
            stateChanges.get(type).update();
            return true;
        } else {
            return false;
        }
    }
}
