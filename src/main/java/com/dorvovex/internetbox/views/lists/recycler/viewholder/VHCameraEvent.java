/*
 * Recycler holder for one camera event row. It shows the event time in 24-hour form, a camera icon
 * for video events, a selector that appears when the item is expanded and reflects its selection,
 * and a center-cropped thumbnail. It keeps the item's click callback, and a click reports the
 * holder's adapter position to it.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.ui.camera.items.EventItem;
import app.camera.events.CameraEventCallback;
import app.callbacks.IntValueCallback;
import app.ui.TimeFormatUtils;

public class VHCameraEvent extends AbstractRecyclerItemView {

    public ImageView snapshot;

    public TextView title;

    public ImageView cameraIcon;

    public View itemSelector;

    /**
     * Replaced on every bind, so a recycled holder reports to the latest item.
     */
    public IntValueCallback listener;

    public VHCameraEvent(View itemView) {
        super(itemView);
        // Fills the view fields, which are null before this call.
        ButterKnife.bind(this, itemView);
    }

    public static AbstractRecyclerItemView create(ViewGroup parent) {
        View itemView = AppHolder.getLayoutInflater().inflate(R.layout.camera_event_list_item, parent, false);
        return new VHCameraEvent(itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // The cast throws if the adapter binds any item other than an EventItem.
        EventItem eventItem = (EventItem) item;
        listener = eventItem.getAttachment();
        title.setText(TimeFormatUtils.formatTime24h(eventItem.getDate()));

        // INVISIBLE, unlike GONE, keeps the icon's space in the layout for non-video events.
        cameraIcon.setVisibility(eventItem.isVideoEvent() ? View.VISIBLE : View.INVISIBLE);

        // A collapsed item hides the selector entirely, and the selected state is still applied so
        // it is correct when shown.
        itemSelector.setVisibility(eventItem.isExpanded() ? View.VISIBLE : View.GONE);
        itemSelector.setSelected(eventItem.isSelected());

        loadThumbnail(eventItem);
    }

    public void onEventClick() {
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during adapter updates. The
            // value is passed on unchanged.
            listener.onValue(getAdapterPosition());
        }
    }

    public final void loadThumbnail(EventItem item) {
        // CameraEventCallback receives this holder and the item.
        item.getPicassoManager().loadAndCenterCrop(item.getEvent().getEventThumbUrl(), snapshot, null, new CameraEventCallback(this, item));
    }
}
