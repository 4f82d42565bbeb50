/*
 * Relays guest WLAN toggle events to a WlanOverviewView: a state change re-evaluates which guest
 * rows are shown, and new timer text is written into the timer row, which is then redrawn.
 */
package app.device.settings;

import app.home.listitem.GuestWLANToggleItem;
import app.home.sections.ItemKey;

public class GuestWlanToggleListener implements GuestWLANToggleItem.StateListener {

    public final WlanOverviewView owner;

    public GuestWlanToggleListener(WlanOverviewView owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(boolean isChecked) {
        WlanOverviewView.refreshGuestWlanItems(owner);
    }

    @Override
    public void onTimerTextChanged(String timerText) {
        owner.guestWlanTimerItem.getContent().setState(timerText);
        owner.updateItemView(ItemKey.GUEST_WLAN_TIMER.name());
    }
}
