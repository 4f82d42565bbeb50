/*
 * Guest WLAN toggle row that follows the guest WLAN state from the WLANStateUpdater singleton. The
 * constructor registers it as an observer for GUEST events and clear unregisters it, so clear must
 * run when the row is dropped. Each notification computes a remaining-time text, syncs the on/off
 * state through the optional GuestWlanStateListener, and updates the whole row by its fixed id.
 * Tapping the switch does not change state itself; it notifies the container and navigates to the
 * guest WLAN toggle target.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;

import java.util.Calendar;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class RVGuestWlanToggle extends RVListItemToggle implements Observer {

    private GuestWlanStateListener stateListener;
    /**
     * One listener instance, built once from notifyChecked, is handed to every holder this row
     * binds.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener2 = this::notifyChecked;

    public RVGuestWlanToggle(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_TOGGLE;
        WLANStateUpdater.getInstance().addObserver(WLANEventType.GUEST, this);
    }

    public void setStateListener(GuestWlanStateListener stateListener) {
        this.stateListener = stateListener;
    }


    /********************
     * TOGGLE
     ********************/

    private void notifyChecked(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not used. Within this class, the content's on/off state changes only in
        // setGuestWlanOn.
        refreshItemOnListWithPayload();

        NavigationController.getInstance().navigateTo(ListItemID.GUEST_WLAN_TOGGLE.name());
    }


    /********************
     * UPDATE ITEM
     ********************/

    @Override
    protected void updateHolder(VHBase vhBase) {
        VHListItemToggle vh = (VHListItemToggle) vhBase;
        if (vh != null) {
            vh.setCheckedChangeListener(checkedChangeListener2);
            vh.bind(getContent());
        }
    }


    /********************
     * OBSERVABLE
     ********************/

    @Override
    public void update(Observable o, Object arg) {
        WLANStateUpdater stateUpdater = WLANStateUpdater.getInstance();
        // The Observable must be a GuestWLANStateChange; any other source throws
        // ClassCastException.
        GuestWLANStateChange guestWLANStateChange = (GuestWLANStateChange) o;
        long remainingTimeRemaining = stateUpdater.getGuestRemainingTime();

        // When the timer index equals the ordinal of GuestWLANTimer.DISABLED, the updater's timer
        // label is shown. Otherwise the remaining seconds are turned into an end time.
        String remainingTime = stateUpdater.getGuestTimerIndex() == GuestWLANTimer.DISABLED.ordinal() ? stateUpdater.getGuestTimerLabel() : formatRemainingTime(remainingTimeRemaining);

        applyWlanState(guestWLANStateChange, remainingTime);
    }

    private void applyWlanState(GuestWLANStateChange guestWLANStateChange, String remainingTime) {
        if (stateListener != null) {
            // State is synced only when the stored and reported on/off values differ, and only
            // when a listener exists.
            if(!content.getOnOffState().equals(guestWLANStateChange.getOnOffState())){
                setGuestWlanOn(guestWLANStateChange.isOn());
            }
            if (stateListener != null) {
                stateListener.showRemainingTime(remainingTime);
            }
        }
        // Update whole item
        content.getContainer().updateItemView(ListItemID.GUEST_WLAN_TOGGLE.name());
    }

    private void setGuestWlanOn(boolean on) {
        content.setOnOffState(on);
        stateListener.setOn(content.isOn());
    }

    @Override
    public void clear() {
        super.clear();
        WLANStateUpdater.getInstance().removeObserver(WLANEventType.GUEST, this);
    }


    /********************
     * UTILITY
     ********************/

    private String formatRemainingTime(long remainingTime) {
        // This gives the clock time at which the remaining seconds run out, not a duration. At
        // 14:50 with 1800 seconds remaining, it returns "15:20". The long is cast to int before
        // being added.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, (int) remainingTime);

        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        return String.format(Locale.ROOT, "%02d:%02d", hours, minutes);
    }


    /********************
     * INTERFACE
     ********************/

    public interface GuestWlanStateListener {

        void showRemainingTime(String remainingTime);

        void setOn(boolean on);

    }

}
