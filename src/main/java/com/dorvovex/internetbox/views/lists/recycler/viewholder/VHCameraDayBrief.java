/*
 * Recycler holder for a day-brief row. Binding takes the item's click callback and loads its event
 * thumbnail, center-cropped, into the snapshot image. A click on the row, wired by the view
 * binding, reports the holder's adapter position to that callback.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.ui.camera.items.EventItem;
import app.ui.camera.items.DayBriefItem;
import app.camera.events.CameraBriefLoadCallback;
import app.callbacks.IntValueCallback;

public class VHCameraDayBrief extends AbstractRecyclerItemView {

    public ImageView snapshot;

    /**
     * Replaced on every bind, so a recycled holder reports to the latest item's callback.
     */
    public IntValueCallback listener;

    public VHCameraDayBrief(View itemView) {
        super(itemView);
        // Fills snapshot and attaches the row's click listener.
        ButterKnife.bind(this, itemView);
    }

    public static AbstractRecyclerItemView create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View itemView = AppHolder.getLayoutInflater().inflate(R.layout.camera_daybrief_list_item, parent, false);
        return new VHCameraDayBrief(itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // The cast throws if the adapter binds any item other than a DayBriefItem.
        DayBriefItem daybriefItem = (DayBriefItem) item;
        listener = daybriefItem.getAttachment();

        loadThumbnail(daybriefItem);
    }

    public void onEventClick() {
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating. The value is passed on unchanged.
            listener.onValue(getAdapterPosition());
        }
    }

    public final void loadThumbnail(EventItem item) {
        // CameraBriefLoadCallback receives this holder and the item.
        item.getPicassoManager().loadAndCenterCrop(item.getEvent().getEventThumbUrl(), snapshot, null, new CameraBriefLoadCallback(this, item));
    }
}
