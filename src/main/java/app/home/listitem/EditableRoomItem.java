/*
 * A room row that can be swiped open to reveal edit and delete options, and can be drawn in an
 * editing style. The item holds the options state, the editing flag and a position.
 * RoomOptionsListener, created in the constructor, updates that state from swipe events and
 * forwards actions to the SettingsListener. Each bind re-applies the state to the VHRoomItem
 * holder.
 */
package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ItemKey;
import app.home.sections.ListItemContent;
import app.home.sections.OptionsState;
import app.ui.callback.NavigationCallbacks;
import app.ui.callback.SettingsListener;

public class EditableRoomItem extends ListItem {
    public OptionsState state;
    public boolean editing;
    public SettingsListener listener;
    public NavigationCallbacks callback;
    public int position;

    public EditableRoomItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.TYPE_EDITABLE_ROOM);
        // Starts closed, so a freshly bound row shows its swipe layout shut.
        this.state = OptionsState.IS_OPTIONS_CLOSED;
        this.callback = new RoomOptionsListener(this);
    }

    public void exitEditMode() {
        editing = false;
        refreshItem();
    }

    public void refreshItem() {
        refreshItemOnListWithPayload();
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        final VHRoomItem holder = (VHRoomItem) viewHolder;
        if (holder != null) {
            // The row whose id equals the ED_ROOM_NONE key's name is shown locked.
            holder.setLocked(getId().equals(ItemKey.ED_ROOM_NONE.name()));
            holder.setName(content.getLabel());
            holder.setListener(callback);
            // the row shows the options state this item holds (openRoomOptions sets it)
            if (state == OptionsState.IS_OPTIONS_OPENED) {
                holder.swipeLayout.open();
            } else {
                holder.swipeLayout.close();
            }
            if (editing) {
                holder.applyIconStyle();
            } else {
                holder.resetStyle();
            }
            holder.setSwipeMode(true);
            // Taps do nothing while no SettingsListener is set, because the listener is read at
            // click time.
            holder.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClicked(this);
                }
            });
        }
    }

    SettingsListener getListener() {
        return listener;
    }

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    public void setState(OptionsState state) {
        this.state = state;
    }

    public OptionsState getState() {
        return state;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Unlike setState, changing the editing flag refreshes the row at once with a payload update.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        refreshItem();
    }
}
