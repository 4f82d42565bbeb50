/*
 * Room state row built on VHListItemState with the room-specific layout. It adds a setter that
 * writes a state string into the inherited state view.
 */
package app.camera.events;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemState;

public class RoomStateViewHolder extends VHListItemState {
    public RoomStateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.list_item_room_state);
    }

    /**
     * The text is shown as given; a null string goes straight to setText.
     */
    public void setState(final String state) {
        stateView.setText(state);
    }
}
