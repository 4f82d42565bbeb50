package com.dorvovex.internetbox.views.lists;

/**
 * State of a room row in the rooms list.
 */
public class RoomItemState {

    /**
     * Whether the row's edit and delete options are shown.
     */
    public enum OpenState {
        IS_OPTIONS_CLOSED,
        IS_OPTIONS_OPENED
    }
}
