/*
 * Shows the header row for one day of camera events: a title plus a select-all label whose
 * visibility and wording come from the bound DayLabelItem. create() inflates the header layout,
 * VHCameraEventDayLabel_ViewBinding fills the two TextView fields, and bindView() copies in the
 * item's state and keeps its section callback. A select-all click then passes the holder's adapter
 * position to that callback.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.callbacks.IntCallback;
import app.ui.camera.items.DayLabelItem;

public class VHCameraEventDayLabel extends AbstractRecyclerItemView {
    public TextView headerTitle;
    public TextView selectAllTitle;

    public IntCallback listener;

    public VHCameraEventDayLabel(View itemView) {
        super(itemView);
    }

    public static VHCameraEventDayLabel create(ViewGroup parent) {
        // attachToRoot is false, so the parent supplies only layout parameters and the row is not
        // added to it here.
        View itemView = AppHolder.getLayoutInflater().inflate(R.layout.view_camera_event_grid_header, parent, false);
        return new VHCameraEventDayLabel(itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem data) {
        // The cast assumes this holder is only bound to DayLabelItem data; any other item type
        // throws ClassCastException.
        DayLabelItem eventLabel = (DayLabelItem) data;

        headerTitle.setText(eventLabel.getTitle());

        // Replaced on every bind, so a recycled header reports clicks to the section of the item
        // it now shows.
        listener = eventLabel.getSection();
        // The label's text is still set when it is hidden, so it is already correct once the
        // section expands.
        selectAllTitle.setVisibility(eventLabel.isExpanded() ? View.VISIBLE : View.GONE);
        selectAllTitle.setText(AppHolder.getString(eventLabel.isSelected() ? R.string.DeselectRecordings : R.string.SelectRecordings));
    }

    public void onSelectAllClicked(){
        if (listener != null) {
            // The position is read at click time rather than kept from bindView; with a null
            // listener the click does nothing.
            listener.onValue(getAdapterPosition());
        }
    }
}
