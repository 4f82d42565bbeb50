/*
 * Models a room row that can show edit controls. The owner sets edit mode, index, open state and a
 * RoomItemModelListener; each bind copies the label, the default-room flag and edit mode to the
 * VHRoomItem and wires its callbacks to viewHolderListener, which updates openState and reports
 * the room id to the model listener. Edit-mode changes and menu clicks ask the list to rebind this
 * row with a payload.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.interfaces.RoomItemModelListener;
import com.dorvovex.internetbox.interfaces.RoomItemViewholderListener;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.RoomItemState;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem;

public class RVRoomItem extends BaseRecyclerViewItem {

    private boolean editMode;

    private RoomItemModelListener modelListener;
    /**
     * Starts closed; updateHolder does not pass it to the holder, so owners read it through
     * getOpenState.
     */
    private RoomItemState.OpenState openState = RoomItemState.OpenState.IS_OPTIONS_CLOSED;
    private int index;

    public RVRoomItem(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_EDITABLE_ROOM;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOpenState(RoomItemState.OpenState openState) {
        this.openState = openState;
    }

    public RoomItemState.OpenState getOpenState() {
        return openState;
    }

    public void setModelListener(RoomItemModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * Both edit-mode changes rebind at once so the holder shows or hides its edit controls.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        refreshItem();
    }

    public void exitEditMode() {
        this.editMode = false;
        refreshItem();
    }

    public void refreshItem() {
        refreshItemOnListWithPayload();
    }

    /**
     * Built once per model and given to each holder on bind. Without a model listener, edit and
     * delete clicks still change openState but nothing is reported.
     */
    private RoomItemViewholderListener viewHolderListener = new RoomItemViewholderListener() {

        @Override
        public void onEditClicked() {
            openState = RoomItemState.OpenState.IS_OPTIONS_CLOSED;
            if (modelListener != null) {
                modelListener.onRoomRenamed(getId());
            }
        }

        @Override
        public void onDeleteClicked() {
            openState = RoomItemState.OpenState.IS_OPTIONS_OPENED;
            if (modelListener != null) {
                modelListener.onRoomDeleted(getId());
            }
        }

        @Override
        public void onItemClicked() {
            if (modelListener != null) {
                modelListener.onRoomOpened(getId());
            }
        }

        // Rebinds even without a model listener, so the row is redrawn after each menu click.
        @Override
        public void onMenuClicked() {
            if (modelListener != null) {
                modelListener.onRoomIconChanged(getId());
            }
            refreshItem();
        }
    };


    @Override
    protected void updateHolder(VHBase holder) {
        VHRoomItem roomItemHolder = (VHRoomItem) holder;
        if (roomItemHolder != null) {
            // The row whose id equals the ED_ROOM_NONE name is the default room; getId must not be
            // null here.
            roomItemHolder.setDefaultRoom(getId().equals(ListItemID.ED_ROOM_NONE.name()));

            roomItemHolder.setLabel(content.getLabel());
            roomItemHolder.setViewHolderListener(viewHolderListener);
            if (editMode) {
                roomItemHolder.showEditMode();
            } else {
                roomItemHolder.hideEditMode();
            }
            // Each bind re-enables the row and sets a fresh click lambda, overwriting whatever a
            // reused holder had.
            roomItemHolder.setItemEnabled(true);
            roomItemHolder.setOnItemClickListener(view -> notifyItemClicked(view));
        }
    }

    /**
     * Item clicks pass the whole model, unlike the callbacks above, which pass only the id.
     */
    private void notifyItemClicked(View view) {
        if (modelListener != null) {
            modelListener.onRoomItemSelected(this);
        }
    }
}
