/*
 * Creates the view holder for each row of a camera event list. The integer view type is read as an
 * ordinal of CameraEventType, and creation goes to the matching holder's static factory. The item
 * list is handed straight to the base adapter.
 */
package app.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDayBrief;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEventDayLabel;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class CameraEventsAdapter extends AbstractRecyclerAdapter {

    public CameraEventsAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType must be a valid ordinal (0 Event, 1 DayLabel, 2 DayBrief); any other value
        // throws ArrayIndexOutOfBoundsException here. The null default is reached only if a
        // constant is added without a case.
        switch (CameraEventType.values()[viewType]) {
            case Event:
                return VHCameraEvent.create(parent);
            case DayLabel:
                return VHCameraEventDayLabel.create(parent);
            case DayBrief:
                return VHCameraDayBrief.create(parent);
            default:
                return null;
        }
    }

    /**
     * The constant order fixes the view-type numbers, so reordering the constants changes which
     * holder each type value gets.
     */
    public enum CameraEventType {
        Event, DayLabel, DayBrief
    }
}
