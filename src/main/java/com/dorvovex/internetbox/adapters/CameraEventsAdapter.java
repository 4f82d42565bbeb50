/*
 * Creates recycler view holders for a camera events list that mixes event rows, day labels and day
 * summaries. The holder is chosen from the view type number.
 */
package com.dorvovex.internetbox.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDayBrief;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEventDayLabel;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class CameraEventsAdapter extends AbstractRecyclerAdapter {

    /**
     * Each constant's ordinal is its view type number, so reordering the constants changes which
     * holder each item type gets.
     */
    public enum ViewType {Event, DayLabel, DayBrief}

    ;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public CameraEventsAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        // viewType is used as an index into values(): 0 gives an event row, 1 a day label and 2 a
        // day brief.
        switch (ViewType.values()[viewType]) {
            case Event:
                return VHCameraEvent.create(parent);
            case DayLabel:
                return VHCameraEventDayLabel.create(parent);
            case DayBrief:
                return VHCameraDayBrief.create(parent);
        }
        return null;
    }
}
