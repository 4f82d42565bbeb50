/*
 * Callbacks for room changes: rename, delete, open, icon change, and selection of a room list
 * item.
 */
package com.dorvovex.internetbox.interfaces;

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;

public interface RoomItemModelListener {
    void onRoomRenamed(String roomName);
    void onRoomDeleted(String roomId);
    void onRoomOpened(String roomName);
    void onRoomIconChanged(String roomIconChanged);

    void onRoomItemSelected(RVRoomItem rvRoomItem);
}
