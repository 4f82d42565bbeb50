/*
 * Eager singleton that holds one state-change object per WLAN event type, each built with the
 * navigation Handler, and routes update messages to them. dispatchMessage turns a Message into a
 * ResultCode, maps that code to an event type, and asks that type's state change to update.
 * Observers register per type through addObserver and removeObserver, and the guest-specific
 * getters read the timer and remaining time from the guest entry.
 */
package app.wlan.control;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.BaseWLANStateChange;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.model.events.WLANSchedulerStateChange;
import com.dorvovex.internetbox.model.events.WLANStateChange;

import app.navigation.NavigationManager;
import app.wlan.control.WlanPresenter.ResultCode;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public class WlanStateNotifier {
    public static WlanStateNotifier instance = new WlanStateNotifier();
    public Handler handler = NavigationManager.getInstance().getHandler();
    public Map<WLANEventType, BaseWLANStateChange> stateChanges = new HashMap();
    /**
     * Links each update result code to the event type whose state it refreshes.
     */
    public Map<ResultCode, WLANEventType> typeByUpdate = new HashMap();

    public static WlanStateNotifier getInstance() {
        return instance;
    }

    public WlanStateNotifier() {
        stateChanges.put(WLANEventType.WLAN, new WLANStateChange(handler));
        stateChanges.put(WLANEventType.GUEST, new GuestWLANStateChange(handler));
        stateChanges.put(WLANEventType.SCHEDULER,  new WLANSchedulerStateChange(handler));
        typeByUpdate.put(ResultCode.GUEST_WLAN_UPDATE, WLANEventType.GUEST);
        typeByUpdate.put(ResultCode.WLAN_UPDATE, WLANEventType.WLAN);
        typeByUpdate.put(ResultCode.WLAN_SCHEDULER_UPDATE, WLANEventType.SCHEDULER);

    }

    public void addObserver(WLANEventType type, Observer Observer) {
        // type must be one of the three keys put in the constructor. Any other value makes get
        // return null, and this call then throws NullPointerException.
        stateChanges.get(type).addObserver(Observer);
    }

    public void removeObserver(WLANEventType type, Observer Observer) {
        stateChanges.get(type).deleteObserver(Observer);
    }

    public int getGuestTimerIndex() {
        // The cast holds because the constructor stores a GuestWLANStateChange under GUEST.
        return ((GuestWLANStateChange) stateChanges.get(WLANEventType.GUEST)).getTimerIndex();
    }

    public String getGuestTimerName() {
        return ((GuestWLANStateChange) stateChanges.get(WLANEventType.GUEST)).getTimer().getLocalisedString();
    }

    public void forceGuestRemainingUpdate() {
        ((GuestWLANStateChange) stateChanges.get(WLANEventType.GUEST)).forceUpdateRemainingTime();
    }

    public OnOffState getOnOffState(WLANEventType type) {
        return stateChanges.get(type).getOnOffState();
    }

    public long getGuestRemainingTime() {
        return ((GuestWLANStateChange) stateChanges.get(WLANEventType.GUEST)).getRemainingTime();
    }

    public void notifyGuestObservers() {
        stateChanges.get(WLANEventType.GUEST).notifyObservers();
    }

    public boolean dispatchMessage(Message message) {
        // For a result code with no entry, typeByUpdate gives a null type and HashMap.get(null)
        // then returns null, so the method returns false without updating anything.
        BaseWLANStateChange state = stateChanges.get(typeByUpdate.get(ResultCode.fromMessage(message)));
        if (state != null) {
            state.update();
            return true;
        }
        return false;
    }

}
