/*
 * Shows the guest WLAN toggle and keeps it in step with guest WLAN events from WlanStateNotifier,
 * registered in the constructor and removed in clear. Each event computes a timer text, syncs the
 * on/off state into the content, reports both to the StateListener and updates the row by its item
 * key. Flipping the switch does not change the content; it redraws the row and navigates by the
 * toggle's key.
 */
package app.home.listitem;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.sections.ItemKey;
import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;
import app.navigation.NavigationManager;
import app.wlan.control.WlanStateNotifier;

import java.util.Calendar;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class GuestWLANToggleItem extends ToggleItem implements Observer {

    public StateListener listener2;

    public GuestWLANToggleItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.LIST_ITEM_TOGGLE;
        WlanStateNotifier.getInstance().addObserver(WLANEventType.GUEST, this);
    }

    public void setStateListener(StateListener listener2) {
        this.listener2 = listener2;
    }

    @Override
    public void clear() {
        WlanStateNotifier.getInstance().removeObserver(WLANEventType.GUEST, this);
    }

    @Override
    public void update(final Observable observable, Object data) {
        // An observer registered for GUEST events receives a GuestWLANStateChange as the
        // observable.
        GuestWLANStateChange wlanStateChange = (GuestWLANStateChange) observable;
        long remainingSeconds = WlanStateNotifier.getInstance().getGuestRemainingTime();
        // When the timer index equals the ordinal of DISABLED, the timer's name is shown.
        // Otherwise the text is the clock time at which the guest network ends.
        String text = WlanStateNotifier.getInstance().getGuestTimerIndex() == GuestWLANTimer.DISABLED.ordinal() ?
                WlanStateNotifier.getInstance().getGuestTimerName() : formatEndTime(remainingSeconds);
        applyState(wlanStateChange, text);
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        VHListItemToggle controller = (VHListItemToggle) holder;
        if (controller != null) {
            controller.setOnCheckedChangeListener(toggleListener);
            controller.bind(getContent());
        }
    }

    public CompoundButton.OnCheckedChangeListener toggleListener = (buttonView, isChecked) -> {
        refreshItemOnListWithPayload();
        NavigationManager.getInstance().navigateByName(ItemKey.GUEST_WLAN_TOGGLE.name());
    };

    public final String formatEndTime(long durationSeconds) {
        Calendar calendar = Calendar.getInstance();
        // Adds the remaining seconds to the current time and formats it as 24-hour HH:mm. For
        // example, at 14:50 with 1200 seconds this gives "15:10".
        calendar.add(Calendar.SECOND, (int) durationSeconds);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return String.format(Locale.ROOT, "%02d:%02d", hour, minute);
    }

    public final void applyState(final GuestWLANStateChange state, String timerText) {
        // Without a listener, the state is not synced, but the row view is still updated.
        if (listener2 != null) {
            // setWlanOn runs only when the content's on/off state differs from the event's.
            boolean isOn = content.getOnOffState().equals(state.getOnOffState());
            if (!isOn) {
                setWlanOn(state.isOn());
            }
            if (listener2 != null) {
                listener2.onTimerTextChanged(timerText);
            }
        }
        content.getContainer().updateItemView(ItemKey.GUEST_WLAN_TOGGLE.name());
    }

    public final void setWlanOn(boolean on) {
        content.setOn(on);
        // When on, the divider is shifted by the sum of the two padding dimensions; when off, by
        // 0.
        content.setDividerExtraLeftMargin(on ? (int) (AppHolder.getDimension(R.dimen.guest_group_item_padding)
                + AppHolder.getDimension(R.dimen.guest_group_item_divider_padding)) : 0);
        // Reached only through the listener check in applyState, which keeps listener2 non-null
        // here.
        listener2.onStateChanged(content.isOn());
    }

    public interface StateListener {
        void onTimerTextChanged(String text);

        void onStateChanged(boolean on);
    }

}
