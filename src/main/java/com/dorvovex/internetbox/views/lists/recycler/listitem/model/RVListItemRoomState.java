/*
 * Shows the selected room name in a row and forwards clicks to the content's container with the
 * content ID. setRoomName substitutes a string resource for a null or empty name, and immediately
 * asks the list to rebind the item with a payload.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.text.TextUtils;
import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomState;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class RVListItemRoomState extends BaseRecyclerViewItem {

    private String roomName;

    public RVListItemRoomState(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_ROOM_SELECTION;
    }

    public void setRoomName(String roomName) {
        // TextUtils.isEmpty treats null and "" alike. For example, setRoomName("") and
        // setRoomName(null) both store the resource string, while setRoomName("Kitchen") stores
        // "Kitchen".
        if (TextUtils.isEmpty(roomName)) {
            this.roomName = AppHolder.getString(2131887168);
        } else {
            this.roomName = roomName;
        }
        refreshItemOnListWithPayload();
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHRoomState holder = ((VHRoomState) viewHolder);
        if (holder != null) {
            // roomName is null only before the first setRoomName call; in that case the holder's
            // text is left untouched.
            if (roomName != null) {
                holder.setStateText(roomName);
            }
            holder.setClickListener(this::handleRoomClick);
        }
    }

    private void handleRoomClick(View v) {
        ListItemContent.ListContainerInterface container = content.getContainer();
        // Without a container, the click does nothing.
        if (container != null) {
            container.handleClick(content.getId(), v);
        }
    }
}
