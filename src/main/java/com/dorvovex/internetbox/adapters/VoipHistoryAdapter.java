/*
 * Shows a list of calls as rows with the remote name, a phone type label, the relative start time,
 * a direction icon and a checkbox used in selection mode. updateCalls sorts the incoming list by
 * Call's natural order and hands it to the sectioned base adapter. getView then reads
 * displayedItems and the shared checkedItems set from that base. The row checkboxes, selectAll and
 * clearSelection all edit checkedItems. Missed calls are marked by name colour and icon, and while
 * not yet viewed also by a bold name and a distinct icon.
 */
package com.dorvovex.internetbox.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.VoipViewType;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import app.adapters.SectionedArrayAdapter;
import app.ui.callback.ContactsProvider;
import app.ui.TimeFormatUtils;

import java.util.Collections;
import java.util.List;

public class VoipHistoryAdapter extends SectionedArrayAdapter<Call> {

    /**
     * Stays ALL_CALLS until updateCalls records the direction the list was filtered for.
     */
    public VoipViewType viewType = VoipViewType.ALL_CALLS;
    public boolean selectionMode;

    public ContactsProvider contactsSource;

    public VoipHistoryAdapter(ContactsProvider contactsSource) {
        super(R.layout.voip_activity);
        this.contactsSource = contactsSource;
    }

    /**
     * Sorts the given calls and shows them in the adapter
     *
     * @param callsFilteredForDirection of calls filtered for direction
     */
    public void updateCalls(List<Call> callsFilteredForDirection, VoipViewType direction) {
        this.viewType = direction;
        // Sorts the caller's list in place, so the caller also sees the new order.
        Collections.sort(callsFilteredForDirection);
        super.resetItems(callsFilteredForDirection);
    }

    public void clearSelection() {
        if (this.displayedItems != null) {
            // Only the selection set is emptied; rows on screen keep their checkbox until they are
            // bound again.
            this.checkedItems.clear();
        }
    }

    public boolean isSelectionMode() {
        return this.selectionMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Display the call history row

        if (position < 0 || position >= displayedItems.size()) {
            return null;
        }

        if (convertView == null) {
            convertView = newView(parent);
        }
        ViewHolder itemViewHolder = (ViewHolder) convertView.getTag();
        final Call historyCall = displayedItems.get(position);

        // Visibility follows selection mode, but the checked state below is bound either way.
        if (selectionMode) {
            itemViewHolder.checkbox.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.checkbox.setVisibility(View.GONE);
        }

        // The old listener is removed before setChecked, so restoring a recycled row's state
        // cannot fire the previous row's listener and add or remove the wrong call.
        itemViewHolder.checkbox.setOnCheckedChangeListener(null);
        itemViewHolder.checkbox.setChecked(checkedItems.contains(historyCall));

        // Checked boxes are fully opaque and unchecked ones fully transparent, so an unchecked box
        // shows nothing even while visible.
        itemViewHolder.checkbox.setAlpha(itemViewHolder.checkbox.isChecked() ? 1.0f : 0.0f);
        itemViewHolder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only changes on a box that is actually shown count; toggles while it is hidden leave
            // checkedItems alone.
            if (buttonView.isShown()) {
                if (isChecked) {
                    checkedItems.add(historyCall);
                    itemViewHolder.checkbox.setAlpha(1.0f);
                } else {
                    checkedItems.remove(historyCall);
                    itemViewHolder.checkbox.setAlpha(0.0f);
                }
            }
        });

        itemViewHolder.name.setText(historyCall.getRemoteName());

        String contactType = historyCall.getContactType();
        itemViewHolder.type.setText(contactsSource.getContactsManager().getPhoneTypeLabel(contactType));

        String duration = TimeFormatUtils.formatRelativeTime(historyCall.getStartTime());

        itemViewHolder.time.setText(duration);

        // Pinkish red for missed calls and for failed incoming calls; everything else, for example
        // a failed outgoing call, stays black.
        if (!historyCall.isMissed() && !(historyCall.isFailed() && historyCall.isIncoming())) {
            itemViewHolder.name.setTextColor(AppHolder.getColor(R.color.black));
        } else {
            itemViewHolder.name.setTextColor(AppHolder.getColor(R.color.pinkish_red));
        }


        // The flag is false only for a missed call not yet viewed, which gets the semibold face;
        // every other call gets the semilight face.
        styleHolder(itemViewHolder, !historyCall.isMissed() || historyCall.isViewed());

        // Missed status outranks direction; a call that is neither missed, outgoing nor incoming
        // gets a transparent background.
        if (historyCall.isMissed()) {
            if (historyCall.isViewed()) {
                itemViewHolder.image.setBackgroundResource(R.drawable.call_missed);
            } else {
                itemViewHolder.image.setBackgroundResource(R.drawable.call_missed_unread);
            }
        } else {
            if (historyCall.isOutgoing()) {
                itemViewHolder.image.setBackgroundResource(R.drawable.call_outgoing);
            } else if (historyCall.isIncoming()) {
                itemViewHolder.image.setBackgroundResource(R.drawable.call_incoming);
            } else {
                itemViewHolder.image.setBackgroundResource(android.R.color.transparent);
            }
        }
        return convertView;
    }


    public void selectAll() {
        if (displayedItems != null) {
            // Adds every displayed call; checkboxes show it once rows are next bound.
            checkedItems.addAll(displayedItems);
        }
    }

    public View newView(ViewGroup parent) {
        View granted = inflater.inflate(R.layout.voip_history_list_item, parent, false);
        granted.setTag(new ViewHolder(granted));
        return granted;
    }


    public final void styleHolder(ViewHolder itemViewHolder, boolean readedCall) {
        applyTypeface(itemViewHolder.name, readedCall);
        // Type and time labels always use the light face, whatever the call's state.
        applyTypeface(itemViewHolder.type, true);
        applyTypeface(itemViewHolder.time, true);
    }

    public final void applyTypeface(TextView textView, boolean isLight) {
        // true picks the semilight font and false the semibold one.
        final Typeface typeface = TypefaceUtils.getTypeface(isLight ? R.font.the_sans_b4_semilight : R.font.the_sans_b6_semibold);
        textView.setTypeface(typeface);
    }

    public void setSelectionMode(boolean mSelectionMode) {
        this.selectionMode = mSelectionMode;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, and by nothing else here.
     */
    protected static class ViewHolder {

        public TextView name;

        public TextView type;

        public TextView time;


        public ImageView image;

        public CheckBox checkbox;


        public ViewHolder(View granted) {
            ButterKnife.bind(this, granted);
        }
    }
}
